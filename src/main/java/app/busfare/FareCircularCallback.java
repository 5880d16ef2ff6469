/*
 * Receives the fare circular list from the API client and switches the BusFareActivity between its
 * list and its empty message.
 */
package app.busfare;

import android.view.View;

import app.api.ApiClient;
import app.util.ToastHelper;

import com.draladex.commuter.activity.bus_fare.BusFareActivity;
import com.draladex.commuter.api.bean.FareCircularDataResponse;
import com.draladex.commuter.api.bean.GenericApiResponse;

import java.util.List;

/**
 * Handles the fare circular list response.
 */
public class FareCircularCallback implements ApiClient.TypedCallback<List<FareCircularDataResponse>> {

	public final BusFareActivity fare_circular;

	public FareCircularCallback(BusFareActivity fare_circular) {
		this.fare_circular = fare_circular;
	}

	@Override
	public void onError(String message, String api) {
		ToastHelper.showToast(fare_circular, message);
		// An error shows the empty message and hides the list, even if earlier results are still
		// held in fares.
		fare_circular.binding.emptyText.setVisibility(View.VISIBLE);
		fare_circular.binding.fareList.setVisibility(View.GONE);
	}

	@Override
	public void onSuccess(GenericApiResponse<List<FareCircularDataResponse>> data, String api) {
		List<FareCircularDataResponse> fareCircularDataResponseList = data.getData();
		if (fareCircularDataResponseList != null && !fareCircularDataResponseList.isEmpty()) {
			fare_circular.binding.fareList.setVisibility(View.VISIBLE);
			fare_circular.binding.emptyText.setVisibility(View.GONE);
			// Appends rather than replaces, so a second successful response adds its items after
			// the first; notifyDataSetChanged then redraws the whole list.
			fare_circular.fares.addAll(fareCircularDataResponseList);
			fare_circular.adapter.notifyDataSetChanged();
		} else {
			fare_circular.binding.emptyText.setVisibility(View.VISIBLE);
			fare_circular.binding.fareList.setVisibility(View.GONE);
		}
	}
}
