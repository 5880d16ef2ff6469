/*
 * Opens the SMS app addressed to the call centre number with an empty body, after dismissing the
 * about-us dialog.
 */
package app.listeners.about;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.draladex.R;
import com.draladex.commuter.activity.about_apsrtc.AboutAPSRTCActivity;

public class SmsClickListener implements View.OnClickListener {
    public final AboutAPSRTCActivity activity;

    public SmsClickListener(AboutAPSRTCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            Intent smsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:9000000000"));
            smsIntent.putExtra("sms_body", "");
            activity.dialog.dismiss();
            activity.startActivity(smsIntent);
        } catch (Exception exception) {
            // Starting an activity with no app to handle it throws, which ends up here: the stack
            // trace is printed and a check-your-SIM toast is shown.
            exception.printStackTrace();
            Toast.makeText(activity, activity.getResources().getString(R.string.check_your_sim),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
