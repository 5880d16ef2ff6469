/*
 * Handles a failed new-card issuance request. It closes the shared progress dialog if that dialog
 * is still on screen, prints the Volley error's stack trace, and shows a short generic retry
 * toast.
 */
package app.smartcard.otp;

import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.draladex.R;
import com.draladex.commuter.activity.smart_card.SmartCardOtpVerificationActivity;

public class NewCardIssuanceErrorListener implements Response.ErrorListener {
    @Nullable
    public final ProgressDialog progressDialog;
    @NonNull
    public final SmartCardOtpVerificationActivity activity;

    public NewCardIssuanceErrorListener(@NonNull SmartCardOtpVerificationActivity smartCardOtpVerificationActivity,
                                        @Nullable ProgressDialog progressDialog) {
        this.activity = smartCardOtpVerificationActivity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onErrorResponse(@NonNull VolleyError requestError) {
        // The progress dialog may be null or already closed. The check avoids calling cancel on
        // null and skips a dialog that is no longer showing.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.cancel();
        }
        requestError.printStackTrace();
        Toast.makeText(this.activity, this.activity.getString(R.string.problem_occured_try_again), Toast.LENGTH_SHORT).show();
    }
}
