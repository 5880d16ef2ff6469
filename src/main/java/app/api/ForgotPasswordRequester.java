/*
 * Holds the activity as context and a non-cancelable "please wait" dialog made at construction;
 * nothing in this class shows or dismisses the dialog. The callback interface reports either the
 * raw reply text or an error with no details.
 */
package app.api;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * Context and "please wait" dialog for the update-password request.
 */
public class ForgotPasswordRequester extends BaseApiTask {

    public Context context;
    public ProgressDialog progressDialog;

    public ForgotPasswordRequester(Activity activity) {
        this.context = activity;
        this.progressDialog = newProgressDialog(activity);
    }

    public interface ForgotPasswordCallback {
        void onError();

        void onResponse(String response);
    }
}
