package app.api;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Closes the task's dialog and shows the planner's no-data view, as an empty reply does.
 */
public class SourceDescErrorHandler implements Response.ErrorListener {

    public final SourceDescTask task;

    public SourceDescErrorHandler(SourceDescTask task, SourceDescTask.SourceDescCallback callback) {
        this.task = task;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        System.out.println("source desc error : " + error);
        task.progressDialog.cancel();
        task.activity.routeListView.setVisibility(View.GONE);
        task.activity.emptyTextLayout.setVisibility(View.VISIBLE);
    }
}
