/*
 * Opens the dialer prefilled with a fixed helpline number when a view on the breakdown report
 * screen is clicked.
 */
package app.emergency.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.draladex.commuter.activity.emergency_category.ReportBreakDownActivity;
import common.helper.ViewUtils;

public class BreakDownHelplineListener implements View.OnClickListener{

    public final ReportBreakDownActivity activity;

    public BreakDownHelplineListener(ReportBreakDownActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // ACTION_DIAL only fills in the number; the user still starts the call, so no call
            // permission is needed.
            Intent callIntent = new Intent(Intent.ACTION_DIAL,
                    Uri.fromParts("tel", "05550000000", null));
            activity.startActivity(callIntent);
        }catch (Exception ex){
            // A failed launch, such as no dialer app, is printed with an error prefix, and the
            // click is otherwise ignored.
            ViewUtils.printError(ex, ViewUtils.newBuilder("ERROR==>"), System.out);
        }
    }
}
