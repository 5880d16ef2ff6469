/*
 * Handles the fare lookup result for the payment screen. The JSON payload is mapped with Gson onto
 * a fare model, and its status code decides whether the activity's totalFare and fare text take
 * the returned fare or are reset. The error path, the success path and any parse exception all
 * hide the progress bar; a null payload changes nothing.
 */
package app.listeners;

import android.view.View;

import com.google.gson.Gson;
import com.draladex.R;
import com.draladex.commuter.activity.RMTSPaymentActivity;
import com.draladex.commuter.api.bean.GetFareDetailModal;

import org.json.JSONObject;

import app.api.JsonApiRequest;
import common.helper.ViewUtils;
import app.util.AppUtils;

public class FareResponseHandler implements JsonApiRequest.FareResponseCallback {
    
    public final RMTSPaymentActivity activity;
    
    public FareResponseHandler(final RMTSPaymentActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onError(final String errorMessage, final String apiName) {
        ViewUtils.printApiName("apiName : ", apiName, System.out);
        this.activity.progressBar.setVisibility(View.GONE);
    }
    
    @Override
    public void onSuccess(final JSONObject jSonObject, final String appName) {
        System.out.println(appName + " : " + jSonObject);
        if (jSonObject != null) {
            try {
                final Gson gson = new Gson();
                final GetFareDetailModal getFareDetailModal = gson.fromJson(jSonObject.toString(), GetFareDetailModal.class);
                final int statusCode = getFareDetailModal.getStatusCode();
                // The bar is hidden before the status check, so both the 200 and non-200 paths end
                // with it gone.
                this.activity.progressBar.setVisibility(View.GONE);
                if (statusCode == 200) {
                    this.activity.totalFare = String.valueOf(getFareDetailModal.getTotalFare());
                    this.activity.fareText.setText(AppUtils.emptyToZero(this.activity.totalFare));
                    this.activity.payNowButton.setText(this.activity.getResources().getString(R.string.pay_now));
                    System.out.println("totalFare : " + this.activity.totalFare);
                } else {
                    // Any status other than 200 clears totalFare to an empty string and shows "0";
                    // e.g. a 404 status leaves no fare to pay.
                    this.activity.totalFare = "";
                    this.activity.fareText.setText("0");
                }
            } catch (final Exception ex) {
                ex.printStackTrace();
                this.activity.progressBar.setVisibility(View.GONE);
            }
        }
    }
}
