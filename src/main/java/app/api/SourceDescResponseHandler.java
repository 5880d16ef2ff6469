/*
 * Volley listener that takes the JSON array out of the reply's XML string element and maps each
 * object to a GetSourceDescBusesInfo. The resulting list goes to the callback. The task's progress
 * dialog is cancelled first, whatever the reply holds. An empty array, text that fails
 * StringUtils.isJsonValid, or any exception thrown while parsing or inside the callback all hide
 * the activity's route list and show its empty-text layout instead.
 */
package app.api;

import android.util.Log;
import android.view.View;

import com.draladex.commuter.activity.PlanJourney;
import com.draladex.commuter.api.bean.GetSourceDescBusesInfo;

import app.common.StringUtils;
import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses the source-to-destination buses reply into GetSourceDescBusesInfo items. The callback
 * gets the list; the no-data branches act on the task's PlanJourney.
 */
public class SourceDescResponseHandler implements Response.Listener {
  public final SourceDescTask task;
  public final SourceDescTask.SourceDescCallback callback;

  /**
   * The task supplies the progress dialog and the PlanJourney activity, and the callback receives
   * the parsed list.
   */
  public SourceDescResponseHandler(SourceDescTask task, SourceDescTask.SourceDescCallback callback) {
    this.task = task;
    this.callback = callback;
  }

  @Override
  public void onResponse(Object object) {
    String response = (String) object;
    Log.d("Response sour desc : ", response);
    // The dialog is cancelled before the null check, so a null reply closes it and leaves the
    // screen unchanged.
    task.progressDialog.cancel();
    if (response != null) {
      StringBuffer str = new StringBuffer(response);
      int indexOfBegin = str.indexOf("<string xmlns=\"http://tempuri.org/\">");
      // indexOf finds the first closing tag, so the payload ends at the first </string> in the
      // reply. Both lookups return -1 when their tag is absent.
      int indexOfEnd = str.indexOf("</string>");
      try {
        // skip past the opening <string> wrapper tag (36 characters); a reply without the tags
        // throws here and shows the no-data view
        String substring = str.substring(indexOfBegin + 36, indexOfEnd);
        if (StringUtils.isJsonValid(substring)) {
          JSONArray jArray = new JSONArray(substring);
          // An empty array is treated as no data, the same as invalid JSON.
          if (jArray.length() != 0) {

            ArrayList<GetSourceDescBusesInfo> list = new ArrayList<>();
            for (int i = 0; i < jArray.length(); i++) {
              final JSONObject c = jArray.getJSONObject(i);
              GetSourceDescBusesInfo map = new GetSourceDescBusesInfo();
              // RawId gets the loop index as text, not the server's value, and only the key's
              // presence matters.
              if (c.has("RawId")) {
                map.setRawId("" + i);
              }
              // Each field is copied only when its key exists, so missing keys leave that bean
              // field unset. getString turns non-string values into text.
              if (c.has("RouteId")) {
                map.setRouteId(c.getString("RouteId"));
              }
              if (c.has("RouteName")) {
                map.setRouteName(c.getString("RouteName"));
              }
              if (c.has("RouteName_M")) {
                map.setRouteNameMarathi(c.getString("RouteName_M"));
              }
              if (c.has("RouteNo")) {
                map.setRouteNo(c.getString("RouteNo"));
              }
              if (c.has("ETATime")) {
                map.setEtaTime(c.getString("ETATime"));
              }
              if (c.has("ArrivalTime")) {
                map.setArrivalTime(c.getString("ArrivalTime"));
              }
              // Keys are matched case-sensitively exactly as written, so FromstionName and
              // ToStaionId must appear in the reply in that form.
              if (c.has("FromstionName")) {
                map.setFromStionName(c.getString("FromstionName"));
              }
              if (c.has("FromstionName_M")) {
                map.setFromStionNameMarathi(c.getString("FromstionName_M"));
              }
              if (c.has("ToStationName")) {
                map.setToStationName(c.getString("ToStationName"));
              }
              if (c.has("ToStationName_M")) {
                map.setToStationNameMarathi(c.getString("ToStationName_M"));
              }
              if (c.has("TripId")) {
                map.setTripId(c.getString("TripId"));
              }
              if (c.has("FromStationId")) {
                map.setFromStationId(c.getString("FromStationId"));
              }
              if (c.has("ToStaionId")) {
                map.setToStaionId(c.getString("ToStaionId"));
              }
              if (c.has("fromlat")) {
                map.setFromLat(c.getString("fromlat"));
              }
              if (c.has("fromlong")) {
                map.setFromLong(c.getString("fromlong"));
              }
              if (c.has("tolat")) {
                map.setToLat(c.getString("tolat"));
              }
              if (c.has("tolong")) {
                map.setToLong(c.getString("tolong"));
              }
              if (c.has("RouteType")) {
                map.setRouteType(c.getString("RouteType"));
              }
              if (c.has("ConnectedRoute")) {
                map.setConnectedRoute(c.getString("ConnectedRoute"));
              }
              if (c.has("BusRunningStatus")) {
                map.setBusRunningStatus(c.getString("BusRunningStatus"));
              }
              list.add(map);
            }
            // This is called only for a non-empty array. An exception thrown by the callback is
            // caught below and also swaps in the empty view.
            callback.onBusesLoaded(list);
          } else {

            PlanJourney callback1 = task.activity;
            callback1.routeListView.setVisibility(View.GONE);
            callback1.emptyTextLayout.setVisibility(View.VISIBLE);
          }
        } else {

          PlanJourney callback1 = task.activity;
          callback1.routeListView.setVisibility(View.GONE);
          callback1.emptyTextLayout.setVisibility(View.VISIBLE);
        }
      } catch (Exception e) {
        e.printStackTrace();
        PlanJourney callback1 = task.activity;
        callback1.routeListView.setVisibility(View.GONE);
        callback1.emptyTextLayout.setVisibility(View.VISIBLE);
      }
    }
  }
}
