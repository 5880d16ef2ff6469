/*
 * Shows one bus trip on a map and in a slide-up list of stops, and lets the user save the route as
 * a favourite or file reports about it. onCreate wires the views and sends the first trip-details
 * request, and every server reply comes back through requestCallback, which branches on the
 * request tag. Trip details are parsed into BusTrackInfo entries and stored in the shared
 * TrackRepository. showBusMarkers then draws them, fits the camera once, and loads the route line
 * from a cached preference or from the server. Each successful reply sets refreshPending, so the
 * next countdown broadcast from RefreshViewsService triggers the following fetch; that service
 * runs between onResume and onPause.
 */
package com.draladex.commuter.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.common.internal.Preconditions;

import app.adapter.BusTrackAdapter;
import app.api.ApiClient;
import app.api.TrackRepository;
import app.listeners.CleanlinessReportClickListener;
import app.listeners.CrowdednessReportClickListener;
import app.listeners.IncidentReportClickListener;
import app.listeners.RouteStopReportClickListener;
import app.listeners.TemperatureReportClickListener;
import app.listeners.TrackByRouteRatingClickListener;
import app.util.EncryptedPreferences;
import app.util.SessionHelper;
import app.common.StringUtils;
import common.helper.ViewUtils;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.draladex.R;
import com.draladex.commuter.api.bean.BusTrackInfo;
import com.draladex.commuter.api.bean.Routepolyline;
import com.draladex.commuter.service.RefreshViewsService;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Receives its map through onMapReady. The LocationListener callbacks at the end of the class are
 * all empty, so location updates change nothing here.
 */
public class TrackByRoute extends AppCompatActivity implements OnMapReadyCallback, LocationListener {

    public ListView busListView;
    /**
     * Stays null until the first non-empty trip-details reply. That null check decides whether a
     * reply creates the adapter or only notifies the existing one.
     */
    public BusTrackAdapter busAdapter;
    public ImageView infoIcon;
    public ImageView favouriteIcon;
    public ImageView backIcon;
    public ImageView shareIcon;

    public TextView routeNameView;
    public TextView vehicleNoView;
    public TextView routeTitleView;

    /**
     * Null until onMapReady runs. showBusMarkers and drawPolyline both draw on this map.
     */
    public GoogleMap googleMap;

    public SlidingUpPanelLayout slidingLayout;

    public static final int NONE = 0x0;
    /**
     * Colour string for the route line. Each parsed polyline entry that has a color field
     * overwrites it, so the last such entry wins. drawPolyline hands it to Color.parseColor, which
     * throws on a value it cannot parse.
     */
    public String routeColor = "";

