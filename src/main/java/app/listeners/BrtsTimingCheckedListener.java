/*
 * Switches the timing list on BrtsBusTimingActivity between the "now onwards" and "full day" sets
 * when the radio selection changes. It points displayedTimings at the chosen set, then asks the
 * activity to reload timings.
 */
package app.listeners;

import android.widget.RadioGroup;
import android.widget.Toast;

import com.draladex.R;
import com.draladex.commuter.activity.BrtsBusTimingActivity;

public class BrtsTimingCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final BrtsBusTimingActivity activity;

    public BrtsTimingCheckedListener(BrtsBusTimingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_BrtsBusTimingActivity_NowOnwards) {
            // Assigning the field points displayedTimings at the same list object as
            // nowOnwardsTimings; no copy is made.
            activity.displayedTimings = activity.nowOnwardsTimings;
            BrtsBusTimingActivity.loadTimings(activity);
        } else if (checkedId == R.id.rb_BrtsBusTimingActivity_FullDay) {
            // Likewise, displayedTimings now refers to the fullDayTimings list itself.
            activity.displayedTimings = activity.fullDayTimings;
            BrtsBusTimingActivity.loadTimings(activity);
        } else Toast.makeText(activity.getApplicationContext(), "", Toast.LENGTH_SHORT).show();
    }
}
