/*
 * Fills the bus timetable grid from a typed API response, falling back to a text view when there
 * is nothing to show.
 */
package app.listeners;

import android.view.View;

import com.draladex.R;
import com.draladex.commuter.activity.BusTimeTableActivity;
import com.draladex.commuter.api.bean.BuTimeTableList;
import com.draladex.commuter.api.bean.GenericApiResponse;

import java.util.List;

import app.adapter.BuTimeTableAdapter;
import app.api.ApiClient;

public class BusTimeTableListener implements ApiClient.TypedCallback<List<BuTimeTableList>> {

    public final BusTimeTableActivity activity;

    public BusTimeTableListener(BusTimeTableActivity activity) {
        this.activity = activity;
    }

    /**
     * Errors are ignored, so the grid and the text view keep whatever visibility they already had.
     */
    @Override
    public void onError(String errorMessage, String apiUrl) {
    }

    @Override
    public void onSuccess(GenericApiResponse<List<BuTimeTableList>> response, String apiUrl) {

        List<BuTimeTableList> buTimeTableLists = response.getData();
        // A null or empty data list takes the else branch, which hides the grid and shows the text
        // view.
        if (buTimeTableLists != null && buTimeTableLists.size() > 0) {

            activity.mGridview.setVisibility(View.VISIBLE);
            activity.mTextView.setVisibility(View.GONE);
            // Each item is drawn with the custom_grid_ly layout.
            BuTimeTableAdapter adapter = new BuTimeTableAdapter(activity, R.layout.custom_grid_ly, buTimeTableLists);
            activity.mGridview.setAdapter(adapter);
        } else {

            activity.mTextView.setVisibility(View.VISIBLE);
            activity.mGridview.setVisibility(View.GONE);
        }

    }
}
