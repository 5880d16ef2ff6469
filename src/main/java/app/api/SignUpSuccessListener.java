package app.api;

import com.android.volley.Response;

/**
 * Closes the holder's dialog and hands the sign-up reply to the callback.
 */
public class SignUpSuccessListener implements Response.Listener<String> {

    public final LoadingHolder holder;
    public final LoadingHolder.SimpleCallback callback;

    public SignUpSuccessListener(LoadingHolder holder, LoadingHolder.SimpleCallback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        holder.progressDialog.cancel();
        System.out.println("InsertUserDetails : " + response);
        if (response != null) {
            callback.onResponse(response);
        }
    }
}
