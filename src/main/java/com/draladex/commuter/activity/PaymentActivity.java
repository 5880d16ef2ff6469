/*
 * Runs a BRTS ticket purchase as a chain of steps kept in this activity's fields. The steps are:
 * stations chosen through a result-returning picker, a route loaded for the pair and picked from a
 * list, a passenger count from 1 to 8, a fare request, and a purchase request whose payment page
 * opens in PaymentWebActivity. Every change of station, route or passenger count calls resetFare,
 * so the pay button asks for a fare again, and purchase is reached only while totalFare is
 * non-empty. In trip mode routeId comes from the trip and loadRoutes is never called.
 */
package com.draladex.commuter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.draladex.R;
import com.draladex.commuter.api.bean.InsertPurchageRequestModal;
import com.draladex.commuter.api.bean.InsertPurchageResponseModal;
import com.draladex.commuter.api.bean.RMTSStationsList;
import com.draladex.commuter.api.bean.RouteListModal;
import com.draladex.commuter.api.bean.TicketFareDetailsModal;
import com.draladex.commuter.api.bean.TripInfo;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

import app.adapter.RouteListAdapter2;
import app.api.ApiClient;
import app.api.JsonApiRequest;
import app.api.JsonPostTask;
import app.api.ParamMapFactory;
import app.api.RouteManager;
import app.listeners.BaseLocalizedActivity;
import app.listeners.FareApiListener;
import app.listeners.FavouriteToggleListener;
import app.listeners.PaymentResultListener2;
import app.util.AppUtils;
import app.util.SessionHelper;
import app.util.ToastHelper;
import app.util.result.IntentResultDispatcher;
import common.helper.ViewUtils;

/**
 * BRTS ticket booking: from/to stations, route, passengers, fare, then online payment and the QR.
 * Opened bare (booking hub), with a saved pair ("From" = "Favourite") or with a running trip's
 * stops ("Key", from TripDetailsActivity), whose stops are then picked on StopsListActivity.
 */
public class PaymentActivity extends BaseLocalizedActivity implements View.OnClickListener {

    /**
     * Chosen stations, null until picked. toStation is set back to null when it has the same ID as
     * fromStation.
     */
    public RMTSStationsList fromStation, toStation;
    public TextView fromStationName, toStationName, totalFareText, payButton, passengerCountText;
    public RecyclerView routeRecyclerView;
    public ProgressBar progressBar;
    public View fareLayout;
    public CheckBox favouriteCheckBox;
    /**
     * An empty totalFare means no fare is known for the current choice. favouriteKey is set only
     * when the screen opens from a saved pair. The two schedule times come from the selected route
     * and are sent with the purchase.
     */
    public String totalFare = "", favouriteKey = "", routeId = "", pickupLocationSchTime = "", tripSchTime = "";
    /**
     * Ticket quantity, kept between 1 and 8 by the plus and minus buttons. It is sent as TicketQty
     * and as the quantity of the single fare line.
     */
    public int passengers = 1;
    /**
     * True when the screen is opened with a trip's stops. Picking then uses StopsListActivity, and
     * routeId stays the trip's route.
     */
    public boolean tripBooking;
    public ArrayList<RouteListModal.RouteList> routeList;
    /**
     * Purchase results. The first entry supplies the payment, success and failure URLs.
     */
    public ArrayList<InsertPurchageResponseModal.InsertPurchageResponse> qrResults;

