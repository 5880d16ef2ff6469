/*
 * Opens the dialer prefilled with the complaint cell number after dismissing the about-us dialog
 * stored on the activity.
 */
package app.listeners.about;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.draladex.commuter.activity.about_apsrtc.AboutAPSRTCActivity;

import java.io.PrintStream;

import common.helper.ViewUtils;

public class DialClickListener implements View.OnClickListener {
    public final AboutAPSRTCActivity activity;

    public DialClickListener(AboutAPSRTCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel",
                    "08000000000", null));
            // The dialog is dismissed before the dialer is launched, so it is gone even when
            // starting the dialer throws; such an exception is only printed to standard output.
            activity.dialog.dismiss();
            activity.startActivity(callIntent);
        } catch (Exception exception) {
            PrintStream out = System.out;
            ViewUtils.printError(exception, ViewUtils.newBuilder("ERROR==>"), out);
        }
    }
}
