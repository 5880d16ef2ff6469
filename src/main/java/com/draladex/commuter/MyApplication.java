/*
 * Application entry point that installs the locale-adjusted base context, forces the light theme
 * and starts app services when the process is created. getInstance returns the object stored in
 * onCreate, so it is null before onCreate runs.
 */
package com.draladex.commuter;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import app.service.ServiceInitializer;
import app.util.SessionHelper;

public class MyApplication extends Application {

    public static MyApplication instance;

    public static synchronized MyApplication getInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        // The context handed to super is whatever applyLocale returns for the base, so resource
        // lookups start from that context.
        super.attachBaseContext(SessionHelper.applyLocale(base));

        MultiDex.install(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SessionHelper.applyLocale(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        Log.d("splash_screen", "app_onCreate");

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        // A failure in service setup is only printed, so the app still finishes starting.
        try {
            ServiceInitializer.init(this);
        } catch (Exception e) {
            System.out.println("Error=>" + e);
        }


    }

}