    /**
     * Gate for route loading and the pay button: true only when both stations are set.
     */
    public static boolean hasBothStations(PaymentActivity activity) {
        return activity.fromStation != null && activity.toStation != null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText(R.string.book_ticket);
        fromStationName = findViewById(R.id.tv_PaymentActivity_FromStationName);
        toStationName = findViewById(R.id.tv_PaymentActivity_ToStationName);
        routeRecyclerView = findViewById(R.id.rv_PaymentActivity_BrtsRouteList);
        passengerCountText = findViewById(R.id.tv_PaymentActivity_PassengerCount);
        totalFareText = findViewById(R.id.tv_PaymentActivity_TotalFare);
        fareLayout = findViewById(R.id.ll_PaymentActivity_FareLayout);
        progressBar = findViewById(R.id.pb_PaymentActivity_Progress);
        payButton = findViewById(R.id.tv_PaymentActivity_PayBtn);
        favouriteCheckBox = findViewById(R.id.cb_PaymentActivity_IsFavourite);
        // Nothing is loading and no route is known yet, so the progress bar and the route list
        // start hidden.
        progressBar.setVisibility(View.GONE);
        routeRecyclerView.setVisibility(View.GONE);
        ViewUtils.applyLinearLayout(1, false, routeRecyclerView);
        int[] clickable = {R.id.img_back, R.id.ll_PaymentActivity_FromStationBtn, R.id.ll_PaymentActivity_ToStationBtn,
                R.id.iv_PaymentActivity_Minus, R.id.iv_PaymentActivity_Plus, R.id.tv_PaymentActivity_PayBtn};
        for (int id : clickable) {
            findViewById(id).setOnClickListener(this);
        }
        favouriteCheckBox.setOnCheckedChangeListener(new FavouriteToggleListener(this));
        // Puts the pay button on its get-fare text and hides the fare area until a fare is
        // fetched.
        resetFare();

        // The cast is unchecked. A missing or empty list falls through to the favourite check, and
        // with neither extra the screen starts with no stations.
        ArrayList<TripInfo> trip = (ArrayList<TripInfo>) getIntent().getSerializableExtra("Key");
        if (trip != null && !trip.isEmpty()) {
            // The trip's stops not yet passed are the ones a ticket can be bought between.
            tripBooking = true;
            // The route id is taken from the first stop. loadRoutes is never called in this mode,
            // so this value is the one that getFare and purchase send.
            routeId = String.valueOf(trip.get(0).getRouteid());
            ArrayList<TripInfo> ahead = new ArrayList<>();
            for (TripInfo stop : trip) {
                // Stops whose covered flag is 1 are dropped. For example, stops A(1), B(0) and
                // C(0) leave B and C to choose from.
                if (stop.getIscovered() != 1) {
                    ahead.add(stop);
                }
            }
            // Both RouteManager fields get the same list object, so a change made through one
            // shows through the other.
            RouteManager.getInstance().stops = ahead;
            RouteManager.getInstance().trips = ahead;
        } else if (TextUtils.equals(getIntent().getStringExtra("From"), "Favourite")) {
            favouriteKey = "Favourite";
            // Either extra may be missing. setStations then leaves that side empty and loads
            // routes only when both stations are present and differ.
            setStations((RMTSStationsList) getIntent().getSerializableExtra("FromStationDetails"),
                    (RMTSStationsList) getIntent().getSerializableExtra("ToStationDetails"));
            if (hasBothStations(this)) {
                // FavouriteToggleListener is attached above, before this call, so it also receives
                // this change.
                favouriteCheckBox.setChecked(true);
            }
        }
    }

    /**
     * Single place where stations change. It updates both names and clears the fare, then checks
     * the pair. When both stations have the same ID, the to-station is dropped by calling itself
     * with null, and that call stops at once because the pair is no longer complete. For example,
     * from 12 and to 12 leaves only the from side shown. In booking-hub mode a valid pair starts
     * loadRoutes.
     */
    public void setStations(RMTSStationsList from, RMTSStationsList to) {
        fromStation = from;
        toStation = to;
        fromStationName.setText(from == null ? "" : from.getStationName());
        toStationName.setText(to == null ? "" : to.getStationName());
        resetFare();
        if (hasBothStations(this)) {
            if (TextUtils.equals(from.getStationID(), to.getStationID())) {
                ToastHelper.showToast(this, getString(R.string.from_and_to_cant_same));
                setStations(from, null);
            } else if (!tripBooking) {
                loadRoutes();
            }
        }
    }

    /**
     * Converts a trip stop into the station type the rest of the screen uses. Only the ID and name
     * are copied.
     */
    public static RMTSStationsList toStation(TripInfo stop) {
        RMTSStationsList station = new RMTSStationsList();
        station.setStationID(stop.getStationid());
        station.setStationName(stop.getStopname());
        return station;
    }

    /** A changed choice needs a new fare before paying. */
    public void resetFare() {
        totalFare = "";
        fareLayout.setVisibility(View.GONE);
        payButton.setText(R.string.getfare);
    }

