/*
 * On a tap, opens StopActivity and finishes SearchByServiceNumber, the same hand-off
 * PlanJourneyClickListener makes to PlanJourney.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.draladex.commuter.activity.SearchByServiceNumber;
import com.draladex.commuter.activity.search_bus_stops_near_me.StopActivity;

public class StopActivityClickListener implements View.OnClickListener {
    private final SearchByServiceNumber searchActivity;

    public StopActivityClickListener(SearchByServiceNumber searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void onClick(View v) {
        // The search screen is finished, so pressing back in StopActivity does not return to it.
        Intent searchServiceLocation = new Intent(searchActivity, StopActivity.class);
        searchActivity.startActivity(searchServiceLocation);
        searchActivity.finish();
    }
}
