/*
 * Updates the one day pass fare from the fare response. Only a 200 status with a non-empty list
 * sets fare from its first item and passMode to 1. Every other outcome resets both fields to 0.
 * Each path calls refreshFareDisplay after writing both fields, so the screen matches them.
 */
package app.ralrivel;

import android.widget.Toast;

import app.api.JsonPostTask;

import common.helper.ViewUtils;

import com.google.gson.Gson;
import com.draladex.R;
import com.draladex.commuter.activity.digital_pass.ApplyOneDayPassActivity;
import com.draladex.commuter.api.bean.OneDayPassGetFareModal;

import java.util.ArrayList;

/**
 * Processes fare.
 */
public class OneDayPassFareCallback implements JsonPostTask.JsonPostCallback {

	public final ApplyOneDayPassActivity activity;

	public OneDayPassFareCallback(ApplyOneDayPassActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(String s, String api) {
		ViewUtils.printApiName("apiName : ", api, System.out);
		// Reset before refreshing, so a failed lookup does not leave the previous fare shown.
		activity.fare = 0;
		activity.passMode = 0;
		activity.refreshFareDisplay();
		Toast.makeText(activity.hostActivity,
				activity.getResources().getString(R.string.response_not_found),
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(String response, String api) {
		ViewUtils.printJoined("apiName : ", api, " response : ", response, System.out);
		// A null response leaves fare and passMode untouched and shows nothing.
		if (response != null) {
			try {
				OneDayPassGetFareModal data =
						new Gson().fromJson(response,
								OneDayPassGetFareModal.class);
				int statusCode = data.getStatusCode();
				String mesg = data.getMessage();
				if (statusCode == 200) {
					ArrayList<OneDayPassGetFareModal.OneDayPassGetFare> result = data.getData();
					if (result != null && result.size() > 0) {
						// Only the first entry counts: a list whose first fare is 50 gives fare 50
						// and passMode 1, and any later entries are ignored.
						activity.fare = result.get(0).getFare();
						activity.passMode = 1;
						activity.refreshFareDisplay();
					} else {
						activity.fare = 0;
						activity.passMode = 0;
						activity.refreshFareDisplay();
						Toast.makeText(activity.hostActivity, mesg, Toast.LENGTH_SHORT).show();
					}
				} else {
					activity.fare = 0;
					activity.passMode = 0;
					activity.refreshFareDisplay();
					Toast.makeText(activity.hostActivity, mesg, Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
				activity.fare = 0;
				activity.passMode = 0;
				activity.refreshFareDisplay();
				Toast.makeText(activity.hostActivity,
						activity.getResources().getString(R.string.response_not_found),
						Toast.LENGTH_SHORT).show();
			}
		}
	}
}