    /**
     * Fetches routes for the current pair, so both stations must be set. routeId is cleared and
     * the list hidden first, so a route from an earlier pair can't be sent while the new answer is
     * pending.
     */
    public void loadRoutes() {
        routeId = "";
        routeRecyclerView.setVisibility(View.GONE);
        HashMap<String, String> params = ViewUtils.paramsOf("Username", "YOUR_API_USERNAME", "Password", "YOUR_API_PASSWORD");
        params.put("TransportID", "3");
        params.put("FromStationID", fromStation.getStationID());
        params.put("ToStationID", toStation.getStationID());
        // The language code is sent upper-cased, so a code en goes out as EN.
        params.put("strLan", ParamMapFactory.getLanguageCode().toUpperCase());
        new ApiClient(this).sendStringRequest(params, "https://api.transit.example/V3/AFCS_API/MobileAPI/GetRoute", "GetRoute",
                new ApiClient.StringCallback() {
                    @Override
                    public void onSuccess(String response, String tag) {
                        RouteListModal data = new Gson().fromJson(response, RouteListModal.class);
                        // routeList is replaced before the check below, so this happens even when
                        // the answer is a failure.
                        routeList = data.getData();
                        // On failure the list stays hidden from the clearing above and routeId
                        // stays empty, so the pay button keeps asking for a route.
                        if (data.getStatusCode() != 200 || routeList == null || routeList.isEmpty()) {
                            ToastHelper.showToast(PaymentActivity.this, getString(R.string.data_not_found));
                            return;
                        }
                        routeRecyclerView.setAdapter(new RouteListAdapter2(PaymentActivity.this, routeList, new RouteListAdapter2.RouteSelectListener() {
                            @Override
                            public void onRouteSelected(int position) {
                                // Only the tapped row ends up selected. For example, tapping
                                // position 2 of 4 clears rows 0, 1 and 3.
                                for (int i = 0; i < routeList.size(); i++) {
                                    routeList.get(i).setSelected(i == position);
                                }
                                routeId = routeList.get(position).getRouteID();
                                pickupLocationSchTime = routeList.get(position).getPickupLocationschTime();
                                tripSchTime = routeList.get(position).getTripSchTime();
                                // A new route can change the fare, so the old fare is discarded.
                                resetFare();
                            }
                        }));
                        routeRecyclerView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(String message, String tag) {
                        ToastHelper.showToast(PaymentActivity.this, message);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_PaymentActivity_FromStationBtn:
            case R.id.ll_PaymentActivity_ToStationBtn:
                pickStation(v.getId() == R.id.ll_PaymentActivity_FromStationBtn);
                break;
            case R.id.iv_PaymentActivity_Minus:
            case R.id.iv_PaymentActivity_Plus:
                // Clamped to 1..8: plus at 8 gives min(8, 9) = 8, and minus at 1 gives max(1, 0) =
                // 1. Any press resets the fare, because the fare request carries the count.
                passengers = Math.max(1, Math.min(8, passengers + (v.getId() == R.id.iv_PaymentActivity_Plus ? 1 : -1)));
                passengerCountText.setText(String.valueOf(passengers));
                resetFare();
                break;
            case R.id.tv_PaymentActivity_PayBtn:
                // The checks run in order, and each press advances at most one step. With
                // everything chosen, the first press fetches the fare and a later press makes the
                // purchase.
                if (!hasBothStations(this)) {
                    // Names the from stop when it is missing, otherwise the to stop.
                    ToastHelper.showToast(this, getString(fromStation == null ? R.string.select_from_stop : R.string.select_to_stop));
                } else if (TextUtils.isEmpty(routeId)) {
                    ToastHelper.showToast(this, getString(R.string.select_route));
                } else if (TextUtils.isEmpty(totalFare)) {
                    getFare();
                } else if (SessionHelper.isLoggedOut(this)) {
                    ToastHelper.showToast(this, getString(R.string.login_first));
                } else {
                    purchase();
                }
                break;
        }
    }

    /**
     * Opens the picker for one side through IntentResultDispatcher, whose callback runs only for
     * an OK result with data. The chosen station replaces only that side, and setStations checks
     * the pair again. In trip mode the current from-station ID is passed along, or an empty string
     * when none is set.
     */
    public void pickStation(final boolean from) {
        Intent intent;
        if (tripBooking) {
            intent = new Intent(this, StopsListActivity.class).putExtra("key", from ? "fromSource" : "toSource")
                    .putExtra("fromstationid", fromStation == null ? "" : fromStation.getStationID());
        } else {
            intent = new Intent(this, RajkotStopsListActivity.class).putExtra("from", from ? "from" : "to").putExtra("Type", "brts");
        }
        new IntentResultDispatcher(this, intent, new IntentResultDispatcher.ActivityResultCallback() {
            @Override
            public void onResult(Intent data) {
                // Trip mode returns a TripInfo under city_name, which is converted with toStation.
                // The station list returns an RMTSStationsList under stopsForFilter.
                RMTSStationsList station = tripBooking ? toStation((TripInfo) data.getSerializableExtra("city_name"))
                        : (RMTSStationsList) data.getSerializableExtra("stopsForFilter");
                if (from) {
                    setStations(station, toStation);
                } else {
                    setStations(fromStation, station);
                }
            }
        }).show(getSupportFragmentManager(), "");
    }

    /**
     * Requests the fare for the selected route, both stations and the passenger count. Ticket
     * category 1 matches the single fare line that purchase sends, and FareApiListener handles the
     * reply. If building the JSON fails, the trace is printed and no request goes out.
     */
    public void getFare() {
        try {
            JSONObject body = new JSONObject();
            body.put("Username", "YOUR_API_USERNAME");
            body.put("Password", "YOUR_API_PASSWORD");
            body.put("RouteID", routeId);
            body.put("FromStationID", fromStation.getStationID());
            body.put("ToStationID", toStation.getStationID());
            body.put("TicketCategory", "1");
            body.put("TicketQty", String.valueOf(passengers));
            body.put("intTransportID", "3");
            new JsonApiRequest(this, body, "https://api.transit.example/V3/AFCS_API/MobileAPI/GetFare", "GetFare", progressBar)
                    .execute(new FareApiListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the purchase from the stations, route, fare and schedule times, plus the user's
     * details read from encrypted preferences, each defaulting to empty when absent. The station
     * and route IDs must be numeric strings, because they are parsed with Integer.valueOf.
     */
    public void purchase() {
        InsertPurchageRequestModal request = new InsertPurchageRequestModal();
        request.setUsername("YOUR_API_USERNAME");
        request.setPassword("YOUR_API_PASSWORD");
        request.setFromStationID(Integer.valueOf(fromStation.getStationID()));
        request.setToStationID(Integer.valueOf(toStation.getStationID()));
        request.setRouteID(Integer.valueOf(routeId));
        request.setUserID(SessionHelper.getEncryptedPrefs(this).getString("USERID", ""));
        request.setName(SessionHelper.getEncryptedPrefs(this).getString("USER_FIRSTNAME", ""));
        request.setMobileNo(SessionHelper.getEncryptedPrefs(this).getString("USER_MOBILE_NO", ""));
        request.setEmailId(SessionHelper.getEncryptedPrefs(this).getString("USER_EMAIL", ""));
        request.setFromLocation(fromStation.getStationName());
        request.setToLocation(toStation.getStationName());
        request.setTotalAmount(totalFare);
        request.setDeviceId(AppUtils.getDeviceId(this));
        request.setIntTransportID(3);
        request.setPickupLocationschTime(pickupLocationSchTime);
        request.setTripSchTime(tripSchTime);
        // One fare line: category 1 with the passenger count, the same category and quantity the
        // fare was requested for.
        ArrayList<TicketFareDetailsModal> fares = new ArrayList<>();
        TicketFareDetailsModal adults = new TicketFareDetailsModal();
        adults.setTicketCategoryID(1);
        adults.setQty(passengers);
        fares.add(adults);
        request.setTicketFareDetail(fares);
        try {
            new JsonPostTask(this, "https://api.transit.example/V3/AFCS_API/MobileAPI/InsertPurchaseMobileTicket",
                    new JSONObject(new Gson().toJson(request)), progressBar, new JsonPostTask.JsonPostCallback() {
                @Override
                public void onSuccess(String response, String tag) {
                    InsertPurchageResponseModal modal = new Gson().fromJson(response, InsertPurchageResponseModal.class);
                    // Continues only when there is a success flag, at least one result and a
                    // non-empty payment URL in the first result. Otherwise the server's message is
                    // shown, or a fixed text when nothing was parsed.
                    if (modal == null || !modal.isIssuccess() || modal.getData() == null || modal.getData().isEmpty()
                            || TextUtils.isEmpty(modal.getData().get(0).getPaymentURL())) {
                        ToastHelper.showToast(PaymentActivity.this, modal == null ? getString(R.string.response_not_found) : modal.getMessage());
                        return;
                    }
                    // Stored on the activity before the payment page is opened.
                    qrResults = modal.getData();
                    // The first result's payment, success and failure URLs go to the payment page.
                    // Its returned data goes to PaymentResultListener2, but only for an OK result
                    // with data.
                    new IntentResultDispatcher(PaymentActivity.this, new Intent(PaymentActivity.this, PaymentWebActivity.class)
                            .putExtra("paymentUrl", qrResults.get(0).getPaymentURL())
                            .putExtra("Surl", qrResults.get(0).getSURL())
                            .putExtra("Furl", qrResults.get(0).getFURL()),
                            new PaymentResultListener2(PaymentActivity.this)).show(getSupportFragmentManager(), "");
                }

                @Override
                public void onError(String tag, String message) {
                    Toast.makeText(PaymentActivity.this, R.string.response_not_found, Toast.LENGTH_SHORT).show();
                }
            }).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
