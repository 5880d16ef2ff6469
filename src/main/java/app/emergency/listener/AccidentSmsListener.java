/*
 * Opens an SMS composer addressed to a fixed number from the report-accident screen, and shows the
 * check-your-SIM toast if starting the messaging activity throws.
 */
package app.emergency.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.draladex.R;
import com.draladex.commuter.activity.emergency_category.ReportAccidentActivity;

public class AccidentSmsListener implements View.OnClickListener{

    public final ReportAccidentActivity activity;

    public AccidentSmsListener(ReportAccidentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            Intent smsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:5550000000"));
            // The sms_body extra is an empty string, so messaging apps that read it open with a
            // blank draft.
            smsIntent.putExtra("sms_body", "");
            activity.startActivity(smsIntent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, activity.getResources().getString(R.string.check_your_sim),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
