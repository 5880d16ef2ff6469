/*
 * Click handler that opens the dialer with 108 filled in through ACTION_DIAL, so the user still
 * presses call. An exception from the launch is printed and otherwise ignored.
 */
package app.emergency.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.draladex.commuter.activity.emergency_category.WomenCategoryActivity;

public class WomenCategoryAmbulanceListener implements View.OnClickListener {
    public final WomenCategoryActivity activity;

    public WomenCategoryAmbulanceListener(WomenCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int defaultCode = WomenCategoryActivity.DEFAULT_CODE;
        try {
            Uri uri_call = Uri.fromParts("tel", "108", null);
            Intent call_intent = new Intent(Intent.ACTION_DIAL, uri_call);
            activity.startActivity(call_intent);
        } catch (Exception e) {
            System.out.println("ERROR==>" + e);
        }
    }
}
