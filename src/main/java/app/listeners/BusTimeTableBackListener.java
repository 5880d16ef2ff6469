/*
 * Closes the bus timetable screen by finishing the activity given at construction whenever the
 * attached view is clicked.
 */
package app.listeners;

import android.view.View;

import com.draladex.commuter.activity.BusTimeTableActivity;

public class BusTimeTableBackListener implements View.OnClickListener {

    public final BusTimeTableActivity activity;

    public BusTimeTableBackListener(BusTimeTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
