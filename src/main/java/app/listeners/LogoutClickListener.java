/*
 * Logs the user out when the confirming dialog's button is pressed. It deletes the stored session
 * entries, rebuilds the navigation menu and restarts the home screen, so that screen opens in the
 * logged-out state.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.draladex.commuter.activity.HomeActivity;

import app.util.EncryptedPreferences;
import app.util.SessionHelper;

public class LogoutClickListener implements DialogInterface.OnClickListener {

    public final HomeActivity activity;

    public LogoutClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();

        // Each key name is passed through encrypt because the entries are stored under encrypted
        // names, and removing the plain name would miss them. Each commit writes synchronously, so
        // all seven entries are gone before the home screen restarts.
        EncryptedPreferences prefs = SessionHelper.getEncryptedPrefs(activity);
        SharedPreferences.Editor editor = prefs.preferences.edit();
        editor.remove(prefs.encrypt("IS_LOGIN"));
        editor.commit();
        prefs = SessionHelper.getEncryptedPrefs(activity);
        editor = prefs.preferences.edit();
        editor.remove(prefs.encrypt("token"));
        editor.commit();
        prefs = SessionHelper.getEncryptedPrefs(activity);
        editor = prefs.preferences.edit();
        editor.remove(prefs.encrypt("USERID"));
        editor.commit();
        prefs = SessionHelper.getEncryptedPrefs(activity);
        editor = prefs.preferences.edit();
        editor.remove(prefs.encrypt("USER_EMAIL"));
        editor.commit();
        prefs = SessionHelper.getEncryptedPrefs(activity);
        editor = prefs.preferences.edit();
        editor.remove(prefs.encrypt("USER_FIRSTNAME"));
        editor.commit();
        prefs = SessionHelper.getEncryptedPrefs(activity);
        editor = prefs.preferences.edit();
        editor.remove(prefs.encrypt("USER_MOBILE_NO"));
        editor.commit();
        prefs = SessionHelper.getEncryptedPrefs(activity);
        editor = prefs.preferences.edit();
        editor.remove(prefs.encrypt("GENDER"));
        editor.commit();
        // The menu is rebuilt before finishing, and then a fresh HomeActivity is started that
        // reads the cleared session.
        activity.setupNavigationMenu();
        activity.finish();
        activity.startActivity(new Intent(activity, HomeActivity.class));
    }
}
