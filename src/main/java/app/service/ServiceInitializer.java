package app.service;

import android.content.Context;

import app.alarm.DatabaseInitializer;

/**
 * App start-up: gives the database initializer the application context it builds the Room
 * database with, so code that reaches the database before the splash screen finds it set.
 */
public class ServiceInitializer {

    public static void init(Context context) {
        DatabaseInitializer.appContext = context.getApplicationContext();
    }
}
