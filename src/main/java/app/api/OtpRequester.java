package app.api;

import android.app.Activity;
import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.draladex.R;
import com.draladex.commuter.activity.ForgetPasswordSelectionActivity$OtpResponseListener;

import app.util.SessionHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Requests a forgot-password OTP for an email and passes the server reply to the listener. The
 * listener must be a ForgetPasswordSelectionActivity$OtpResponseListener, since both callbacks
 * cast it.
 */
public class OtpRequester extends BaseApiTask {
  public ProgressDialog progressDialog;
  public Activity activity;

  public OtpRequester(Activity activity) {
    this.activity = activity;
    progressDialog = new ProgressDialog(activity);
    progressDialog.setMessage(new StringBuilder().append("").append(activity.getResources().getString(R.string.please_waitt)).toString());
    // The dialog cannot be cancelled, so it stays until the success or error callback cancels it.
    progressDialog.setCancelable(false);
  }

  public void requestOtp(final String email, final OtpListener listener) {
    // When offline, no dialog is shown and no request is sent; only the no-internet alert appears.
    if (SessionHelper.isNetworkAvailable(activity)) {
      c.b.b.o queue = b.h.b.f_2.I(activity);
      c.b.b.v.n request = createRequest(email, listener);
      progressDialog.show();
      prepareRequest(request);
      queue.a(request);
    } else {
      SessionHelper.showNoInternetAlert(activity);
    }
  }

  private c.b.b.v.n createRequest(final String email, final OtpListener listener) {
    return new c.b.b.v.n(1, "https://mobileapi.example/V3/TRANSIT_API/MobileAPI/GenerateOTPAndSend", new c.b.b.p.b_2() {
          @Override
          public void a(Object object) {
            String response = (String) object;
            Log.d("Response", response);
            if (progressDialog != null) {
              progressDialog.cancel();
            }
            // A null reply only dismisses the dialog, and the listener is not called.
            if (response != null) {
              System.out.println("ForgotPasswordOTPApi : " + response);
              try {
                ((ForgetPasswordSelectionActivity$OtpResponseListener) listener).onOtpResponse(response);
              } catch (Exception localException) {
                // Any exception thrown by the listener ends here, in a short toast with empty
                // text.
                localException.printStackTrace();
                // toasts are shown on the activity that owns the listener
                Toast.makeText(((ForgetPasswordSelectionActivity$OtpResponseListener) listener).this$0, "", Toast.LENGTH_SHORT).show();
              }
            }
          }
        }, new c.b.b.p.a_2() {
          @Override
          public void a(c.b.b.t error) {
            Log.d("OTP", "error => " + error.toString());
            if (progressDialog != null) {
              progressDialog.cancel();
            }
            // An error whose b is null skips the toast, though the dialog was already cancelled
            // above.
            if (error.b == null)
              return;
            // This stays empty when the error matches none of the types below, so the toast then
            // shows no text.
            String reason = "";
            if (error instanceof c.b.b.a_2)
              reason = "AuthFailureError";
            else if (error instanceof c.b.b.r)
              reason = "ServerError";
            else if (error instanceof c.b.b.j)
              reason = "NetworkError";
            else if (error instanceof c.b.b.d_2)
              reason = "ClientError";
            else if (error instanceof c.b.b.m)
              reason = "ParseError";
            else if (error instanceof c.b.b.s)
              reason = "TimeoutError";
            Toast.makeText(((ForgetPasswordSelectionActivity$OtpResponseListener) listener).this$0, reason, Toast.LENGTH_SHORT).show();
          }
        }) {
          @Override
          public Map<String, String> j() throws c.b.b.a_2 {
            // The email is sent as a header. IsNewUser is always false in this flow.
            Map<String, String> headers = new HashMap<>();
            headers.put("Username", "YOUR_API_USERNAME");
            headers.put("Password", "YOUR_API_PASSWORD");
            headers.put("EmailID", email);
            headers.put("IsNewUser", "false");
            return headers;
          }
        };
  }

  public interface OtpListener {
  }
}
