package app.api;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Hides the progress bar and reports that no stops could be loaded.
 */
public class StationsErrorListener implements Response.ErrorListener {

    public final StationsApiHelper helper;
    public final StationsApiHelper.StopsNotFoundListener callback;

    public StationsErrorListener(StationsApiHelper helper, StationsApiHelper.StopsNotFoundListener callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        System.out.println("GetStations error : " + error);
        if (helper.progressBar != null) {
            helper.progressBar.setVisibility(View.GONE);
        }
        callback.onDataNotFound();
    }
}
