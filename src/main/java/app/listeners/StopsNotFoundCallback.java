/*
 * Shows a short data-not-found toast on the stops list screen when the stations helper reports
 * that no stops came back.
 */
package app.listeners;

import android.widget.Toast;

import com.draladex.R;
import com.draladex.commuter.activity.RajkotStopsListActivity;

import app.api.StationsApiHelper;

public class StopsNotFoundCallback implements StationsApiHelper.StopsNotFoundListener {

    public final RajkotStopsListActivity activity;

    public StopsNotFoundCallback(RajkotStopsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataNotFound() {
        // show no data found
        Toast.makeText(activity, activity.getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
    }
}
