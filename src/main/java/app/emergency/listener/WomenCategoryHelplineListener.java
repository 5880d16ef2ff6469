/*
 * Click handler that opens the dialer with a fixed number through ACTION_DIAL, leaving the call to
 * the user. An exception from the launch is printed to standard output and nothing else happens.
 */
package app.emergency.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.draladex.commuter.activity.emergency_category.WomenCategoryActivity;

public class WomenCategoryHelplineListener implements View.OnClickListener {
    public final WomenCategoryActivity activity;

    public WomenCategoryHelplineListener(WomenCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {

            Uri uri_call = Uri.fromParts("tel", "01000000000", null);
            Intent call_intent = new Intent(Intent.ACTION_DIAL, uri_call);
            activity.startActivity(call_intent);

        } catch (Exception e) {
            System.out.println("ERROR==>" + e);
        }
    }
}
