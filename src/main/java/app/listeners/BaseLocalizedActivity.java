/*
 * Applies the locale chosen through SessionHelper at each point where this activity may resolve
 * resources: when the base context is attached, after a configuration change, and on creation. It
 * also records the activity in hostActivity.
 */
package app.listeners;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import app.util.SessionHelper;

public class BaseLocalizedActivity extends androidx.appcompat.app.AppCompatActivity {
    public Context hostActivity;

    @Override
    public void attachBaseContext(final Context base) {
        // The context is wrapped before the superclass receives it, so resources loaded through
        // this activity use the locale that SessionHelper.applyLocale returns.
        super.attachBaseContext(SessionHelper.applyLocale(base));
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SessionHelper.applyLocale(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.hostActivity = this;
        // The locale is applied before super.onCreate, so whatever the superclass sets up during
        // creation already uses it.
        SessionHelper.applyLocale(this);
        super.onCreate(savedInstanceState);
    }
}
