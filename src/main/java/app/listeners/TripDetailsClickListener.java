/*
 * On click, works out a scheduled origin date from the first trip, using today's date when there
 * are no trips or that date is blank, then reloads the trip details through the activity.
 */
package app.listeners;

import android.view.View;

import com.draladex.commuter.activity.TripDetailsActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TripDetailsClickListener implements View.OnClickListener {
    public final TripDetailsActivity activity;
    
    public TripDetailsClickListener(final TripDetailsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View view) {
        final Date todayDate = Calendar.getInstance().getTime();
        // The fallback date is formatted as a two-digit day and month followed by a four-digit
        // year, separated by hyphens.
        final SimpleDateFormat sdfCurrentDate = new SimpleDateFormat("dd-MM-yyyy");

        String schOriginDate;
        if (!this.activity.tripList.isEmpty()) {
            schOriginDate = this.activity.tripList.get(0).getSchOriginDate();

            if (schOriginDate == null || schOriginDate.isEmpty()) {
                schOriginDate = sdfCurrentDate.format(todayDate);
            }
        } else {
            schOriginDate = sdfCurrentDate.format(todayDate);
        }

        this.activity.loadTripDetails();
    }
}
