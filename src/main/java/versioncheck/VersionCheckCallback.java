/*
 * Turns a parsed version-check reply into an update prompt on activity. onResponse logs both flags
 * and then returns without a dialog if the reply is missing or unsuccessful, if the activity is
 * finishing, or if the reply asks for neither a forced nor an optional update. Otherwise it builds
 * an AlertDialog whose Update button opens the store page for VersionCheckConfig.packageName,
 * differing by case in cancelability, in how the page is launched and in whether a Later button is
 * added. onError only logs.
 */
package versioncheck;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.draladex.commuter.api.bean.CheckVersionApiResponse;

/**
 * Tells the user about a newer version. A forced update can't be dismissed: its store page opens
 * for result 121, so coming back without updating closes the screen. An optional one can be put
 * off with "Later" (onLater, or just closing the dialog when null).
 */
public class VersionCheckCallback {

    public final DialogInterface.OnClickListener onLater;
    public final Activity activity;

    public VersionCheckCallback(DialogInterface.OnClickListener onLater, Activity activity) {
        this.onLater = onLater;
        this.activity = activity;
    }

    public void onResponse(CheckVersionApiResponse response, String url) {
        // The flags are logged before the null check, so a null reply logs false for both instead
        // of throwing.
        Log.d("VersionCheck", url + " forceUpdate=" + (response != null && response.isForceUpdate())
                + " updateAvailable=" + (response != null && response.isUpdateAvailable()));
        // A screen that is already finishing gets no dialog.
        if (response == null || !response.isIssuccess() || activity.isFinishing()) return;
        final boolean force = response.isForceUpdate();
        // A forced update shows the dialog even when updateAvailable is false, so forceUpdate wins
        // over the other flag.
        if (!force && !response.isUpdateAvailable()) return;
        // setCancelable(!force) means back presses and taps outside can't close the forced prompt;
        // only the optional one can be put off.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("Update available")
                .setMessage(force ? "Please update the app to continue." : "A new version of the app is available.")
                .setCancelable(!force)
                .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The package name is read from the static config when the button is
                        // pressed, not when the dialog is built.
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + VersionCheckConfig.packageName));
                        if (force) {
                            // Request code 121 is the one the calling activity's result handling
                            // must recognise for the forced case.
                            activity.startActivityForResult(intent, 121);
                        } else {
                            activity.startActivity(intent);
                        }
                    }
                });
        if (!force) {
            builder.setNegativeButton("Later", onLater);
        }
        // The negative button is only added for the optional update, so the forced dialog has a
        // single button.
        builder.show();
    }

    public void onError(String error, String url) {
        // A failed check is only logged: no dialog, no retry.
        Log.d("VersionCheck", url + " : " + error);
    }
}
