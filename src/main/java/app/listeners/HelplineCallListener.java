/*
 * Dials the helpline number shown on the trip details screen when its view is tapped, reading the
 * number straight from the activity's helpline text view; a missing number shows a toast instead.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.draladex.commuter.activity.TripDetailsActivity;

import java.io.PrintStream;

import common.helper.ViewUtils;

public class HelplineCallListener implements View.OnClickListener {
    public final TripDetailsActivity activity;

    public HelplineCallListener(TripDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String helplineNumber = activity.helpLineTxt.getText().toString();
        // The text "NA" in any letter case and an empty string both count as no number, so they
        // fall through to the toast rather than opening the dialer.
        if (helplineNumber != null
                && !helplineNumber.equalsIgnoreCase("NA")
                && !helplineNumber.equalsIgnoreCase("")) {
            // ACTION_DIAL only fills in the dialer and does not place the call; any exception
            // while starting it is printed to standard output with no message to the user.
            try {
                activity.startActivity(new Intent(Intent.ACTION_DIAL,
                        Uri.fromParts("tel", helplineNumber, null)));
            } catch (Exception exception) {
                PrintStream out = System.out;
                ViewUtils.printError(exception, ViewUtils.newBuilder("ERROR==>"), out);
            }
        } else {
            Toast.makeText(activity,
                    "Help line number not exist.",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
