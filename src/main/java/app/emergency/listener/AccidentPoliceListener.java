/*
 * Opens the dialer prefilled with a fixed number from the report-accident screen when the bound
 * view is clicked.
 */
package app.emergency.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.draladex.commuter.activity.emergency_category.ReportAccidentActivity;
import common.helper.ViewUtils;

public class  AccidentPoliceListener implements View.OnClickListener{

    public final ReportAccidentActivity activity;

    public AccidentPoliceListener(ReportAccidentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // The number becomes the scheme-specific part of a tel URI; ACTION_DIAL leaves it to
            // the user to press call.
            Intent callIntent = new Intent(Intent.ACTION_DIAL,
                    Uri.fromParts("tel", "100", null));
            activity.startActivity(callIntent);
        }catch (Exception ex){
            // Exceptions from starting the dialer are printed, so a device without a dialer gets
            // neither a crash nor a visible message.
            ViewUtils.printError(ex, ViewUtils.newBuilder("ERROR==>"), System.out);
        }
    }
}
