/*
 * Handles string responses from the API client and fills the search-by-service-number screen with
 * the results. Only the "GetListOfScheduleandRunningVehicle" tag is acted on. Its JSON array is
 * parsed into ServiceNumberInfo records and stored in the activity's public mServiceNumberList.
 * The handler then either binds a new ServiceNumberAdapter to the activity's list view or shows
 * the no-record text. It works directly on the activity's public fields (mServiceNumberList,
 * list_item, tvnorecord, mServiceAdapter), so those views must be bound before a response arrives.
 * The activity does this in onCreate before it sends the request.
 */
package com.draladex.commuter.activity;

import android.text.TextUtils;
import android.view.View;

import app.adapter.ServiceNumberAdapter;
import app.api.ApiClient;

import com.draladex.R;
import com.draladex.commuter.api.bean.ServiceNumberInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResponseHandler implements ApiClient.StringCallback {

    public final SearchByServiceNumber activity;

    /**
     * Built once in the constructor and passed to every adapter this handler creates, so all list
     * items share one callback.
     */
    public ServiceNumberAdapter.ServiceNumberCallback itemListener;

    public ResponseHandler(SearchByServiceNumber activity) {
        this.activity = activity;
        // The callback gets this handler, so adapter events can reach the activity through it.
        itemListener = new AdapterCallback(this);
    }

    @Override
    public void onSuccess(String response, String tag) {
        // Responses with any other tag are ignored, and the screen is left unchanged.
        if (TextUtils.equals(tag, "GetListOfScheduleandRunningVehicle")) {
            ServiceNumberInfo s = null;
            try {

                // The list is replaced before parsing. If parsing throws, the catch hides the
                // list and shows the no-record text.
                activity.mServiceNumberList = new ArrayList<>();
                // The top level of the response must be a JSON array. A JSON object or malformed
                // text throws here and goes to the catch below.
                JSONArray jsonArray = new JSONArray(response);
                for (int i = 0; i < jsonArray.length(); i++) {
                    s = new ServiceNumberInfo();
                    JSONObject jb = jsonArray.getJSONObject(i);
                    // Elements without a Status key are skipped. They add nothing to the list and
                    // do not change the no-record text.
                    if (jb.has("Status")) {
                        String status = jb.getString("Status");
                        s.setStatus(status);
                        // Every field of a status "1" record falls back to "NA" when its key is
                        // absent, so the adapter receives a value for every field.
                        if (TextUtils.equals(status, "1")) {
                            if (jb.has("Vehicleid")) {
                                s.setVehicleId(jb.getString("Vehicleid"));
                            } else {
                                s.setVehicleId("NA");
                            }
                            if (jb.has("RouteId")) {
                                s.setRouteId(jb.getString("RouteId"));
                            } else {
                                s.setRouteId("NA");
                            }
                            if (jb.has("Routename")) {
                                s.setServiceName(jb.getString("Routename"));
                            } else {
                                s.setServiceName("NA");
                            }
                            if (jb.has("VehicleNumber")) {
                                s.setBusNo(jb.getString("VehicleNumber"));
                            } else {
                                s.setBusNo("NA");
                            }
                            if (jb.has("ArrivalTime")) {
                                s.setSetArrivalTime(jb.getString("ArrivalTime"));
                            } else {
                                s.setSetArrivalTime("NA");
                            }
                            if (jb.has("TripID")) {
                                s.setTripId(jb.getString("TripID"));
                            } else {
                                s.setTripId("NA");
                            }
                            if (jb.has("VehicleServiceType")) {
                                s.setBusServiceType(jb.getString("VehicleServiceType"));
                            } else {
                                s.setBusServiceType("NA");
                            }
                            if (jb.has("BusRunningStatus")) {
                                s.setBusRunningStatus(jb.getString("BusRunningStatus"));
                            } else {
                                s.setBusRunningStatus("NA");
                            }

                            // Only status "1" records enter the list. Any other status leaves the
                            // list unchanged.
                            activity.mServiceNumberList.add(s);

                        } else if (TextUtils.equals(status, "0")) {
                            // getString throws if Message is absent, which aborts the whole parse
                            // and goes to the catch. The text shown below comes from a fixed
                            // string resource, not from this value.
                            String message = jb.getString("Message");
                            // This sets only the text. Visibility is decided after the loop, so a
                            // response that also contains a status "1" record still hides this
                            // text.
                            activity.tvnorecord.setText(activity.getResources().getString(R.string.no_bus_available));
                        }
                    }
                }

                // Example: two status "1" elements and one status "0" element give a size of 2.
                // The list is shown and the no-record text is hidden.
                if (activity.mServiceNumberList.size() > 0) {
                    activity.tvnorecord.setVisibility(View.GONE);
                    activity.list_item.setVisibility(View.VISIBLE);
                    // A new adapter is built on every response instead of updating the existing
                    // one.
                    activity.mServiceAdapter = new ServiceNumberAdapter(activity, activity.mServiceNumberList
                            , itemListener);
                    activity.list_item.setAdapter(activity.mServiceAdapter);
                } else {
                    activity.list_item.setVisibility(View.GONE);
                    activity.tvnorecord.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                activity.list_item.setVisibility(View.GONE);
                activity.tvnorecord.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Errors leave list_item and tvnorecord in whatever visibility they already had.
     */
    @Override
    public void onError(String response, String tag) {

    }
}
