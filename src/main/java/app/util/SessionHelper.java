/*
 * Provides one process-wide encrypted preference store and reads login state, user id and chosen
 * language from it, with the language also setting the locale of new contexts. It also checks
 * connectivity and phone number shape and shows service-error and no-internet dialogs. The two
 * guarded dialogs share currentDialog, so while either is showing the other is not shown, and both
 * do nothing on HomeActivity.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AlertDialog;

import com.draladex.R;
import com.draladex.commuter.activity.HomeActivity;

import java.util.Locale;
import java.util.regex.Pattern;

public class SessionHelper {

    /**
     * Cached store; once set it is reused, so the context passed on later calls is ignored.
     */
    public static EncryptedPreferences prefs;
    /**
     * Set while a service-error or no-internet dialog from this class is on screen; the dismiss
     * and cancel listeners clear it.
     */
    public static AlertDialog currentDialog;

    /**
     * Reuses EncryptedPreferences.instance if present, otherwise creates it for the file CTU with
     * encryption on; synchronized so first concurrent callers share one store. Construction
     * failures surface as EncryptionException.
     */
    public static synchronized EncryptedPreferences getEncryptedPrefs(Context context) {
        if (prefs == null) {
            if (EncryptedPreferences.instance == null) {
                EncryptedPreferences.instance = new EncryptedPreferences(context, "CTU", "PREFS_SECRET_PLACEHOLDER", true);
            }
            prefs = EncryptedPreferences.instance;
        }
        return prefs;

    }

    public static boolean isLoggedOut(Context context) {

        // A missing IS_LOGIN entry reads as false, so a fresh install counts as logged out.
        return !getEncryptedPrefs(context).getBoolean("IS_LOGIN", false);
    }

    public static int getUserId(Context context) {
        // Returns 0 when no user id has been stored.
        return getEncryptedPrefs(context).getInt("USER_ID", 0);
    }

    public static String getLanguage(Context context) {

        // Falls back to en when no language was saved.
        return getEncryptedPrefs(context).getString("SELECT_LANGUAGE", "en");
    }


    /**
     * Checks Wi-Fi first, then mobile data, then whatever network is active; any connected one
     * gives true.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        }
        netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (netInfo != null && netInfo.isConnected()) {
            return true;

        }
        // Catches a connected network of any other type that the two typed lookups miss.
        netInfo = cm.getActiveNetworkInfo();
        if (netInfo == null || !netInfo.isConnected()) {
            return false;
        } else {
            return true;
        }

    }


    public static boolean isValidPhone(String phone) {
        // rejects input made only of letters and lengths outside 10..13
        boolean isValid = false;

        // Only input made wholly of ASCII letters is rejected as text, so 98765abcde (10 chars)
        // and +919876543210 (13 chars) both pass while 98765 fails on length; a null phone throws
        // NullPointerException.
        if (Pattern.matches("[a-zA-Z]+", phone)) {
            isValid = false;
        } else if ((phone.length() < 10) || (phone.length() > 13)) {
            isValid = false;
        } else {
            isValid = true;
        }
        return isValid;
    }


    public static void setLanguage(Context context, String lang) {
        // The put goes through EncryptedEditor, so key and value are stored encrypted; apply
        // writes in the background.
        SharedPreferences.Editor editor = (SharedPreferences.Editor) SessionHelper.getEncryptedPrefs(context).edit().putString("SELECT_LANGUAGE", lang);
        editor.apply();
    }

    /**
     * Returns a new context whose resources use the saved language with region IN, so hi gives
     * hi_IN; the passed context itself is not changed.
     */
    public static Context applyLocale(Context context) {
        String lang = SessionHelper.getLanguage(context);
        Locale locale = new Locale(lang, "IN");
        // Changes the process default, so later default-locale formatting, such as the AM/PM
        // marker in AppUtils.formatTime12h, follows the saved language too.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);

        context = context.createConfigurationContext(configuration);
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());

        return context;
    }

    /**
     * Runs on the UI thread, so the context must be an Activity. Unlike the no-internet dialog,
     * closing this one also leaves the current screen.
     */
    public static final void showServiceErrorDialog(final Context context) {

        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (context instanceof HomeActivity)
                    return;

                if (currentDialog == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(context.getResources().getString(R.string.servce_error));
                    builder.setMessage(context.getResources().getString(R.string.servce_error_msg));

                    builder.setPositiveButton(context.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });

                    // Every way of closing the dialog ends in dismiss, which leaves the screen through
                    // onBackPressed once and clears currentDialog, so a later error can show again.
                    builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            ((Activity) context).onBackPressed();
                            currentDialog = null;
                        }

                    });
                    builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            currentDialog = null;
                        }
                    });

                    // When the activity is finishing nothing is shown and currentDialog stays null
                    // for the next call.
                    if (!((Activity) context).isFinishing()) {
                        currentDialog = builder.create();
                        currentDialog.show();
                    }
                }

            }
        });
    }

    /**
     * Same guard, shared field and Activity requirement as showServiceErrorDialog, but closing it
     * leaves the user on the current screen.
     */
    public static final void showNoInternetDialog(final Context context) {

        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (context instanceof HomeActivity)
                    return;

                if (currentDialog == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(context.getResources().getString(R.string.no_internet));
                    builder.setMessage(context.getResources().getString(R.string.no_internet_msg));
                    builder.setPositiveButton(context.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });

                    builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            currentDialog = null;
                        }

                    });
                    builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            currentDialog = null;
                        }
                    });

                    if (!((Activity) context).isFinishing()) {
                        currentDialog = builder.create();
                        currentDialog.show();
                    }
                }

            }
        });
    }

    /**
     * Shows a fresh dialog on every call without touching currentDialog, so repeated calls stack
     * dialogs; it does not switch to the UI thread itself.
     */
    public static final void showNoInternetAlert(Context context) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
        builder1.setTitle(context.getResources().getString(R.string.no_internet));
        builder1.setMessage(context.getResources().getString(R.string.no_internet_msg));
        builder1.setPositiveButton(context.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder1.show();
    }

}
