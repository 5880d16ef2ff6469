/*
 * Fills the one day pass history list from the server response, or shows the not-found text
 * instead. A 200 status with at least one pass hides that text. It then binds a fresh
 * OneDayPassAdapter, with a HistoryItemClickListener, to a vertical linear layout. An empty list
 * just shows the text. A non-200 status, an error or a parse failure also shows a toast.
 */
package app.ralrivel;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.OneDayPassAdapter;
import app.api.JsonPostTask;

import common.helper.ViewUtils;

import com.google.gson.Gson;
import com.draladex.R;
import com.draladex.commuter.activity.digital_pass.OneDayPassActivity;
import com.draladex.commuter.api.bean.OneDayPassHistory;

import java.util.ArrayList;

/**
 * Processes history of registered one day passes.
 */
public class OneDayPassHistoryCallback implements JsonPostTask.JsonPostCallback {

	public final OneDayPassActivity activity;

	public OneDayPassHistoryCallback(OneDayPassActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(String s, String api) {
		ViewUtils.printApiName("apiName : ", api, System.out);
		activity.dataNotFoundText.setVisibility(View.VISIBLE);
		activity.passRecycler.setVisibility(View.GONE);
		Toast.makeText(activity.hostActivity,
				activity.getResources().getString(R.string.response_not_found),
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(String response, String api) {
		ViewUtils.printJoined("apiName : ", api, " response : ", response, System.out);
		// A null response changes neither view and shows no toast.
		if (response != null) {
			try {
				OneDayPassHistory data = new Gson().fromJson(response, OneDayPassHistory.class);
				int statusCode = data.getStatusCode();
				String mesg = data.getMessage();
				if (statusCode == 200) {
					ArrayList<OneDayPassHistory.OneDayPass> result = data.getData();
					if (result != null && result.size() > 0) {
						activity.dataNotFoundText.setVisibility(View.GONE);
						activity.passRecycler.setVisibility(View.VISIBLE);
						// A new adapter and layout manager are set on every successful call,
						// replacing whatever the recycler showed before.
						OneDayPassAdapter history_adapter =
								new OneDayPassAdapter(activity,
										result,
										new HistoryItemClickListener(activity));

						LinearLayoutManager mLm =
								new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL,
										false);
						activity.passRecycler.setLayoutManager(mLm);
						activity.passRecycler.setAdapter(history_adapter);
					} else {
						// An empty or null list is not treated as an error here, so no toast is
						// shown.
						activity.dataNotFoundText.setVisibility(View.VISIBLE);
						activity.passRecycler.setVisibility(View.GONE);
					}
				} else {
					activity.dataNotFoundText.setVisibility(View.VISIBLE);
					activity.passRecycler.setVisibility(View.GONE);
					Toast.makeText(activity.hostActivity, mesg, Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
				activity.dataNotFoundText.setVisibility(View.VISIBLE);
				activity.passRecycler.setVisibility(View.GONE);
				Toast.makeText(activity.hostActivity,
						activity.getResources().getString(R.string.response_not_found),
						Toast.LENGTH_SHORT).show();
			}
		}
	}
}
