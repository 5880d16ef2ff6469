/*
 * Lets the user pick a from stop, a to stop and optional service types, then starts the route
 * search between the two stops. Each picker is opened through an IntentResultDispatcher, and its
 * callback writes the picked value into the shared fields fromStation, toStation, selectedServices
 * and serviceIds, which the search, swap and favourite buttons then read. A search validates both
 * stops and saves their names in the encrypted preferences. It then starts
 * SearchRouteBetweenStationsActivity and resets the form. onResume asks the server for recent
 * searches while none are held, and the announcement banner is driven by the EmergencyMessages
 * callback onResult.
 */
package com.draladex.commuter.activity.bus_between_two_location;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ParamMapFactory;
import app.emergency.EmergencyMessages;
import app.api.ApiClient;
import app.listeners.BaseLocalizedActivity;
import app.route.between.stations.FavouriteRouteListener;
import app.route.between.stations.RecentSearchListener;
import app.util.AppUtils;
import app.util.EncryptedPreferences;
import app.util.SessionHelper;
import app.util.result.IntentResultDispatcher;

import com.google.android.gms.maps.model.LatLng;
import com.draladex.R;
import com.draladex.commuter.api.bean.EmergencyMessageInfo;
import com.draladex.commuter.api.bean.FavouriteItemResponse;
import com.draladex.commuter.api.bean.RecentSearchBetweenStations;
import com.draladex.commuter.api.bean.RecentSearchListResponse;
import com.draladex.commuter.api.bean.ServiceListModel;
import com.draladex.commuter.api.bean.StationsList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BusBetweenTwoLocationActivity extends BaseLocalizedActivity
        implements View.OnClickListener, EmergencyMessages.DisplayStatusCallback {

    public LinearLayout fromStationBtn, toStationBtn, searchBusBtn, swipeBtn, recentTitleLayout, dataNotFoundLayout;
    public ImageView homeBtn, favBtn;
    public RecyclerView recentSearchList;
    public FrameLayout recentFrame;
    public TextView currentLocText, fromStationText, toStationText, serviceNamesText, recentCountText, filterServiceText;
    public ProgressBar progressBar;
    public StationsList fromStation, toStation;
    /**
     * Comma-separated service type ids sent as the "serviceId" extra. It starts as "0", becomes ""
     * after a search or when the filter is cleared, and holds values such as "3,7" after a pick.
     */
    public String serviceIds = "0";
    /**
     * onResume only requests recent searches while this list is empty, and a search clears it so
     * the next resume fetches again.
     */
    public ArrayList<RecentSearchBetweenStations> recentSearches = new ArrayList<>();
    public NestedScrollView scrollView;
    /**
     * Sent to ServiceTypeListActivity so the current picks show as checked there; it is replaced
     * by whatever that screen returns.
     */
    public ArrayList<ServiceListModel> selectedServices = new ArrayList<>();
    public LinearLayout announcementLayout;
    public TextView announcementText;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Puts the session language on the resources' Configuration object before the layout is
        // inflated.
        Configuration config = getResources().getConfiguration();
        String lang = SessionHelper.getLanguage(this);
        Locale locale = new Locale(lang);
        config.setLocale(locale);

        setContentView(R.layout.activity_plan_journey);
        recentSearchList = findViewById(R.id.rv_BusBtnTwoLocActivity_RecentSearchList);
        currentLocText = findViewById(R.id.tv_BusBtnTwoLocActivity_CurrentLoc);
        fromStationText = findViewById(R.id.tv_BusBtnTwoLocActivity_FromStationName);
        toStationText = findViewById(R.id.tv_BusBtnTwoLocActivity_ToStationName);
        serviceNamesText = findViewById(R.id.tv_BusBtnTwoLocActivity_ServiceNames);
        filterServiceText = findViewById(R.id.tv_BusBtnTwoLocActivity_FilterServiceBtn);
        fromStationBtn = findViewById(R.id.ll_BusBtnTwoLocActivity_FromStationBtn);
        toStationBtn = findViewById(R.id.ll_BusBtnTwoLocActivity_ToStationBtn);
        searchBusBtn = findViewById(R.id.ll_BusBtnTwoLocActivity_SearchBusBtn);
        swipeBtn = findViewById(R.id.ll_BusBtnTwoLocActivity_SwipeBtn);
        dataNotFoundLayout = findViewById(R.id.ll_BusBtnTwoLocActivity_DataNotFound);
        dataNotFoundLayout.setVisibility(View.GONE);
        homeBtn = findViewById(R.id.iv_BusBtnTwoLocActivity_HomeBtn);
        favBtn = findViewById(R.id.iv_BusBtnTwoLocActivity_FavBtn);
        favBtn.setVisibility(View.GONE);
        progressBar = findViewById(R.id.pb_BusBtnTwoLocActivity);
        recentTitleLayout = findViewById(R.id.lnTopRecentTitle);
        recentFrame = findViewById(R.id.fmtoprecent);
        recentCountText = findViewById(R.id.txttotalcountRecent);
        announcementLayout = findViewById(R.id.ll_TrackBusServiceNoActivity_annoucement);
        announcementText = findViewById(R.id.tv_TrackBusServiceNoActivity_annoucement);
        // Selecting the banner text lets a marquee ellipsize scroll it, if the layout sets one.
        announcementText.setSelected(true);

        progressBar.setVisibility(View.GONE);
        recentTitleLayout.setVisibility(View.GONE);
        recentFrame.setVisibility(View.GONE);

        scrollView = findViewById(R.id.scrollView);
        // The scroll view takes focus ahead of its children, so a focusable child does not grab
        // focus and scroll the page when the screen opens.
        scrollView.setFocusableInTouchMode(true);
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

        fromStationBtn.setOnClickListener(this);
        toStationBtn.setOnClickListener(this);
        filterServiceText.setOnClickListener(this);
        searchBusBtn.setOnClickListener(this);
        homeBtn.setOnClickListener(this);
        favBtn.setOnClickListener(this);
        swipeBtn.setOnClickListener(this);
        // The announcement state arrives later through onResult, which shows or hides the banner.
        EmergencyMessages.findDisplayStatus("2", this);
    }

    /**
     * Checks the from stop first, so when both are missing only the from message is shown. It
     * returns true only when both stops are set.
     */
    public final boolean validateStations() {
        if (fromStation == null) {
            Toast.makeText(this, getString(R.string.from_station_validation), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (toStation == null) {
            Toast.makeText(this, getString(R.string.to_station_validation), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void onResult(String value, EmergencyMessageInfo object) {
        // A status of "1" shows the banner with the English message, or an empty text if that
        // message is null or empty. Any other status hides the banner.
        if (TextUtils.equals(value, "1")) {
            announcementLayout.setVisibility(View.VISIBLE);
            announcementText.setText(AppUtils.isNullOrEmptyString(object.getMessageInEnglish()) ? "" : object.getMessageInEnglish());
        } else {
            announcementLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_BusBtnTwoLocActivity_SwipeBtn:
                // Both temporaries are filled before either station is overwritten, so neither
                // overwrite reads a source that has already changed. The texts are then refreshed
                // from the swapped objects.
                if (fromStation != null && toStation != null) {
                    // Swap the contents of the two selected stations
                    StationsList tempFromStation = new StationsList();
                    StationsList tempToStation = new StationsList();
                    tempFromStation.copyObject(toStation);
                    tempToStation.copyObject(fromStation);
                    fromStation.copyObject(tempFromStation);
                    toStation.copyObject(tempToStation);

                    String fromStationName = fromStation.getStationName();
                    String toStationName = toStation.getStationName();
                    fromStationText.setText(fromStationName);
                    toStationText.setText(toStationName);
                    break;
                } else {
                    Toast.makeText(this, R.string.please_select_from_and_to_stations_to_swipe, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_BusBtnTwoLocActivity_FromStationBtn:
                Intent i = new Intent(this, FilterStopsFromListActivity.class);
                // The picker reads this extra into its dir field; the value is "from" here and
                // "to" for the to-stop button.
                i.putExtra("from", "from");
                new IntentResultDispatcher(this, i,
                        new IntentResultDispatcher.ActivityResultCallback() {
                            @Override
                            public void onResult(Intent data) {
                                // A null result still overwrites fromStation and leaves the old
                                // text showing, so validateStations will then fail until a stop is
                                // picked again.
                                fromStation = (StationsList) data.getSerializableExtra("stopsForFilter");
                                if (fromStation != null)
                                    fromStationText.setText(AppUtils.emptyToZero(fromStation.getStationName()));
                                scrollView.smoothScrollTo(0, 0);
                            }
                        }).show(getSupportFragmentManager(), "");
                break;
            case R.id.ll_BusBtnTwoLocActivity_ToStationBtn:
                Intent j = new Intent(this, FilterStopsFromListActivity.class);
                j.putExtra("from", "to");
                new IntentResultDispatcher(this, j,
                        new IntentResultDispatcher.ActivityResultCallback() {
                            @Override
                            public void onResult(Intent data) {
                                // As with the from stop, a null result clears toStation but keeps
                                // the old text on screen.
                                toStation = (StationsList) data.getSerializableExtra("stopsForFilter");
                                if (toStation != null)
                                    toStationText.setText(AppUtils.emptyToZero(toStation.getStationName()));
                                scrollView.smoothScrollTo(0, 0);
                            }
                        }).show(getSupportFragmentManager(), "");
                break;
            case R.id.ll_BusBtnTwoLocActivity_SearchBusBtn:
                // Each commit writes synchronously, so the from name is already stored before the
                // to name is added. Keys and values both pass through encrypt.
                if (validateStations()) {
                    // Remember the chosen stations in the encrypted preferences
                    EncryptedPreferences encrypter = SessionHelper.getEncryptedPrefs(this);
                    SharedPreferences.Editor editor = encrypter.preferences.edit();
                    String fromStationName = fromStation.getStationName();
                    editor.putString(encrypter.encrypt("STATIONNAME"), encrypter.encrypt(fromStationName));
                    editor.commit();
                    String toStationName = toStation.getStationName();
                    editor.putString(encrypter.encrypt("TOSTATIONNAME"), encrypter.encrypt(toStationName));
                    editor.commit();

                    Intent searchRouteIntent = new Intent(this, SearchRouteBetweenStationsActivity.class);
                    searchRouteIntent.putExtra("fromStationName", fromStation.getStationName());
                    // Station ids are sent as strings through String.valueOf, and only the from
                    // stop's coordinates are passed, as a LatLng.
                    searchRouteIntent.putExtra("fromStationId", String.valueOf(fromStation.getStationId()));
                    searchRouteIntent.putExtra("toStationName", toStation.getStationName());
                    searchRouteIntent.putExtra("toStationId", String.valueOf(toStation.getStationId()));
                    searchRouteIntent.putExtra("serviceId", serviceIds);
                    searchRouteIntent.putExtra("from_location_coordinates", new LatLng(fromStation.getLatitude(), fromStation.getLongitude()));
                    System.out.println("fromstiopId : " + fromStation.getStationId());
                    startActivity(searchRouteIntent);
                    // Clearing everything after launch means that returning to this screen shows
                    // an empty form. Because recentSearches is emptied, onResume fetches the
                    // recent list again.
                    fromStation = null;
                    toStation = null;
                    fromStationText.setText("");
                    toStationText.setText("");
                    recentSearches.clear();
                    serviceIds = "";
                    selectedServices = new ArrayList<>();
                    serviceNamesText.setText("");
                    filterServiceText.setText(getString(R.string.filter_service_types));
                }
                break;
            case R.id.iv_BusBtnTwoLocActivity_HomeBtn:
                finish();
                break;
            case R.id.iv_BusBtnTwoLocActivity_FavBtn:
                // A favourite is only sent when both stops are set and their ids differ. Equal ids
                // show the not-same message instead, and the response goes to
                // FavouriteRouteListener.
                if (fromStation == null || toStation == null) {
                    Toast.makeText(this, getResources().getString(R.string.select_from_to_location), Toast.LENGTH_SHORT).show();
                } else if (!TextUtils.equals(fromStation.getStationId(), toStation.getStationId())) {
                    HashMap<String, Object> params = ParamMapFactory.createParams();
                    params.put("userid", SessionHelper.getUserId(this));
                    params.put("FavouritesTypeID", 1);
                    params.put("FromLocationName", fromStation.getStationName());
                    params.put("ToLocationName", toStation.getStationName());
                    params.put("routeid", 0);
                    new ApiClient(this).sendObjectRequest(1, params,
                            "https://transit.example/Transistservice/InsertFavouritesData_Pilot_V1",
                            new FavouriteRouteListener(this), FavouriteItemResponse.class);
                } else {
                    Toast.makeText(this, getResources().getString(R.string.fom_to_not_same), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_BusBtnTwoLocActivity_FilterServiceBtn:
                Intent intent = new Intent(BusBetweenTwoLocationActivity.this, ServiceTypeListActivity.class);
                intent.putExtra("selectedServices", selectedServices);
                new IntentResultDispatcher(this, intent,
                        new IntentResultDispatcher.ActivityResultCallback() {
                            @Override
                            public void onResult(Intent data) {
                                // Resetting first stops ids from earlier picks from building up.
                                // For example, picks with ids 3 and 7 build ",3,7", and
                                // replaceFirst removes the leading comma to give "3,7". Names are
                                // joined the same way.
                                serviceIds = "";
                                // A null result leaves selectedServices null.
                                // ServiceTypeListActivity treats a null "selectedServices" extra
                                // the same as an empty one.
                                selectedServices = (ArrayList<ServiceListModel>) data.getSerializableExtra("selectedServiceType");
                                if (selectedServices != null && selectedServices.size() > 0) {
                                    // The plural resource picks its wording from the count, which
                                    // is also passed as the format argument.
                                    String serviceNames = getResources().getQuantityString(R.plurals.selected_service_types, selectedServices.size(), selectedServices.size());
                                    filterServiceText.setText(serviceNames);
                                    String selectedServiceNames = "";
                                    for (int i = 0; i < selectedServices.size(); i++) {
                                        selectedServiceNames += "," + selectedServices.get(i).getServiceTypeName();
                                        serviceIds += "," + selectedServices.get(i).getServiceTypeId();
                                    }
                                    serviceIds = serviceIds.replaceFirst(",", "");
                                    System.out.println("selectedServices : " + selectedServiceNames.replaceFirst(",", "")
                                            + " selectedServiceIds : " + serviceIds);
                                    serviceNamesText.setText(selectedServiceNames.replaceFirst(",", ""));
                                } else {
                                    serviceIds = "";
                                    serviceNamesText.setText("");
                                    filterServiceText.setText(getString(R.string.filter_service_types));
                                }
                            }
                        }).show(getSupportFragmentManager(), "");
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(fromStationText.getText().toString().trim())) {
            TextUtils.isEmpty(toStationText.getText().toString().trim());
        }

        // The request runs only while no recent searches are held, so resumes after a list is held
        // send no request. The response is handed to a RecentSearchListener that is given this
        // activity.
        if (recentSearches.isEmpty()) {
            HashMap<String, Object> params = ParamMapFactory.createParams();
            params.put("Type", 1);
            params.put("userid", SessionHelper.getUserId(this));
            new ApiClient(BusBetweenTwoLocationActivity.this).sendObjectRequest(1, params,
                    "https://transit.example/Transistservice/GetRecentSearchList",
                    new RecentSearchListener(BusBetweenTwoLocationActivity.this), RecentSearchListResponse.class);
        }
    }
}
