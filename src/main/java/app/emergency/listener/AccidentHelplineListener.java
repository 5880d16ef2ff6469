/*
 * On click, opens the dialer prefilled with a fixed helpline number from the report-accident
 * screen; the user still has to start the call in the dialer.
 */
package app.emergency.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.draladex.commuter.activity.emergency_category.ReportAccidentActivity;
import common.helper.ViewUtils;

public class AccidentHelplineListener  implements View.OnClickListener{

    public final ReportAccidentActivity activity;

    public AccidentHelplineListener(ReportAccidentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // Uri.fromParts builds the tel URI from the scheme and the number, so no hand-written
            // "tel:" string is needed.
            Intent callIntent = new Intent(Intent.ACTION_DIAL,
                    Uri.fromParts("tel", "05550000000", null));
            activity.startActivity(callIntent);
        }catch (Exception ex){
            // A failed start is passed to ViewUtils.printError with an error prefix; the click
            // otherwise does nothing.
            ViewUtils.printError(ex, ViewUtils.newBuilder("ERROR==>"), System.out);
        }
    }
}
