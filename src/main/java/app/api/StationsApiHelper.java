package app.api;

import android.app.Activity;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * Context and progress bar for the stations request.
 */
public class StationsApiHelper extends BaseApiTask {

    public Context context;
    public ProgressBar progressBar;

    public StationsApiHelper(Activity activity, ProgressBar progressBar) {
        this.context = activity;
        this.progressBar = progressBar;
    }

    public interface StopsNotFoundListener {
        void onDataNotFound();
    }
}
