/*
 * Logs the user out from a dialog shown on HomeActivity. It dismisses the dialog and removes the
 * login flag, token, user ID, email, first name, mobile number and gender from the encrypted
 * preferences. It then rebuilds the navigation menu and relaunches HomeActivity so the screen
 * starts again without a session.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.util.EncryptedPreferences;
import app.util.SessionHelper;
import androidx.appcompat.app.AlertDialog;
import com.draladex.commuter.activity.HomeActivity;

public class HomeLogoutClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final AlertDialog dialog;

    public HomeLogoutClickListener(HomeActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed first, so it is not left attached to the activity that finish
        // closes below.
        dialog.dismiss();

        // Clear the stored session; keys are stored in encoded form
        EncryptedPreferences prefs = SessionHelper.getEncryptedPrefs(activity);
        // Entries are removed by the encrypted form of their key, so the plain name passed to
        // encrypt must match the one used when the entry was written.
        SharedPreferences.Editor editor = prefs.preferences.edit();
        editor.remove(prefs.encrypt("IS_LOGIN"));
        // commit writes synchronously, and its boolean result is not checked; each key gets its
        // own preferences object, editor and commit.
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

        // The menu is rebuilt only after every key has been removed, so it reflects the logged-out
        // state.
        activity.setupNavigationMenu();

        final Intent intent = new Intent(activity, HomeActivity.class);
        // finish is called before startActivity, so the new HomeActivity replaces this instance
        // instead of stacking on top of it.
        activity.finish();
        activity.startActivity(intent);
    }
}
