/*
 * Switch handler that shows the activity's map layout when checked and hides it with GONE when
 * unchecked, so it takes no space. It updates the prompt to the close or open string to match and
 * logs each change at debug level.
 */
package app.emergency.listener;

import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import com.draladex.R;
import com.draladex.commuter.activity.emergency_category.WomenCategoryActivity;

public class WomenCategoryMapToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final WomenCategoryActivity activity;

    public WomenCategoryMapToggleListener(WomenCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.mapLayout.setVisibility(View.VISIBLE);
            Log.d("You are :", "Checked");
            activity.openMapText.setText(activity.getString(R.string.click_here_to_close_map));
        } else {
            activity.mapLayout.setVisibility(View.GONE);
            Log.d("You are :", " Not Checked");
            activity.openMapText.setText(activity.getString(R.string.click_here_to_open_map));
        }
    }
}
