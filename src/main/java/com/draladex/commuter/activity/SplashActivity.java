/*
 * Shows the splash layout, initializes the database on a background thread, and on each resume
 * runs a chain of root checks before moving on. The checks stop at the first positive result. A
 * rooted device gets a dialog and no navigation is scheduled. Otherwise proceedToHome is posted
 * after three seconds; it writes an encrypted device entry to preferences, opens HomeActivity and
 * finishes. onPause drops the pending post, so leaving the screen early cancels the move, and the
 * next onResume checks and schedules again.
 */
package com.draladex.commuter.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import app.listeners.SplashDialogDismissListener;
import app.alarm.DatabaseInitializer;
import app.util.SessionHelper;
import app.util.EncryptedPreferences;
import com.scottyab.rootbeer.RootBeer;
import com.scottyab.rootbeer.util.QLog;

import com.draladex.R;
import com.draladex.commuter.dbhelper.AppDatabase;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.NoSuchElementException;
import java.util.Scanner;

public class SplashActivity extends Activity {
    /**
     * Holds the delayed navigation; it is created on the main thread, so the posted runnable runs
     * there.
     */
    public Handler handler = new Handler();
    public static final int startValue;

    static {
        startValue = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Runs off the main thread so that database creation or migration does not block the
        // splash screen.
        new Thread(new Runnable() {
            public void run() {
                // The context is assigned before the holder is read, because reading the holder is
                // what creates the singleton.
                DatabaseInitializer.appContext = SplashActivity.this.getApplicationContext();
                // Reading the holder creates the singleton instance
                DatabaseInitializer databaseInitializer = DatabaseInitializer.DatabaseInitializerHolder.instance;
                Log.d("db_migration", "initalize db");
                AppDatabase.getInstance(SplashActivity.this.getApplicationContext());
            }
        }).start();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing all callbacks cancels a pending proceedToHome, so backgrounding during the
        // three-second wait does not launch the home screen.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Acts only on request code 102 with a non-empty result; an empty array, which the
        // platform delivers when a request is interrupted, is ignored.
        if (requestCode == 102 && grantResults.length > 0) {
            boolean phonePermission = (grantResults[0] == PackageManager.PERMISSION_GRANTED);
            if (phonePermission) {
                String deviceId = "";
                try {
                    TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                    deviceId = telephonyManager.getDeviceId();
                    deviceId = Settings.Secure.getString(getContentResolver(),
                            Settings.Secure.ANDROID_ID);
                } catch (Exception e) {
                    System.out.println("ERROR==> " + e.getMessage());
                }
                // An empty identifier, including one left empty because the lookup threw, ends the
                // activity instead of navigating.
                if (!TextUtils.isEmpty(deviceId)) {
                    proceedToHome();
                } else {
                    Toast.makeText(this, "Device id not found", Toast.LENGTH_SHORT).show();
                    finish();
                }
            } else {
                Toast.makeText(this, getResources().getString(R.string.permission_denied),
                        Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        RootBeer rootBeer = new RootBeer(SplashActivity.this);
        // Known root management apps
        boolean isRooted = rootBeer.detectRootManagementApps();
        // Potentially dangerous apps
        if (!isRooted) {
            isRooted = rootBeer.detectPotentiallyDangerousApps();
        }
        // Each later check runs only while nothing has been found yet; the su binary result is
        // OR-ed in.
        isRooted = isRooted || rootBeer.checkForBinary("su");

        // System properties that are only set on debuggable or insecure builds
        if (!isRooted) {
            // Maps each system property to the value that marks it as dangerous.
            HashMap<String, String> dangerousProps = new HashMap<>();
            dangerousProps.put("ro.debuggable", "1");
            dangerousProps.put("ro.secure", "0");
            String[] propLines;
            Process propProcess = null;
            try {
                propProcess = Runtime.getRuntime().exec("getprop");
                InputStream inputStream = propProcess.getInputStream();
                if (inputStream != null) {
                    Scanner scanner = new Scanner(inputStream);
                    try {
                        // The \A delimiter makes the scanner return the whole output as one token,
                        // which is then split into lines; empty output throws
                        // NoSuchElementException, which is caught below and treated as no
                        // properties.
                        propLines = scanner.useDelimiter("\\A").next().split("\n");
                    } finally {
                        scanner.close();
                    }
                } else {
                    propLines = null;
                }
            } catch (IOException | NoSuchElementException e) {
                e.printStackTrace();
                propLines = null;
            } finally {
                if (propProcess != null) {
                    // The getprop process is destroyed whether or not reading its output
                    // succeeded.
                    propProcess.destroy();
                }
            }
            if (propLines != null) {
                for (String line : propLines) {
                    for (String key : dangerousProps.keySet()) {
                        // getprop prints lines such as "[ro.secure]: [0]", so a line flags the
                        // device when it names a key and also contains that key's bracketed bad
                        // value.
                        if (line.contains(key)) {
                            String badValue = "[" + dangerousProps.get(key) + "]";
                            if (line.contains(badValue)) {
                                QLog.v(key + " = " + badValue + " detected!");
                                isRooted = true;
                            }
                        }
                    }
                }
            }
        }

        // System paths that are mounted read-write
        if (!isRooted) {
            isRooted = rootBeer.checkForRWPaths();
        }

        if (!isRooted) {
            String buildTags = Build.TAGS;
            // Build tags containing "test-keys" mark a build signed with test keys.
            isRooted = buildTags != null && buildTags.contains("test-keys");
        }

        // su reachable through the shell
        if (!isRooted) {
            Process process = null;
            try {
                process = Runtime.getRuntime().exec(new String[]{"which", "su"});
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                // Any line printed by which counts as su found; if the command cannot be run, the
                // catch counts it as not found.
                isRooted = reader.readLine() != null;
            } catch (Throwable t) {
                isRooted = false;
            } finally {
                if (process != null) {
                    process.destroy();
                }
            }
        }

        // Native su lookup
        if (!isRooted) {
            isRooted = rootBeer.checkForRootNative();
        }

        // The magisk binary check runs only when no earlier check has fired.
        isRooted = isRooted || rootBeer.checkForBinary("magisk");

        if (isRooted) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(SplashActivity.this);
            dialog.setMessage("This application can't be run in rooted device!");
            dialog.setPositiveButton(R.string.okay, new SplashDialogDismissListener(this));
            dialog.show();
            // Returning here means no navigation is posted; the dialog's button listener receives
            // this activity.
            return;
        }


        // Posted again on every resume, which pairs with the removal in onPause.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                proceedToHome();
            }
        }, 3000);
    }

    public final void proceedToHome() {

        EncryptedPreferences encryptedPreferences = SessionHelper.getEncryptedPrefs(SplashActivity.this);
        // Both the key and the value pass through encrypt before storage; apply writes
        // asynchronously, so startActivity is not held up by the disk write.
        SharedPreferences.Editor editor = encryptedPreferences.preferences.edit();
        editor.putString(encryptedPreferences.encrypt("DEVICE_ID"), encryptedPreferences.encrypt("0"));
        editor.apply();
        Intent homeIntent = new Intent(SplashActivity.this,
                HomeActivity.class);
        startActivity(homeIntent);
        finish();
    }
}
