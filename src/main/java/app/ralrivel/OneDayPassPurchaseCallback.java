/*
 * Handles the one day pass purchase response and opens payment when the server supplies a payment
 * URL. Success is read from the isIssuccess flag rather than from a status code. The first
 * returned entry provides the payment, success and failure URLs, and all three go to
 * openPaymentWebView together. An empty payment URL, a false flag or an error shows a toast
 * instead.
 */
package app.ralrivel;

import android.text.TextUtils;
import android.widget.Toast;

import app.api.JsonPostTask;

import common.helper.ViewUtils;

import com.google.gson.Gson;
import com.draladex.R;
import com.draladex.commuter.activity.digital_pass.ApplyOneDayPassActivity;
import com.draladex.commuter.api.bean.OneDayInsertPurchageModal;

/**
 * Processes purchase of register one day pass.
 */
public class OneDayPassPurchaseCallback implements JsonPostTask.JsonPostCallback {

	public final ApplyOneDayPassActivity activity;

	public OneDayPassPurchaseCallback(ApplyOneDayPassActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(String s, String api) {
		ViewUtils.printApiName("apiName : ", api, System.out);
		Toast.makeText(activity.hostActivity,
				activity.getResources().getString(R.string.response_not_found),
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(String response, String api) {
		ViewUtils.printJoined("apiName : ", api, " response : ", response, System.out);
		if (response != null) {
			try {
				OneDayInsertPurchageModal data = new Gson().fromJson(response, OneDayInsertPurchageModal.class);
				boolean statusCode = data.isIssuccess();
				String mesg = data.getMessage();
				if (statusCode) {
					// The list is stored on the activity before it is read; a null list makes
					// get(0) throw, and the catch below turns that into the generic toast.
					activity.oneDayPassList = data.getData();
					String paymentURL = activity.oneDayPassList
							.get(0)
							.getPaymentURL();

					String successUrl = activity.oneDayPassList
							.get(0)
							.getSURL();

					String failureUrl = activity.oneDayPassList.get(0).getFURL();

					// The success and failure URLs are passed on as they are; only the payment URL
					// decides whether the web view opens.
					if (!TextUtils.isEmpty(paymentURL)) {
						ApplyOneDayPassActivity.openPaymentWebView(activity,
								paymentURL, successUrl, failureUrl);
					} else {
						Toast.makeText(activity.hostActivity, mesg, Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(activity.hostActivity, mesg, Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(activity.hostActivity,
						activity.getResources().getString(R.string.response_not_found),
						Toast.LENGTH_SHORT).show();
			}
		}
	}
}
