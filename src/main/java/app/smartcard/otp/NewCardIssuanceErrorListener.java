package app.smartcard.otp;

import android.app.ProgressDialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import c.b.b.p;
import c.b.b.t;

import com.draladex.commuter.activity.smart_card.SmartCardOtpVerificationActivity;

public class NewCardIssuanceErrorListener implements p.a_2 {
    @Nullable
    public final ProgressDialog progressDialog;

    public NewCardIssuanceErrorListener(@NonNull SmartCardOtpVerificationActivity smartCardOtpVerificationActivity,
                                        @Nullable ProgressDialog progressDialog2) {
        this.progressDialog = progressDialog2;
    }

    @Override
    public void a(@NonNull t requestError) {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.cancel();
        }
        requestError.printStackTrace();
    }
}
