/*
 * Shows or hides the report-accident screen's map panel as a toggle changes, and swaps the prompt
 * text so that it offers the opposite action: close while the map is shown, open while it is
 * hidden.
 */
package app.emergency.listener;

import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import com.draladex.R;
import com.draladex.commuter.activity.emergency_category.ReportAccidentActivity;

public class AccidentMapToggleListener implements CompoundButton.OnCheckedChangeListener{

    public final ReportAccidentActivity activity;

    public AccidentMapToggleListener(ReportAccidentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.mapLayout.setVisibility(View.VISIBLE);
            Log.d("You are :", "Checked");
            activity.openMapText.setText(activity.getString(R.string.click_here_to_close_map));
        } else {
            // GONE rather than INVISIBLE, so the hidden map takes no layout space.
            activity.mapLayout.setVisibility(View.GONE);
            Log.d("You are :", " Not Checked");
            activity.openMapText.setText(activity.getString(R.string.click_here_to_open_map));
        }
    }
}
