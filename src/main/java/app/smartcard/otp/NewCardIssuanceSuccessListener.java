/*
 * Handles the raw reply to the new-card issuance upload. It closes the progress dialog, parses the
 * body with Gson into a generic response holding a list of NewSmartCardResponse, and looks only at
 * the first item. A non-empty reference number shows a success dialog with the reference and the
 * total amount, and its button leads on through OpenAppliedCardsClickListener. Otherwise the
 * server message is shown through the activity's message dialog.
 */
package app.smartcard.otp;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.ui.binding.AbstractApplicationSuccessBinding;
import app.util.AppUtils;

import com.google.gson.Gson;
import com.draladex.R;
import com.draladex.commuter.activity.smart_card.SmartCardOtpVerificationActivity;
import com.draladex.commuter.api.bean.GenericApiResponse;
import com.draladex.commuter.api.bean.smart_card_recharge.NewSmartCardResponse;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import java.util.List;

public class NewCardIssuanceSuccessListener implements Response.Listener {
    @NonNull
    public final SmartCardOtpVerificationActivity activity;
    @Nullable
    public final ProgressDialog progressDialog;

    public NewCardIssuanceSuccessListener(@NonNull SmartCardOtpVerificationActivity smartCardOtpVerificationActivity,
                                          @Nullable ProgressDialog progressDialog) {
        this.activity = smartCardOtpVerificationActivity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Object response) {
        // The cast relies on the request delivering the Volley NetworkResponse itself rather than
        // a parsed body. Any other object type would throw ClassCastException here.
        NetworkResponse networkResponse = (NetworkResponse) response;
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.cancel();
        }
        GenericApiResponse<List<NewSmartCardResponse>> responseList = new Gson()
                .fromJson(new String(networkResponse.data), new NewSmartCardListType(this).getType());

        List<NewSmartCardResponse> responseData = responseList.getData();
        // An empty list yields null, which falls into the message branch below instead of calling
        // get(0).
        NewSmartCardResponse responseBean = responseData.isEmpty()
                ? null
                : responseData.get(0);
        if (responseBean != null && !AppUtils.isNullOrEmptyString(responseBean
                .getStrReferenceNo())) {
            SmartCardOtpVerificationActivity activity = this.activity;
            String strReferenceNo = responseBean.getStrReferenceNo();
            String strRefferalURLPlain = responseBean.getStrRefferalURLPlain();
            Dialog dialog = new Dialog(activity);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // Touching outside the dialog does not close it, but the back key is not blocked here.
            dialog.setCanceledOnTouchOutside(false);
            AbstractApplicationSuccessBinding binding = (AbstractApplicationSuccessBinding) DataBindingUtil.bind(LayoutInflater.from(activity)
                    .inflate(R.layout.dialog_new_card_apply_succeed, null, false));
            dialog.setContentView(binding.getRoot());
            binding.setDetailOne(strReferenceNo);
            binding.setDetailTwo(activity.newSmartCard.getIntTotalAmountToBePaid());
            binding.okButton.setOnClickListener(
                    new OpenAppliedCardsClickListener(activity, dialog, strRefferalURLPlain, strReferenceNo));
            dialog.show();
        } else {
            SmartCardOtpVerificationActivity.showMessageDialog(this.activity, responseList
                    .getMessage());
        }
    }
}
