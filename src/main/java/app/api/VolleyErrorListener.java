package app.api;

import android.view.View;

public class VolleyErrorListener implements c.b.b.p.a_2 {
    public final VolleyJsonRequest request;

    public VolleyErrorListener(VolleyJsonRequest request) {
        this.request = request;
    }

    @Override
    public void a(c.b.b.t error) {
        // The dialog is dismissed only if it is showing. Otherwise the progress bar is hidden,
        // even when showProgress was set.
        if (request.progressDialog != null && request.showProgress && request.progressDialog.isShowing()) {
            request.progressDialog.dismiss();
        } else {
            if (request.progressBar != null) {
                request.progressBar.setVisibility(View.GONE);
            }
        }

        System.out.println("Error: " + error.getMessage());
        // Type s maps to Timeout, j or l map to NetworkError unless also r or a_2, and everything
        // else stays ServerError.
        String errorType = "ServerError";

        if (error instanceof c.b.b.s) {
            errorType = "Timeout";
        } else if (!(error instanceof c.b.b.r || error instanceof c.b.b.a_2)
                && (error instanceof c.b.b.j || error instanceof c.b.b.l)) {
            errorType = "NetworkError";
        }
        // The url is passed as the second argument.
        request.callback.onError(errorType, request.url);
    }
}
