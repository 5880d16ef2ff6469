/*
 * Handles the fare request's reply for PaymentActivity by writing straight into that activity's
 * public fields and views. A failed request hides fareLayout. A reply is parsed with Gson into
 * GetFareDetailModal: status 200 stores the fare as text, shows it and relabels the pay button,
 * while any other status clears the stored fare and shows 0.
 */
package app.listeners;

import android.view.View;

import com.google.gson.Gson;
import com.draladex.R;
import com.draladex.commuter.activity.PaymentActivity;
import com.draladex.commuter.api.bean.GetFareDetailModal;

import app.api.JsonApiRequest;
import app.util.AppUtils;
import common.helper.ViewUtils;

import org.json.JSONObject;

public class FareApiListener implements JsonApiRequest.FareResponseCallback {
    private final PaymentActivity activity;

    public FareApiListener(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String errorMsg, String apiName) {
        ViewUtils.printApiName("apiName : ", apiName, System.out);
        activity.fareLayout.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(JSONObject data, String apiName) {
        System.out.println(apiName + " : " + data);
        // A null body is ignored and leaves fareLayout as it was.
        if (data != null) {
            try {
                Gson gson = new Gson();
                GetFareDetailModal getFareDetailModal = gson.fromJson(data.toString(), GetFareDetailModal.class);
                int statusCode = getFareDetailModal.getStatusCode();
                // fareLayout becomes visible for every parsed reply, including non-200 ones. Only
                // showFareError and a parse exception hide it.
                activity.fareLayout.setVisibility(View.VISIBLE);
                if (statusCode == 200) {

                    // totalFare keeps the text form of the parsed fare, which
                    // PaymentConfirmListener later sends on as the TotalFare extra.
                    activity.totalFare = String.valueOf(getFareDetailModal.getTotalFare());
                    activity.totalFareText.setText(AppUtils.emptyToZero(activity.totalFare));
                    activity.payButton.setText(activity.getResources().getString(R.string.pay_now));

                    System.out.println("totalFare : " + activity.totalFare);
                } else {
                    // A non-200 reply overwrites any fare kept from an earlier success, so an old
                    // amount is not carried into payment.
                    activity.totalFare = "";
                    activity.totalFareText.setText("0");
                }
            } catch (Exception e) {
                e.printStackTrace();
                activity.fareLayout.setVisibility(View.GONE);
            }
        }
    }
}
