/*
 * Closes a filter dialog. While a time grid adapter exists, it first clears the filter adapters on
 * tab 0 unless hasInitialLoad is set, and on tab 1 unless isRetrying is set.
 */
package app.route.between.stations;

import android.app.Dialog;
import android.view.View;

import com.draladex.commuter.activity.bus_between_two_location.SearchRouteBetweenStationsActivity;

public class FilterApplyClickListener implements View.OnClickListener {
    public final SearchRouteBetweenStationsActivity activity;
    public final Dialog dialog;

    public FilterApplyClickListener(SearchRouteBetweenStationsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Without a time grid adapter nothing is cleared and the dialog just closes.
        if (activity.timeGridAdapter != null) {
            // Closing without a reload on the current tab resets the filter adapters. The
            // isRetrying and hasInitialLoad flags are set by RunningFilterClickListener.
            if (!activity.hasInitialLoad && SearchRouteBetweenStationsActivity.selectedTab == 0) {
                activity.clearFilterAdapters(dialog);
            }

            if (!activity.isRetrying && SearchRouteBetweenStationsActivity.selectedTab == 1) {
                activity.clearFilterAdapters(dialog);
            }
        }

        // The dialog closes in every case, whether or not adapters were cleared.
        dialog.dismiss();
    }
}
