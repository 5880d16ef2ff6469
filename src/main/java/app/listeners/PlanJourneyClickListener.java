/*
 * On a tap, starts PlanJourney from SearchByServiceNumber and finishes the search screen, so back
 * navigation does not return to it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.draladex.commuter.activity.PlanJourney;
import com.draladex.commuter.activity.SearchByServiceNumber;

public class PlanJourneyClickListener implements View.OnClickListener {
    private final SearchByServiceNumber searchActivity;

    public PlanJourneyClickListener(SearchByServiceNumber searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void onClick(View v) {
        Intent searchServiceLocation = new Intent(searchActivity, PlanJourney.class);
        searchActivity.startActivity(searchServiceLocation);
        // finish comes after startActivity, so the new screen is launched while the search
        // activity is still alive.
        searchActivity.finish();
    }
}
