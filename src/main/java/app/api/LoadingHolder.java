/*
 * Holds the activity as context and a non-cancelable "please wait" dialog made at construction.
 * SimpleCallback takes only the raw reply text and declares no error method.
 */
package app.api;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * Context and "please wait" dialog for the sign-up request.
 */
public class LoadingHolder extends BaseApiTask {

    public Context context;
    public ProgressDialog progressDialog;

    public LoadingHolder(Activity activity) {
        this.context = activity;
        this.progressDialog = newProgressDialog(activity);
    }

    public interface SimpleCallback {
        void onResponse(String response);
    }
}
