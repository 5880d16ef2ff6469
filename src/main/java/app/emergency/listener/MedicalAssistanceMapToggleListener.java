/*
 * Switch handler that shows the activity's map layout when checked and hides it when unchecked,
 * and swaps the prompt text between the close and open strings to match. GONE takes the map out of
 * the layout while it is hidden. Each change is logged at debug level.
 */
package app.emergency.listener;

import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import com.draladex.R;
import com.draladex.commuter.activity.emergency_category.MedicalAssistanceActivity;

public class MedicalAssistanceMapToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final MedicalAssistanceActivity activity;

    public MedicalAssistanceMapToggleListener(MedicalAssistanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.ll_Map.setVisibility(View.VISIBLE);
            Log.d("You are :", "Checked");
            activity.tvMapText.setText(activity.getString(R.string.click_here_to_close_map));
        } else {
            activity.ll_Map.setVisibility(View.GONE);
            Log.d("You are :", " Not Checked");
            activity.tvMapText.setText(activity.getString(R.string.click_here_to_open_map));
        }
    }
}
