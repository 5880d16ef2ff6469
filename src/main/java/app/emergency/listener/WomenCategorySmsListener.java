/*
 * Click handler that opens a messaging app through an sms: URI with a fixed recipient and an empty
 * body. If the launch throws, for example when no app can handle it, the trace is printed and a
 * toast asks the user to check their SIM.
 */
package app.emergency.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.draladex.R;
import com.draladex.commuter.activity.emergency_category.WomenCategoryActivity;

public class WomenCategorySmsListener implements View.OnClickListener {
    public final WomenCategoryActivity activity;

    public WomenCategorySmsListener(WomenCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try
        {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("sms:9000000000"));
            i.putExtra("sms_body", "");
            activity.startActivity(i);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Toast.makeText(activity, activity.getResources().getString(R.string.check_your_sim), Toast.LENGTH_SHORT).show();
        }
    }
}
