/*
 * On a tap, opens an SMS app with the trip message filled in, using an ACTION_SENDTO intent on an
 * "smsto:" address with no recipient.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.draladex.R;
import com.draladex.commuter.activity.TripDetailsActivity;

public class SmsShareClickListener implements View.OnClickListener {
    private final TripDetailsActivity activity;
    private final String message;

    public SmsShareClickListener(TripDetailsActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        try {
            Uri uri = Uri.parse("smsto:");
            Intent shareIntent = new Intent(Intent.ACTION_SENDTO, uri);
            shareIntent.putExtra("sms_body", message);
            activity.startActivity(shareIntent);
        } catch (Exception e) {
            // If no app can handle the intent, startActivity throws ActivityNotFoundException; it
            // is caught here and the check-your-SIM toast is shown.
            e.printStackTrace();
            Toast.makeText(activity, activity.getResources().getString(R.string.check_your_sim), Toast.LENGTH_SHORT).show();
        }
    }
}
