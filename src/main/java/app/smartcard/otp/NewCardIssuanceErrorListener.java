package app.smartcard.otp;

import android.app.ProgressDialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.draladex.commuter.activity.smart_card.SmartCardOtpVerificationActivity;

public class NewCardIssuanceErrorListener implements Response.ErrorListener {
    @Nullable
    public final ProgressDialog progressDialog;

    public NewCardIssuanceErrorListener(@NonNull SmartCardOtpVerificationActivity smartCardOtpVerificationActivity,
                                        @Nullable ProgressDialog progressDialog2) {
        this.progressDialog = progressDialog2;
    }

    @Override
    public void onErrorResponse(@NonNull VolleyError requestError) {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.cancel();
        }
        requestError.printStackTrace();
    }
}
