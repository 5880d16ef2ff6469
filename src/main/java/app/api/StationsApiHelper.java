package app.api;

import android.content.Context;
import android.widget.ProgressBar;

import com.draladex.commuter.activity.RajkotStopsListActivity;

/**
 * The stops screen, its context and progress bar for the stations request.
 */
public class StationsApiHelper extends BaseApiTask {

    public RajkotStopsListActivity activity;
    public Context context;
    public ProgressBar progressBar;

    public StationsApiHelper(RajkotStopsListActivity activity, ProgressBar progressBar) {
        this.activity = activity;
        this.context = activity;
        this.progressBar = progressBar;
    }

    public interface StopsNotFoundListener {
        void onDataNotFound();
    }
}