    /**
     * Set on the back icon in onCreate; finishing removes this screen from the back stack.
     */
    public View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    /**
     * Paces the polling. A countdown broadcast that carries extras starts a new trip-details
     * request only while refreshPending is set. The flag is cleared first, so further broadcasts
     * do nothing until that request answers and sets it again. Broadcasts without extras are
     * ignored.
     */
    public BroadcastReceiver countdownReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getExtras() != null) {
                intent.getStringExtra("countdown");
                if (refreshPending) {
                    refreshPending = false;
                    fetchBusTrackerDetails();
                }
            }
        }
    };

    /**
     * Starts false, so timed polling begins only after the request sent from onCreate answers. It
     * is set again by every successful reply of any tag and by a failed trip-details request.
     */
    public boolean refreshPending = false;

    /**
     * Shared by every request this screen sends. The tag passed to sendStringRequest selects the
     * branch, and a tag matching none of them has no effect.
     */
    public ApiClient.StringCallback requestCallback = new ApiClient.StringCallback() {
        @Override
        public void onError(String errorMessage, String tag) {
            // Only a failed trip-details request re-arms polling. Failed favourite or report
            // requests just show a toast and leave refreshPending as it was.
            if (TextUtils.equals(tag, "GetBusTrackerDetails_test")) {
                refreshPending = true;
                Toast.makeText(TrackByRoute.this, errorMessage, Toast.LENGTH_SHORT).show();
            } else if (TextUtils.equals(tag, "SetFavouriteRoutes")) {
                Toast.makeText(TrackByRoute.this, "Some problem occured. Please try again", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.equals(tag, "addReport")) {
                Toast.makeText(TrackByRoute.this, "Some problem occured. Please try again", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onSuccess(String successMessage, String tag) {
            // Set before the tag is checked, so a reply to any request, even a favourite or report
            // one, lets the next countdown broadcast fetch trip details again.
            refreshPending = true;
            // Read once per reply. The flag rules below compare each trimmed stop name with these
            // stored names exactly, so a difference in case or spacing means no match.
            String fromLocationName = SessionHelper.getEncryptedPrefs(TrackByRoute.this).getString("FROM_LOCATION_NAME", "");
            String toLocationName = SessionHelper.getEncryptedPrefs(TrackByRoute.this).getString("TO_LOCATION_NAME", "");
            String checkScreen = SessionHelper.getEncryptedPrefs(TrackByRoute.this).getString("CHEKSCREEN", "");

            System.out.println("TrackByRoute Response : " + successMessage);

            if (TextUtils.equals(tag, "GetBusTrackerDetails_test")) {

                ViewUtils.printApiName("MM_GetBusTrackerDetails_test Response : ", successMessage, System.out);

                try {
                    if (StringUtils.isJsonValid(successMessage)) {
                        JSONArray serverArray = new JSONArray(successMessage);

                        // An empty array means the trip has no stops; the else branch shows a
                        // toast and closes the screen.
                        if (serverArray.length() != 0) {
                            ArrayList<BusTrackInfo> busTrackInfos = new ArrayList<>();
                            // Builds one BusTrackInfo per stop in server order. showBusMarkers
                            // treats index 0 as the first stop and the last index as the final
                            // stop, so this order must be kept.
                            for (int j = 0; j < serverArray.length(); j++) {
                                JSONObject explrObject = serverArray.getJSONObject(j);

                                BusTrackInfo busTrackInfo = new BusTrackInfo();

                                // An entry without LocationName keeps BusTrackInfo's default flag
                                // but is still added to the list.
                                if (explrObject.has("LocationName")) {
                                    String locationName = explrObject.getString("LocationName").trim();
                                    busTrackInfo.setLocationName(locationName);

                                    // The flag marks the stops to highlight. Coming from the
                                    // timing or nearby screens, only the stop matching the
                                    // from-location is marked; otherwise both the from-location
                                    // and to-location stops are. Example: from A, to C, stops A,
                                    // B, C gives true, false, true on other screens, but true,
                                    // false, false on those two.
                                    if (checkScreen.equalsIgnoreCase("BusTimming") ||
                                            checkScreen.equalsIgnoreCase("NearMe")) {

                                        if (TextUtils.equals(fromLocationName, locationName)) {
                                            // optString gives an empty string if the matching stop
                                            // has no ETA, so the entry is still kept.
                                            String eta = explrObject.optString("ETA");

                                            busTrackInfo.setFlag(true);
                                        } else {
                                            busTrackInfo.setFlag(false);
                                        }
                                    } else {
                                        if (TextUtils.equals(fromLocationName, locationName) || TextUtils.equals(toLocationName, locationName)) {
                                            if (TextUtils.equals(toLocationName, locationName)) {
                                                String eta = explrObject.optString("ETA");

                                                busTrackInfo.setFlag(true);
                                            } else {
                                                // A stop matching only the from-location is flagged
                                                // the same way as the to-location stop.
                                                busTrackInfo.setFlag(true);
                                            }
                                        } else {
                                            busTrackInfo.setFlag(false);
                                        }
                                    }
                                }

                                // Coordinates are kept as strings here. showBusMarkers converts
                                // them with Double.valueOf, so a malformed value only fails when
                                // the markers are drawn.
                                if (explrObject.has("LocationLat")) {
                                    busTrackInfo.setLocationLat(explrObject.getString("LocationLat"));
                                }
                                if (explrObject.has("LocationLong")) {
                                    busTrackInfo.setLocationLong(explrObject.getString("LocationLong"));
                                }
                                if (explrObject.has("Distance")) {
                                    busTrackInfo.setDistance(explrObject.getString("Distance"));
                                }
                                if (explrObject.has("ArrivedTime")) {
                                    busTrackInfo.setArrivedTime(explrObject.getString("ArrivedTime"));
                                }
                                if (explrObject.has("ETA")) {
                                    busTrackInfo.setETA(explrObject.getString("ETA"));
                                }
                                if (explrObject.has("CurrentLocationName")) {
                                    busTrackInfo.setCurrentLocationName(explrObject.getString("CurrentLocationName"));
                                }
                                if (explrObject.has("CurrentLat")) {
                                    busTrackInfo.setCurrentLat(explrObject.getString("CurrentLat"));
                                }
                                if (explrObject.has("CurrentLong")) {
                                    busTrackInfo.setCurrentLong(explrObject.getString("CurrentLong"));
                                }
                                if (explrObject.has("LastLocationCovered")) {
                                    busTrackInfo.setLastLocationCovered(explrObject.getString("LastLocationCovered"));
                                }
                                if (explrObject.has("CoveredStatus")) {
                                    busTrackInfo.setCoveredStatus(explrObject.getString("CoveredStatus"));
                                }
                                if (explrObject.has("RouteType")) {
                                    busTrackInfo.setRouteType(explrObject.getString("RouteType"));
                                }
                                busTrackInfos.add(busTrackInfo);
                            }

                            // First non-empty reply. The list is published to TrackRepository
                            // before the adapter is created and before markers are drawn, because
                            // showBusMarkers reads the stops from the repository.
                            if (busTrackInfos.size() > 0 && busAdapter == null) {

                                TrackRepository.getInstance().busTrackInfos = busTrackInfos;

                                busAdapter = new BusTrackAdapter(TrackByRoute.this);
                                busListView.setAdapter(busAdapter);
                                busAdapter.notifyDataSetChanged();

                                showBusMarkers(TrackByRoute.this);
                            } else if (busTrackInfos.size() > 0 && busAdapter != null) {

                                // Later replies replace the repository list with a freshly built
                                // one. Markers are updated before the list view is notified.
                                TrackRepository.getInstance().busTrackInfos = busTrackInfos;

                                showBusMarkers(TrackByRoute.this);

                                busAdapter.notifyDataSetChanged();
                            }

                        } else {
                            Toast.makeText(TrackByRoute.this, "Route not found", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    } else {
                        // A reply that is not valid JSON is taken as a server message: it is shown
                        // and the screen closes.
                        Toast.makeText(TrackByRoute.this, successMessage, Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } catch (Exception ex) {
                    // A parse failure is only printed. The screen stays open with what it already
                    // showed, and refreshPending, set above, lets the next broadcast try again.
                    ViewUtils.printError(ex, ViewUtils.newBuilder("Error=>"), System.out);
                }
            } else if (TextUtils.equals(tag, "SetFavouriteRoutes")) {
                // The Message field carries a result code, not text: 200 saved, 100 already saved,
                // 500 failed. Any other code is ignored, and Status plays no part in the outcome.
                try {
                    if (StringUtils.isJsonValid(successMessage)) {
                        JSONArray subArray = new JSONArray(successMessage);
                        if (subArray.length() != 0) {
                            for (int j = 0; j < subArray.length(); j++) {
                                JSONObject subObject = subArray.getJSONObject(j);

                                String status = subObject.getString("Status");
                                String majMessage = subObject.getString("Message");

                                if (majMessage.equalsIgnoreCase("200")) {
                                    favouriteIcon.setImageResource(R.drawable.ic_favourites);

                                    // Remembers the favourite so onCreate and the favourite button
                                    // see it on later visits. The write goes through the
                                    // underlying SharedPreferences editor, so the key and the
                                    // value are both passed through encrypt here.
                                    EncryptedPreferences prefs = SessionHelper.getEncryptedPrefs(TrackByRoute.this);
                                    SharedPreferences.Editor editor = prefs.preferences.edit();
                                    editor.putString(prefs.encrypt("IS_ROUTE_FAVOURITE"), prefs.encrypt("1"));
                                    editor.apply();

                                    showFavouriteDialog();
                                } else if (majMessage.equalsIgnoreCase("100")) {
                                    Toast.makeText(TrackByRoute.this, "Route already saved as favourite", Toast.LENGTH_SHORT).show();
                                } else if (majMessage.equalsIgnoreCase("500")) {
                                    Toast.makeText(TrackByRoute.this, "Some problem occured. Please try again", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if (TextUtils.equals(tag, "addReport")) {
                // Only a Status of 1 gives feedback. Any other status, an empty array or an
                // invalid body stays silent.
                try {
                    if (StringUtils.isJsonValid(successMessage)) {
                        JSONArray subArray = new JSONArray(successMessage);
                        if (subArray.length() != 0) {
                            for (int j = 0; j < subArray.length(); j++) {
                                JSONObject subObject = subArray.getJSONObject(j);

                                String status = subObject.getString("Status");
                                String majMessage = subObject.getString("Message");

                                if (status.equalsIgnoreCase("1")) {
                                    Toast.makeText(TrackByRoute.this, "Thanks for your feedback!", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if (TextUtils.equals(tag, "Getroutepolygondata")) {
                try {
                    if (StringUtils.isJsonValid(successMessage)) {
                        JSONArray serverArray = new JSONArray(successMessage);

                        System.out.println("MM_plyline_jsonresponse : " + successMessage);

                        // Caches the raw reply under POLYLINE before drawing, so later
                        // showBusMarkers calls reuse it instead of asking the server until onPause
                        // clears it.
                        EncryptedPreferences prefs = SessionHelper.getEncryptedPrefs(TrackByRoute.this);
                        SharedPreferences.Editor editor = prefs.preferences.edit();
                        editor.putString(prefs.encrypt("POLYLINE"), prefs.encrypt(successMessage + ""));
                        editor.apply();

                        if (serverArray.length() != 0) {

                            List<Routepolyline> listroutePolyline = new ArrayList<>();

                            for (int j = 0; j < serverArray.length(); j++) {
                                JSONObject explrObject = serverArray.getJSONObject(j);

                                Routepolyline routepolyline = new Routepolyline();

                                if (explrObject.has("routeid")) {
                                    routepolyline.setRouteid(explrObject.getString("routeid"));
                                }
                                if (explrObject.has("routename")) {
                                    routepolyline.setRoutename(explrObject.getString("routename"));
                                }
                                if (explrObject.has("Lattitude")) {
                                    routepolyline.setLattitude(explrObject.getString("Lattitude"));
                                }
                                if (explrObject.has("Longitude")) {
                                    routepolyline.setLongitude(explrObject.getString("Longitude"));
                                }
                                // Each entry with a color overwrites routeColor, so the whole line
                                // takes the colour of the last such entry.
                                if (explrObject.has("color")) {
                                    routepolyline.setColorr(explrObject.getString("color"));
                                    routeColor = explrObject.getString("color");
                                }
                                listroutePolyline.add(routepolyline);
                            }

                            // Points are joined in server order into one polyline.
                            // Double.parseDouble throws on a malformed coordinate, and the catch
                            // below then drops the whole line.
                            if (listroutePolyline.size() > 0) {
                                List<LatLng> points = new ArrayList<LatLng>();

                                for (int i = 0; i < listroutePolyline.size(); i++) {
                                    double lat = Double.parseDouble(listroutePolyline.get(i).getLattitude());
                                    double lng = Double.parseDouble(listroutePolyline.get(i).getLongitude());
                                    points.add(new LatLng(lat, lng));
                                }

                                drawPolyline(points);
                            }
                        }
                    } else {
                        // Only valid JSON reaches the cache above, so an error text is shown but
                        // not stored, and the next showBusMarkers call asks the server again.
                        Toast.makeText(TrackByRoute.this, successMessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    };

    /**
     * Confirmation shown after a successful favourite save. It inflates its own layout with no
     * parent and is cancelable, so the back key dismisses it.
     */
    public void showFavouriteDialog() {
        try {
            AlertDialog.Builder alertDialogMeassage = new AlertDialog.Builder(TrackByRoute.this);
            LayoutInflater factory = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View dialogLayout = factory.inflate(R.layout.favourite_alert_dailog, null);

            TextView txt = (TextView) dialogLayout.findViewById(R.id.txttext);
            txt.setText("Requested route has been set as favourites.");

            alertDialogMeassage.setView(dialogLayout);

            alertDialogMeassage.setCancelable(true);

            alertDialogMeassage.create().show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Bottom sheet where the user types a report about the route. A type from 1 to 6 picks the
     * hint and is sent as reporttype; any other type gives no hint and a submit button that does
     * nothing. The user and route ids are read when the sheet opens, not when it is submitted.
     */
    public void showReportDialog(final int type, String title) {
        try {
            final BottomSheetDialog dialog;
            dialog = new BottomSheetDialog(TrackByRoute.this);
            // The same layout serves every report type; only the title and the hint change.
            dialog.setContentView(R.layout.route_did_not_stop_alert_dailog);
            dialog.setCancelable(true);
            final Button btnSubmit = (Button) dialog.findViewById(R.id.btnsend);
            TextView txtTitle = (TextView) dialog.findViewById(R.id.txtTitle);
            txtTitle.setText(title);

            final EditText etRouteDidNotStop = (EditText) dialog.findViewById(R.id.conditionEtxt);

            if (type == 1) {
                etRouteDidNotStop.setHint("When and where (street & number)");
            } else if (type == 2) {
                etRouteDidNotStop.setHint("Please specify station where you found crowd.");
            } else if (type == 3) {
                etRouteDidNotStop.setHint("Which incident did happen?");
            } else if (type == 4) {
                etRouteDidNotStop.setHint("How would rate driver?");
            } else if (type == 5) {
                etRouteDidNotStop.setHint("How clean the bus was?");
            } else if (type == 6) {
                etRouteDidNotStop.setHint("Was temperature maintained in bus?");
            }

            final String userId = SessionHelper.getEncryptedPrefs(TrackByRoute.this).getString("USER_ID", "");
            final String routeId = SessionHelper.getEncryptedPrefs(TrackByRoute.this).getString("ROUTE_ID", "");

            btnSubmit.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {

                    // All six branches send the same addReport request and differ only in
                    // reporttype. If ViewUtils.isEmpty judges the field empty, a toast appears and
                    // the sheet stays open. A sent report closes the sheet at once, before any
                    // reply, and the outcome is shown later by requestCallback.
                    if (type == 1) {
                        if (!ViewUtils.isEmpty(etRouteDidNotStop)) {

                            // Set your parameters here
                            HashMap<String, String> params = new HashMap<>();
                            params.put("UserId", userId);
                            params.put("routeid", routeId);
                            params.put("reporttype", "1");
                            params.put("description", etRouteDidNotStop.getText().toString().trim());

                            System.out.println("GetBusTrackerDetails_test Parameters : " + params.toString());

                            new ApiClient(TrackByRoute.this).sendStringRequest(params, "https://transit-portal.example/Transistservice/addReport", "addReport", requestCallback);
                            dialog.dismiss();
                        } else {
                            Toast.makeText(TrackByRoute.this, "Please enter description", Toast.LENGTH_SHORT).show();
                        }
                    } else if (type == 2) {//Crowdeness
                        if (!ViewUtils.isEmpty(etRouteDidNotStop)) {

                            // Set your parameters here
                            HashMap<String, String> params = new HashMap<>();
                            params.put("UserId", userId);
                            params.put("routeid", routeId);
                            params.put("reporttype", "2");
                            params.put("description", etRouteDidNotStop.getText().toString().trim());

                            System.out.println("GetBusTrackerDetails_test Parameters : " + params.toString());

                            new ApiClient(TrackByRoute.this).sendStringRequest(params, "https://transit-portal.example/Transistservice/addReport", "addReport", requestCallback);
                            dialog.dismiss();
                        } else {
                            Toast.makeText(TrackByRoute.this, "Please enter description", Toast.LENGTH_SHORT).show();
                        }
                    } else if (type == 3) {//Incident Report
                        if (!ViewUtils.isEmpty(etRouteDidNotStop)) {

                            // Set your parameters here
                            HashMap<String, String> params = new HashMap<>();
                            params.put("UserId", userId);
                            params.put("routeid", routeId);
                            params.put("reporttype", "3");
                            params.put("description", etRouteDidNotStop.getText().toString().trim());

                            System.out.println("GetBusTrackerDetails_test Parameters : " + params.toString());

                            new ApiClient(TrackByRoute.this).sendStringRequest(params, "https://transit-portal.example/Transistservice/addReport", "addReport", requestCallback);
                            dialog.dismiss();
                        } else {
                            Toast.makeText(TrackByRoute.this, "Please enter description", Toast.LENGTH_SHORT).show();
                        }
                    } else if (type == 4) {//Driver rating
                        if (!ViewUtils.isEmpty(etRouteDidNotStop)) {

                            // Set your parameters here
                            HashMap<String, String> params = new HashMap<>();
                            params.put("UserId", userId);
                            params.put("routeid", routeId);
                            params.put("reporttype", "4");
                            params.put("description", etRouteDidNotStop.getText().toString().trim());

                            System.out.println("GetBusTrackerDetails_test Parameters : " + params.toString());

                            new ApiClient(TrackByRoute.this).sendStringRequest(params, "https://transit-portal.example/Transistservice/addReport", "addReport", requestCallback);
                            dialog.dismiss();
                        } else {
                            Toast.makeText(TrackByRoute.this, "Please enter description", Toast.LENGTH_SHORT).show();
                        }
                    } else if (type == 5) {//Cleanliness Report
                        if (!ViewUtils.isEmpty(etRouteDidNotStop)) {

                            // Set your parameters here
                            HashMap<String, String> params = new HashMap<>();
                            params.put("UserId", userId);
                            params.put("routeid", routeId);
                            params.put("reporttype", "5");
                            params.put("description", etRouteDidNotStop.getText().toString().trim());

                            System.out.println("GetBusTrackerDetails_test Parameters : " + params.toString());

                            new ApiClient(TrackByRoute.this).sendStringRequest(params, "https://transit-portal.example/Transistservice/addReport", "addReport", requestCallback);
                            dialog.dismiss();
                        } else {
                            Toast.makeText(TrackByRoute.this, "Please enter description", Toast.LENGTH_SHORT).show();
                        }
                    } else if (type == 6) {//Temperature Report
                        if (!ViewUtils.isEmpty(etRouteDidNotStop)) {

                            // Set your parameters here
                            HashMap<String, String> params = new HashMap<>();
                            params.put("UserId", userId);
                            params.put("routeid", routeId);
                            params.put("reporttype", "6");
                            params.put("description", etRouteDidNotStop.getText().toString().trim());

                            System.out.println("GetBusTrackerDetails_test Parameters : " + params.toString());

                            new ApiClient(TrackByRoute.this).sendStringRequest(params, "https://transit-portal.example/Transistservice/addReport", "addReport", requestCallback);
                            dialog.dismiss();
                        } else {
                            Toast.makeText(TrackByRoute.this, "Please enter description", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });

            dialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Requests the stop list and live position for the stored trip. Both TRIP_ID and
     * ROUTE_ARRIVE_TIME must be non-empty; otherwise nothing is sent and no reply arrives. Because
     * the countdown receiver clears refreshPending before calling here, timed polling then stops
     * until some other reply sets the flag.
     */
    public final void fetchBusTrackerDetails() {
        String trip_id = SessionHelper.getEncryptedPrefs(TrackByRoute.this).getString("TRIP_ID", "");
        System.out.println("tripid : " + trip_id);

        String arrival_time = SessionHelper.getEncryptedPrefs(TrackByRoute.this).getString("ROUTE_ARRIVE_TIME", "");
        System.out.println("arrival : " + arrival_time);

        if (!TextUtils.isEmpty(trip_id) && !TextUtils.isEmpty(arrival_time)) {
            // TripStatus is always sent as 1, and the stored arrival time is sent as
            // TripStartTime.
            HashMap<String, String> params = ViewUtils.paramsOf("TripId", trip_id, "TripStatus", "1");
            params.put("TripStartTime", arrival_time);

            System.out.println(ViewUtils.newBuilder("MM_GetBusTrackerDetails_test Parameters : ").append(params.toString()).toString());

            new ApiClient(TrackByRoute.this).sendStringRequest(params, "https://transit-portal.example/Transistservice/GetBusTrackerDetails_test", "GetBusTrackerDetails_test", requestCallback);
        }
    }

    /**
     * Static and handed the activity, it draws TrackRepository's stop list. The first pass adds
     * every stop marker and, when the bus is running, the bus marker; later passes only move the
     * bus marker. It then fits the camera once and draws the route line from the cached POLYLINE
     * preference or requests it. Any exception is printed and ends the call, skipping every step
     * after it.
     */
    public static void showBusMarkers(TrackByRoute trackByRoute) {
        try {
            float ZoomLevel = trackByRoute.googleMap.getCameraPosition().zoom;
            System.out.println("ZoomLevel : " + ZoomLevel);

            if (!(ZoomLevel <= 10)) {
                float currentZoom = trackByRoute.googleMap.getCameraPosition().zoom;
            }

            System.out.println("busTrackInfos : " + TrackRepository.getInstance().busTrackInfos.size());

            // The marker for stop 0 uses this one icon whatever the service type.
            BitmapDescriptor destilocation_marker = BitmapDescriptorFactory.fromResource(R.drawable.ic_desti_loc);

            BitmapDescriptor iBus_markerIcon = null;
            BitmapDescriptor iBus_bus_icon = null;
            BitmapDescriptor last_marker_icon = null;

            // BUS_SERVICE_TYPE picks one of several icon sets, compared case-insensitively; any
            // other value, including empty, falls to the last set. BUS_STATUS decides whether the
            // live bus is drawn.
            String serviceType = SessionHelper.getEncryptedPrefs(trackByRoute).getString("BUS_SERVICE_TYPE", "");
            String busStatus = SessionHelper.getEncryptedPrefs(trackByRoute).getString("BUS_STATUS", "");

            if (serviceType.equalsIgnoreCase("BRTS")) {
                iBus_markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_atal_city_bus);
                iBus_bus_icon = BitmapDescriptorFactory.fromResource(R.drawable.ic_atal_city_bus_stop);
                last_marker_icon = BitmapDescriptorFactory.fromResource(R.drawable.ic_ibus_bus);
            } else if (serviceType.equalsIgnoreCase("iBus Feeder")) {
                iBus_markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_ibus_feeder);
                iBus_bus_icon = BitmapDescriptorFactory.fromResource(R.drawable.ic_ibus_feeder_bus_stop);
                last_marker_icon = BitmapDescriptorFactory.fromResource(R.drawable.ic_ibus_feeder_bus);
            } else if (serviceType.equalsIgnoreCase("Atal City Bus")) {
                iBus_markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_ibus_bus);
                iBus_bus_icon = BitmapDescriptorFactory.fromResource(R.drawable.ic_ibus_bus_stop);
                last_marker_icon = BitmapDescriptorFactory.fromResource(R.drawable.ic_atal_city_bus);
            } else if (serviceType.equalsIgnoreCase("Atal City Bus (C.N.G)")) {
                iBus_markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_atal_city_bus_cng);
                iBus_bus_icon = BitmapDescriptorFactory.fromResource(R.drawable.ic_atal_city_bus_cng_stop);
                last_marker_icon = BitmapDescriptorFactory.fromResource(R.drawable.ic_atal_city_bus_cng);
            } else {
                iBus_markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.bus_station);
                iBus_bus_icon = BitmapDescriptorFactory.fromResource(R.drawable.ic_atal_city_bus_stop);
                last_marker_icon = BitmapDescriptorFactory.fromResource(R.drawable.ic_ibus_bus);
            }

            // The first pass is recognised by an empty markers list. Index 0 gets
            // destilocation_marker, the last index gets iBus_markerIcon and the rest get
            // iBus_bus_icon; with a single stop only the index 0 branch runs. The index 0 stop
            // marker is not added to markers, so it plays no part in this check or in the camera
            // fit.
            if (TrackRepository.getInstance().busTrackInfos != null && trackByRoute.markers.size() <= 0 && trackByRoute.googleMap != null) {
                for (int i = 0; i < TrackRepository.getInstance().busTrackInfos.size(); i++) {

                    String locationLat = TrackRepository.getInstance().busTrackInfos.get(i).getLocationLat();
                    String locationLong = TrackRepository.getInstance().busTrackInfos.get(i).getLocationLong();
                    String locationName = TrackRepository.getInstance().busTrackInfos.get(i).getLocationName();
                    // Double.valueOf throws on a malformed coordinate, which ends the whole method
                    // through the outer catch and leaves any markers added so far on the map.
                    LatLng latLng = new LatLng(Double.valueOf(locationLat), Double.valueOf(locationLong));

                    if (i == 0) {
                        trackByRoute.googleMap.addMarker(new MarkerOptions().icon(destilocation_marker).position(latLng).title(locationName));

                        // The live bus position comes from entry 0's Current fields, and this
                        // marker is kept in busMarker so later passes can move it.
                        if (busStatus.equalsIgnoreCase("Running")) {
                            //Show first bus
                            String currentLocationName = TrackRepository.getInstance().busTrackInfos.get(0).getCurrentLocationName();
                            String currentLat = TrackRepository.getInstance().busTrackInfos.get(0).getCurrentLat();
                            String currentLong = TrackRepository.getInstance().busTrackInfos.get(0).getCurrentLong();
                            LatLng latLngCurrent = new LatLng(Double.valueOf(currentLat), Double.valueOf(currentLong));

                            trackByRoute.busMarker = trackByRoute.googleMap.addMarker(new MarkerOptions().icon(last_marker_icon).position(latLngCurrent).title(currentLocationName));
                            trackByRoute.markers.add(trackByRoute.busMarker);
                        }
                    } else if (i == TrackRepository.getInstance().busTrackInfos.size() - 1) {
                        Marker marker = trackByRoute.googleMap.addMarker(new MarkerOptions().icon(iBus_markerIcon).position(latLng).title(locationName));

                        trackByRoute.markers.add(marker);
                    } else {
                        Marker marker = trackByRoute.googleMap.addMarker(
                                new MarkerOptions().position(latLng).title(locationName)
                                        .icon(iBus_bus_icon));

                        trackByRoute.markers.add(marker);
                    }
                }
            } else if (trackByRoute.googleMap != null && TrackRepository.getInstance().busTrackInfos != null && busStatus.equalsIgnoreCase("Running")) {
                String currentLocationName = TrackRepository.getInstance().busTrackInfos.get(0).getCurrentLocationName();
                String currentLat = TrackRepository.getInstance().busTrackInfos.get(0).getCurrentLat();
                String currentLong = TrackRepository.getInstance().busTrackInfos.get(0).getCurrentLong();
                LatLng latLngCurrent = new LatLng(Double.valueOf(currentLat), Double.valueOf(currentLong));

                if (trackByRoute.busMarker == null) {
                    trackByRoute.busMarker = trackByRoute.googleMap.addMarker(new MarkerOptions().title(currentLocationName).position(latLngCurrent).icon(last_marker_icon));
                } else {
                    trackByRoute.busMarker.remove();
                    trackByRoute.busMarker = trackByRoute.googleMap.addMarker(new MarkerOptions().title(currentLocationName).position(latLngCurrent).icon(last_marker_icon));
                }
            }

            // cameraFitState goes from 0 to 1 before the fit is tried, so the camera is fitted at
            // most once per activity, even when this attempt fails.
            if (trackByRoute.cameraFitState == 0) {
                trackByRoute.cameraFitState = 1;

                // Bounds of all markers, longitudes taking the shorter way around the globe
                double minLatitude = Double.POSITIVE_INFINITY;
                double maxLatitude = Double.NEGATIVE_INFINITY;
                double startIncludeLongitude = Double.NaN;
                double endIncludeLongitude = Double.NaN;

                // Latitudes take a plain min and max. Longitudes grow an arc that may cross 180
                // degrees, and a point outside it extends whichever end needs the smaller step.
                // Example: arc 170..170 and point -170 give shortDistance = (170+170+360)%360 =
                // 340 and longDistance = (-170-170+360)%360 = 20, so end becomes -170 and the arc
                // 170..-170 spans 20 degrees.
                for (Marker marker : trackByRoute.markers) {
                    LatLng point = marker.getPosition();
                    minLatitude = Math.min(minLatitude, point.latitude);
                    maxLatitude = Math.max(maxLatitude, point.latitude);
                    double longitude = point.longitude;
                    if (Double.isNaN(startIncludeLongitude)) {
                        startIncludeLongitude = longitude;
                        endIncludeLongitude = longitude;
                    } else {
                        // When start is greater than end, the arc wraps past 180 degrees, so a
                        // point lies inside if it is at or east of start, or at or west of end.
                        // For example, 175 lies inside 170..-170.
                        boolean included = (startIncludeLongitude <= endIncludeLongitude)
                                ? (startIncludeLongitude <= longitude && longitude <= endIncludeLongitude)
                                : (startIncludeLongitude <= longitude || longitude <= endIncludeLongitude);
                        if (!included) {
                            double shortDistance = (startIncludeLongitude -
                                    longitude + 360) % 360;
                            double longDistance = (longitude -
                                    endIncludeLongitude + 360) % 360;
                            if (shortDistance < longDistance) {
                                startIncludeLongitude = longitude;
                            } else {
                                endIncludeLongitude = longitude;
                            }
                        }
                    }
                }
                // With an empty markers list the check throws. The outer catch swallows it, and
                // the route-line step below is skipped for that call.
                Preconditions.checkState(!Double.isNaN(startIncludeLongitude), "no included points");

                // Southwest and northeast corners come from the arc; a southwest longitude above
                // the northeast one makes LatLngBounds span 180 degrees. The 80 is padding in
                // pixels around the bounds.
                CameraUpdate update = CameraUpdateFactory.newLatLngBounds(new LatLngBounds(
                                new LatLng(minLatitude, startIncludeLongitude),
                                new LatLng(maxLatitude, endIncludeLongitude)),
                        80);

                trackByRoute.googleMap.moveCamera(update);
            }

            String jSonString = SessionHelper.getEncryptedPrefs(trackByRoute).getString("POLYLINE", "");
            String routeId = SessionHelper.getEncryptedPrefs(trackByRoute).getString("ROUTE_ID", "");

            System.out.println("MM_Polyline_0 : " + jSonString);

            // An empty POLYLINE preference means nothing is cached yet or onPause cleared it. In
            // that case the server is asked, and requestCallback caches and draws the reply;
            // otherwise the cached text is parsed in the same way as that reply.
            if (jSonString.equalsIgnoreCase("")) {
                HashMap<String, String> params = new HashMap<>();
                params.put("routeid", routeId);

                System.out.println("Getroutepolygondata Parameters : " + params.toString());

                new ApiClient(trackByRoute).sendStringRequest(params, "https://transit-portal.example/Transistservice/Getroutepolygondata", "Getroutepolygondata", trackByRoute.requestCallback);
            } else {
                try {
                    if (StringUtils.isJsonValid(jSonString)) {
                        JSONArray serverArray = new JSONArray(jSonString);

                        System.out.println("MM_plyline_jsonlocalresponse : " + jSonString);

                        if (serverArray.length() != 0) {

                            List<Routepolyline> listroutePolyline = new ArrayList<>();

                            for (int j = 0; j < serverArray.length(); j++) {
                                JSONObject explrObject = serverArray.getJSONObject(j);

                                Routepolyline routepolyline = new Routepolyline();

                                if (explrObject.has("routeid")) {
                                    routepolyline.setRouteid(explrObject.getString("routeid"));
                                }
                                if (explrObject.has("routename")) {
                                    routepolyline.setRoutename(explrObject.getString("routename"));
                                }
                                if (explrObject.has("Lattitude")) {
                                    routepolyline.setLattitude(explrObject.getString("Lattitude"));
                                }
                                if (explrObject.has("Longitude")) {
                                    routepolyline.setLongitude(explrObject.getString("Longitude"));
                                }
                                if (explrObject.has("color")) {
                                    routepolyline.setColorr(explrObject.getString("color"));
                                    // Same parsing as the Getroutepolygondata branch of
                                    // requestCallback, here setting routeColor on the passed
                                    // activity.
                                    trackByRoute.routeColor = explrObject.getString("color");
                                }
                                listroutePolyline.add(routepolyline);
                            }

                            if (listroutePolyline.size() > 0) {
                                List<LatLng> points = new ArrayList<LatLng>();

                                for (int i = 0; i < listroutePolyline.size(); i++) {
                                    double lat = Double.parseDouble(listroutePolyline.get(i).getLattitude());
                                    double lng = Double.parseDouble(listroutePolyline.get(i).getLongitude());
                                    points.add(new LatLng(lat, lng));
                                }

                                trackByRoute.drawPolyline(points);
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Marker list from showBusMarkers' first pass: its emptiness marks that pass, and its contents
     * feed the camera fit.
     */
    public ArrayList<Marker> markers = new ArrayList<>();
    /**
     * Current live-bus marker; later passes remove it and store its replacement here.
     */
    public Marker busMarker = null;
    /**
     * 0 until the first camera fit is tried, then 1 for the rest of the activity's life.
     */
    public int cameraFitState = 0;

    /**
     * Looks up the views and wires the back, report, favourite and share buttons. It fills the
     * route name and vehicle number from preferences, then asks for the map and sends the first
     * trip-details request. Any exception during setup shows a toast and leaves the screen partly
     * wired.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trackbyroute);

        try {
            busListView = (ListView) findViewById(R.id.crosslist);
            infoIcon = (ImageView) findViewById(R.id.img_info);
            favouriteIcon = (ImageView) findViewById(R.id.favouriteBtn);
            backIcon = (ImageView) findViewById(R.id.img_back);
            shareIcon = (ImageView) findViewById(R.id.shareBtn);
            routeNameView = (TextView) findViewById(R.id.routeNameTxt);
            vehicleNoView = (TextView) findViewById(R.id.vehicleNoTxt);
            routeTitleView = (TextView) findViewById(R.id.tvroutename);

            backIcon.setOnClickListener(backClickListener);

            slidingLayout = (SlidingUpPanelLayout) findViewById(R.id.sliding_layout);
            if (slidingLayout != null) {
                // The panel opens at its anchor, halfway through its travel.
                slidingLayout.setAnchorPoint(0.5f);
                slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
            }

            infoIcon.setVisibility(View.INVISIBLE);

            // Opens a bottom sheet with six report entries; each entry's listener receives the
            // activity and the sheet.
            infoIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        final BottomSheetDialog dialog;
                        dialog = new BottomSheetDialog(TrackByRoute.this);
                        dialog.setContentView(R.layout.routeconditions_alert_dailog);
                        dialog.setCancelable(true);

                        final LinearLayout lnroutedidnotstop = (LinearLayout) dialog.findViewById(R.id.lnroutedidnotstop);
                        final LinearLayout crowdednessBtn = (LinearLayout) dialog.findViewById(R.id.crowdednessBtn);
                        final LinearLayout incidentBtn = (LinearLayout) dialog.findViewById(R.id.incidentBtn);
                        final LinearLayout driverRatingBtn = (LinearLayout) dialog.findViewById(R.id.driveratingBtn);
                        final LinearLayout cleanlinessBtn = (LinearLayout) dialog.findViewById(R.id.cleanlinessBtn);
                        final LinearLayout temperatureBtn = (LinearLayout) dialog.findViewById(R.id.temperatureBtn);

                        lnroutedidnotstop.setOnClickListener(new RouteStopReportClickListener(TrackByRoute.this, dialog));

                        crowdednessBtn.setOnClickListener(new CrowdednessReportClickListener(TrackByRoute.this, dialog));

                        incidentBtn.setOnClickListener(new IncidentReportClickListener(TrackByRoute.this, dialog));

                        driverRatingBtn.setOnClickListener(new TrackByRouteRatingClickListener(TrackByRoute.this, dialog));

                        cleanlinessBtn.setOnClickListener(new CleanlinessReportClickListener(TrackByRoute.this, dialog));

                        temperatureBtn.setOnClickListener(new TemperatureReportClickListener(TrackByRoute.this, dialog));

                        dialog.show();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

            String isFavourite = SessionHelper.getEncryptedPrefs(this).getString("IS_ROUTE_FAVOURITE", "");
            // A stored 1 shows the saved icon from the start.
            if (TextUtils.equals(isFavourite, "1")) {
                favouriteIcon.setImageResource(R.drawable.ic_favourites);
            }

            favouriteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String isRouteFavourite = SessionHelper.getEncryptedPrefs(TrackByRoute.this).getString("IS_ROUTE_FAVOURITE", "");

                    System.out.println("IS FAVOURITE : " + isRouteFavourite);

                    // Only 0 or an empty value sends the save request, and only when both a user
                    // id and a route id are stored. Any other non-empty value reaches the else
                    // branch and shows the already-saved toast.
                    if (TextUtils.equals(isRouteFavourite.trim(), "0") || TextUtils.isEmpty(isRouteFavourite)) {
                        String userId = SessionHelper.getEncryptedPrefs(TrackByRoute.this).getString("USER_ID", "");
                        String routeId = SessionHelper.getEncryptedPrefs(TrackByRoute.this).getString("ROUTE_ID", "");

                        ViewUtils.printJoined("userId : ", userId, " routeId : ", routeId, System.out);

                        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(routeId)) {
                            // Sent with mode insert; the reply is handled in the
                            // SetFavouriteRoutes branch of requestCallback.
                            HashMap<String, String> params = ViewUtils.paramsOf("mode", "insert", "UserId", userId);
                            params.put("routeid", routeId);

                            System.out.println(ViewUtils.newBuilder("GetBusTrackerDetails_test Parameters : ").append(params.toString()).toString());

                            new ApiClient(TrackByRoute.this).sendStringRequest(params, "https://transit-portal.example/Transistservice/SetFavouriteRoutes", "SetFavouriteRoutes", requestCallback);
                        }
                    } else if (TextUtils.equals(isRouteFavourite.trim(), "1") || !TextUtils.isEmpty(isRouteFavourite)) {
                        Toast.makeText(TrackByRoute.this, "Route already saved as favourite", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            shareIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sharing is not implemented
                }
            });

            String routeName = SessionHelper.getEncryptedPrefs(this).getString("ROUTE_NAME", "");
            String vehicleNo = SessionHelper.getEncryptedPrefs(this).getString("VEHICLE_NUMBER", "");
            // An empty stored name or number leaves the layout's own text in place.
            if (!TextUtils.isEmpty(routeName)) {
                routeNameView.setText(routeName);
                routeTitleView.setText(routeName);
            }

            if (!TextUtils.isEmpty(vehicleNo)) {
                vehicleNoView.setText(vehicleNo);
            }

            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.trackByRouteMap);
            // getMapAsync calls onMapReady later. The trip-details request below is sent right
            // away, without waiting for the map.
            mapFragment.getMapAsync(this);

            fetchBusTrackerDetails();

            String checkScreen = SessionHelper.getEncryptedPrefs(this).getString("CHEKSCREEN", "");
            // The favourite button is hidden when the user came from the timing screen.
            if (checkScreen.equalsIgnoreCase("BusTimming")) {
                favouriteIcon.setVisibility(View.GONE);
            } else {
                favouriteIcon.setVisibility(View.VISIBLE);
            }

            slidingLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {

                @Override
                public void onPanelSlide(View panel, float slideOffset) {
                    Log.i("TrackByRoute", "onPanelSlide, offset " + slideOffset);
                }

                @Override
                public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                    Log.i("TrackByRoute", "onPanelStateChanged " + newState);
                }
            });

            // Tapping the faded area collapses the panel.
            slidingLayout.setFadeOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }
            });

            checkScreen = SessionHelper.getEncryptedPrefs(this).getString("CHEKSCREEN", "");
            if (checkScreen.equalsIgnoreCase("BusTimming")) {
                favouriteIcon.setVisibility(View.GONE);
            } else {
                favouriteIcon.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            Toast.makeText(this, "exception", Toast.LENGTH_SHORT).show();
            ex.printStackTrace();
        }
    }

    /**
     * Adds one line through the points in order, 6 pixels wide, in routeColor. Color.parseColor
     * throws on an empty or malformed colour, and the catch then drops the line. googleMap must
     * already be set.
     */
    public void drawPolyline(List<LatLng> points) {
        try {

            PolylineOptions options = new PolylineOptions();
            options.color(Color.parseColor(routeColor));
            options.width(6.0f);

            for (LatLng point : points) {
                options.add(point);
            }

            googleMap.addPolyline(options);

            // Bounds of the route; computed but not applied to the camera
            double minLatitude = Double.POSITIVE_INFINITY;
            double maxLatitude = Double.NEGATIVE_INFINITY;
            double startIncludeLongitude = Double.NaN;
            double endIncludeLongitude = Double.NaN;
            // Same arc-growing longitude logic as the camera fit in showBusMarkers.
            for (LatLng point : points) {
                minLatitude = Math.min(minLatitude, point.latitude);
                maxLatitude = Math.max(maxLatitude, point.latitude);
                double longitude = point.longitude;
                if (Double.isNaN(startIncludeLongitude)) {
                    startIncludeLongitude = longitude;
                    endIncludeLongitude = longitude;
                } else {
                    boolean included = (startIncludeLongitude <= endIncludeLongitude)
                            ? (startIncludeLongitude <= longitude && longitude <= endIncludeLongitude)
                            : (startIncludeLongitude <= longitude || longitude <= endIncludeLongitude);
                    if (!included) {
                        double shortDistance = (startIncludeLongitude -
                                longitude + 360) % 360;
                        double longDistance = (longitude -
                                endIncludeLongitude + 360) % 360;
                        if (shortDistance < longDistance) {
                            startIncludeLongitude = longitude;
                        } else {
                            endIncludeLongitude = longitude;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Stops the countdown service and unregisters its receiver, so no fetch starts while the
     * screen is paused. It also clears the cached route line, so the next showBusMarkers call asks
     * the server again. The unregister relies on the registration made in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopService(new Intent(this, RefreshViewsService.class));
        unregisterReceiver(countdownReceiver);

        EncryptedPreferences prefs = SessionHelper.getEncryptedPrefs(TrackByRoute.this);
        SharedPreferences.Editor editor = prefs.preferences.edit();
        editor.putString(prefs.encrypt("POLYLINE"), prefs.encrypt(""));
        editor.apply();
    }

    /**
     * Pairs with onPause: each time the screen comes back to the front, the service is started and
     * the receiver registered for its countdown action.
     */
    @Override
    public void onResume() {
        super.onResume();
        startService(new Intent(this, RefreshViewsService.class));
        registerReceiver(countdownReceiver, new IntentFilter("nmmt.tracker.com.nmmc.countdown_br"));
    }

    /**
     * Stores the map for showBusMarkers and drawPolyline, applies the raw style resource, and
     * turns off the compass and zoom buttons. A style that cannot be parsed or found is only
     * logged.
     */
    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;

        try {
            boolean success = googleMap.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                            this, R.raw.map_style));

            if (!success) {
                Log.e("TrackByRoute", "Style parsing failed.");
            }
        } catch (Resources.NotFoundException ex) {
            Log.e("TrackByRoute", "Can't find style. Error: ", ex);
        }

        if (googleMap != null) {
            googleMap.getUiSettings().setCompassEnabled(false);
            googleMap.getUiSettings().setZoomControlsEnabled(false);
        }
    }

    /**
     * Location updates are not used; this callback and the three after it do nothing.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }
}
