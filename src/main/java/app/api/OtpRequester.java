/*
 * Posts a forgot-password OTP request through Volley when the network is up, and otherwise shows
 * the no-internet alert. requestOtp builds the request, shows the blocking progress dialog, lets
 * BaseApiTask.prepareRequest adjust the request, then queues it. The response and error callbacks
 * both cancel the dialog before doing anything else. A non-null reply goes straight to the
 * OtpListener, and an error carrying a network response toasts the name of its Volley error type.
 */
package app.api;

import android.app.Activity;
import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.draladex.R;

import app.util.SessionHelper;

import com.android.volley.AuthFailureError;
import com.android.volley.ClientError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Requests a forgot-password OTP for an email and passes the server reply to the listener.
 * Error toasts show on the requesting activity.
 */
public class OtpRequester extends BaseApiTask {
  public ProgressDialog progressDialog;
  public Activity activity;

  /**
   * The dialog is built here and cannot be cancelled by the user, so only a callback can dismiss
   * it. One instance serves every requestOtp call made on this requester.
   */
  public OtpRequester(Activity activity) {
    this.activity = activity;
    progressDialog = new ProgressDialog(activity);
    progressDialog.setMessage(new StringBuilder().append("").append(activity.getResources().getString(R.string.please_waitt)).toString());
    progressDialog.setCancelable(false);
  }

  public void requestOtp(final String email, final OtpListener listener) {
    if (SessionHelper.isNetworkAvailable(activity)) {
      RequestQueue queue = ApiClient.requestQueue(activity);
      StringRequest request = createRequest(email, listener);
      // The dialog is shown before the request is queued, so it is already up when either callback
      // cancels it.
      progressDialog.show();
      prepareRequest(request);
      queue.add(request);
    } else {
      SessionHelper.showNoInternetAlert(activity);
    }
  }

  private StringRequest createRequest(final String email, final OtpListener listener) {
    // Method 1 is Volley's POST, so the map from getParams below is sent as a form body.
    return new StringRequest(1, "https://mobileapi.example/V3/TRANSIT_API/MobileAPI/GenerateOTPAndSend", new Response.Listener() {
          @Override
          public void onResponse(Object object) {
            String response = (String) object;
            Log.d("Response", response);
            if (progressDialog != null) {
              progressDialog.cancel();
            }
            // A null reply only dismisses the dialog, and the listener is not called.
            if (response != null) {
              System.out.println("ForgotPasswordOTPApi : " + response);
              // Exceptions thrown by the listener are caught here and do not propagate into
              // Volley.
              try {
                listener.onOtpResponse(response);
              } catch (Exception localException) {
                localException.printStackTrace();
                // toasts are shown on the activity that owns the listener
                Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
              }
            }
          }
        }, new Response.ErrorListener() {
          @Override
          public void onErrorResponse(VolleyError error) {
            Log.d("OTP", "error => " + error.toString());
            if (progressDialog != null) {
              progressDialog.cancel();
            }
            // An error whose networkResponse is null skips the toast, though the dialog was already
            // cancelled above.
            if (error.networkResponse == null)
              return;
            String reason = "";
            // The order matters because Volley's ClientError is a subclass of ServerError. Testing
            // ServerError first would label client errors as server errors. Any unlisted error
            // type leaves the reason empty.
            if (error instanceof AuthFailureError)
              reason = "AuthFailureError";
            else if (error instanceof ClientError)
              reason = "ClientError";
            else if (error instanceof ServerError)
              reason = "ServerError";
            else if (error instanceof NetworkError)
              reason = "NetworkError";
            else if (error instanceof ParseError)
              reason = "ParseError";
            else if (error instanceof TimeoutError)
              reason = "TimeoutError";
            Toast.makeText(activity, reason, Toast.LENGTH_SHORT).show();
          }
        }) {
          @Override
          public Map<String, String> getParams() throws AuthFailureError {
            // The email is sent as a form field. IsNewUser is always false in this flow.
            Map<String, String> headers = new HashMap<>();
            // The API credentials travel as form fields with every request, alongside the email.
            headers.put("Username", "YOUR_API_USERNAME");
            headers.put("Password", "YOUR_API_PASSWORD");
            headers.put("EmailID", email);
            headers.put("IsNewUser", "false");
            return headers;
          }
        };
  }

  public interface OtpListener {
    void onOtpResponse(String response);
  }
}
