/*
 * Opens the phone dialer prefilled with a fixed number when the bound view is clicked, using the
 * report-accident screen as the context that starts the intent.
 */
package app.emergency.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.draladex.commuter.activity.emergency_category.ReportAccidentActivity;
import common.helper.ViewUtils;

public class AccidentAmbulanceListener implements View.OnClickListener{

    public final ReportAccidentActivity activity;

    public AccidentAmbulanceListener(ReportAccidentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // ACTION_DIAL only fills in the dialer; a failure to start it, such as no app handling the
        // intent, is printed instead of crashing the click.
        try {
            activity.startActivity(new Intent(Intent.ACTION_DIAL,
                    Uri.fromParts("tel", "108", null)));
        }catch (Exception ex){
            ViewUtils.printError(ex, ViewUtils.newBuilder("ERROR==>"), System.out);
        }
    }
}
