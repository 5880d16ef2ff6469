/*
 * Runs a journey-planning screen. The user picks a source and a destination station, either from
 * autocomplete suggestions or from saved home, work, favourite and recent shortcuts, and then
 * searches for buses between them. Station suggestions, bus lists and removals of saved places all
 * go through ApiClient with a string tag. The shared apiCallback switches on that tag to parse the
 * JSON reply, update views and write encrypted preferences. The connected-route search instead
 * goes through a SourceDescTask whose result reaches busListCallback; picking a route there
 * fetches its buses for showRouteList, and picking a trip saves it and opens TrackByRoute.
 */
package com.draladex.commuter.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;

import com.android.volley.RequestQueue;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.adapter.PlanJourneyAdapter;
import app.adapter.RouteGroupAdapter;
import app.api.ApiClient;
import app.api.SourceDescErrorHandler;
import app.api.SourceDescRequest;
import app.api.SourceDescResponseHandler;
import app.api.SourceDescTask;
import app.common.StringUtils;
import app.listeners.RouteIdComparator;
import app.util.AppUtils;
import app.util.EncryptedPreferences;
import app.util.SessionHelper;

import com.draladex.R;
import com.draladex.commuter.activity.search_bus_stops_near_me.StopActivity;
import com.draladex.commuter.api.bean.GetSourceDescBusesInfo;
import com.draladex.commuter.api.bean.PlanJourneyModel;
import com.draladex.commuter.api.bean.RecentSearch;
import com.draladex.commuter.api.bean.StationInfo;
import com.draladex.commuter.widgets.CustomAutoCompleteTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener, but its own onClick is empty; onCreate gives every view its own
 * listener object instead of the activity.
 */
public class PlanJourney extends AppCompatActivity implements View.OnClickListener {

    /**
     * The two stations the search uses. Each is replaced by an autocomplete pick, a recent entry
     * or a swap, and the destination also by a home, work or favourite shortcut. The search button
     * refuses to run while either is null, and stops without a message when either station ID is
     * 0.
     */
    public StationInfo sourceStation, destinationStation;
    /**
     * Assigned to this activity first thing in onCreate and used as the toast context by several
     * listeners, so it must be set before any of them can run.
     */
    public Context context;
    public ImageView menuImage, backImage, swapStationButton;
    public LinearLayout workMenuLayout, favRouteMenuFirstLayout, favRouteMenuSecondLayout,
            recentRouteMenuFirstLayout, recentRouteMenuSecondLayout;
    public LinearLayout homeButtonLayout, workButtonLayout;
    public LinearLayout favHeaderOneLayout, favHeaderTwoLayout;
    public ListView routeListView;
    public LinearLayout emptyTextLayout;
    public Button searchRouteButton;
    public CustomAutoCompleteTextView fromLocationView, toLocationView;
    /**
     * Filled in onCreate with the leave-now and leave-later strings, in that order.
     */
    public ArrayList<String> leaveOptions = new ArrayList<String>();
    public TextView homeLocationText, workLocationText;
    public TextView favouriteOneText, favouriteTwoText;
    public TextView recentOneText, recentTwoText;
    public LinearLayout recentOneLayout, recentTwoLayout;
    public LinearLayout favouriteAvailableLayout, favouriteOneLayout, favouriteTwoLayout;
    public LinearLayout recentAvailableLayout, noFavouriteLayout, noRecentLayout;
    public ViewSwitcher viewSwitcher;
    /**
     * Keys of busesByRouteKey in insertion order. busListCallback rebuilds it each time search
     * results arrive and hands it to RouteGroupAdapter together with the map.
     */
    public List<String> routeKeys;
    /**
     * Buses grouped by route key: a direct bus's raw ID or a connected bus's connected-route
     * value. It is created as a LinkedHashMap, so groups keep the order in which their first bus
     * arrived.
     */
    public HashMap<String, ArrayList<GetSourceDescBusesInfo>> busesByRouteKey;
    /**
     * The last list parsed from the route-list reply or the bus-by-route reply. Each reply
     * replaces it with a fresh list before parsing.
     */
    public ArrayList<PlanJourneyModel> routeModels;
    public LinearLayout stopLayout;
    public LinearLayout routesLayout;

    /**
     * Work-location menu. The menu shown depends on the visible work text. While the text shows
     * the placeholder, only an add item is handled; otherwise edit and remove are handled. The
     * placeholder is the same string the GetLocationWork reply writes back after a successful
     * removal, so the two must match (compared ignoring case).
     */
    public View.OnClickListener workMenuListener = new View.OnClickListener() {
        public void onClick(final View v) {
            if (workLocationText.getText().toString().equalsIgnoreCase("Set Location for Work")) {
                PopupMenu popup1 = new PopupMenu(PlanJourney.this, v);
                popup1.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        switch (item.getItemId()) {
                            case R.id.item_add:
                                // keys and values are stored encrypted
                                EncryptedPreferences encryptedPrefs = SessionHelper.getEncryptedPrefs(PlanJourney.this);
                                // Both the key and the value go through encrypt before putString.
                                // Only the tag Work is recorded, and choosing add does nothing
                                // further here.
                                SharedPreferences.Editor setLocationTagEditor = encryptedPrefs.preferences.edit();
                                setLocationTagEditor.putString(encryptedPrefs.encrypt("SET_LOCATION_TAG"), encryptedPrefs.encrypt("Work"));
                                setLocationTagEditor.apply();
                                // Returning true marks the item as handled. The default branch
                                // returns false for any other item ID.
                                return true;
                            default:
                                return false;
                        }
                    }
                });
                //inflating menu from xml resource
                popup1.inflate(R.menu.popup_menu_add);
                //displaying the popup
                popup1.show();

            } else {
                // Menu for a work location that is already set. Its handler acts on the edit and
                // remove item IDs.
                PopupMenu popup1 = new PopupMenu(PlanJourney.this, v);
                popup1.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        switch (item.getItemId()) {
                            case R.id.item_edit:
                                EncryptedPreferences encryptedPrefs = SessionHelper.getEncryptedPrefs(PlanJourney.this);
                                SharedPreferences.Editor setLocationTagEditor = encryptedPrefs.preferences.edit();
                                // Edit stores the same Work tag as add does, so both choices leave
                                // the same preference state.
                                setLocationTagEditor.putString(encryptedPrefs.encrypt("SET_LOCATION_TAG"), encryptedPrefs.encrypt("Work"));
                                setLocationTagEditor.apply();
                                return true;
                            case R.id.item_remove:
                                // remove work location
                                if (workLocationText.getText().toString().equalsIgnoreCase("Set Location for Work")) {
                                } else {
                                    // The user ID and the stored work station ID are read when the
                                    // item is picked, not when the menu opened. The visible text
                                    // is checked again at that moment for the same reason.
                                    String userId = SessionHelper.getEncryptedPrefs(PlanJourney.this).getString("USER_ID", "");
                                    String lat = SessionHelper.getEncryptedPrefs(PlanJourney.this).getString("USER_WORK_LOCATION_STATION_ID", "");
                                    HashMap<String, String> paramiter = new HashMap<String, String>();
                                    paramiter.put("mode", "delete");
                                    paramiter.put("UserId", userId);
                                    paramiter.put("locationid", lat);
                                    // A delete names the entry by ID and by a locationtype code.
                                    // The work removal sends 2, while the home removal in onCreate
                                    // sends 1 to the same endpoint.
                                    paramiter.put("locationtype", "2");
                                    System.out.println("From paramiter : " + paramiter.toString());
                                    // The reply returns to apiCallback under the tag
                                    // GetLocationWork. When its Message field is 200, that branch
                                    // resets the stored work name and the label to the
                                    // placeholder.
                                    new ApiClient(PlanJourney.this).sendStringRequest(paramiter, "https://transit-api.example/Transistservice/SetLocation",
                                            "GetLocationWork", apiCallback);

                                }
                                return true;
                            default:
                                return false;
                        }
                    }
                });
                //inflating menu from xml resource
                popup1.inflate(R.menu.popup_menu);
                //displaying the popup
                popup1.show();
            }

        }
    };

    /**
     * Menu for the first favourite slot. Only the remove item is acted on, and only while the slot
     * text is not N/A, which is the value RemoveFavOne writes after a successful delete.
     */
    public View.OnClickListener favOneMenuListener = new View.OnClickListener() {
        public void onClick(final View v) {
            //creating a popup menu
            PopupMenu popup1 = new PopupMenu(PlanJourney.this, v);
            popup1.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.remove:
                            if (favouriteOneText.getText().toString().equalsIgnoreCase("N/A")) {
                            } else {
                                String userId = SessionHelper.getEncryptedPrefs(PlanJourney.this).getString("USER_ID", "");
                                String lat = SessionHelper.getEncryptedPrefs(PlanJourney.this).getString("USER_FAVOURITE_ONE_STATION_ID", "");
                                HashMap<String, String> paramiter = new HashMap<String, String>();
                                paramiter.put("mode", "delete");
                                paramiter.put("UserId", userId);
                                // Favourite deletes go to a different endpoint from home and work
                                // deletes. They identify the stop with a stopid parameter taken
                                // from the slot-one station ID preference.
                                paramiter.put("stopid", lat);
                                System.out.println("From paramiter : " + paramiter.toString());
                                // The tag RemoveFavOne tells the reply to hide slot one; slot two
                                // uses RemoveFavTwo. The two tags must stay distinct for
                                // apiCallback to clear the right slot.
                                new ApiClient(PlanJourney.this).sendStringRequest(paramiter, "https://transit-api.example/Transistservice/SetFavouriteStops",
                                        "RemoveFavOne", apiCallback);


                            }
                            return true;
                        default:
                            return false;
                    }
                }
            });
            //inflating menu from xml resource
            popup1.inflate(R.menu.options_menu);
            //displaying the popup
            popup1.show();

        }
    };
    /**
     * Same as the first favourite menu but bound to slot two. It reads the slot-two station ID and
     * tags the request RemoveFavTwo.
     */
    public View.OnClickListener favTwoMenuListener = new View.OnClickListener() {
        public void onClick(final View v) {
            //creating a popup menu
            PopupMenu popup1 = new PopupMenu(PlanJourney.this, v);
            popup1.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.remove:
                            if (favouriteTwoText.getText().toString().equalsIgnoreCase("N/A")) {
                            } else {
                                String userId = SessionHelper.getEncryptedPrefs(PlanJourney.this).getString("USER_ID", "");
                                String lat = SessionHelper.getEncryptedPrefs(PlanJourney.this).getString("USER_FAVOURITE_TWO_STATION_ID", "");
                                HashMap<String, String> paramiter = new HashMap<String, String>();
                                paramiter.put("mode", "delete");
                                paramiter.put("UserId", userId);
                                paramiter.put("stopid", lat);
                                System.out.println("From paramiter : " + paramiter.toString());
                                new ApiClient(PlanJourney.this).sendStringRequest(paramiter, "https://transit-api.example/Transistservice/SetFavouriteStops",
                                        "RemoveFavTwo", apiCallback);

                            }
                            return true;

                        default:
                            return false;
                    }
                }
            });
            //inflating menu from xml resource
            popup1.inflate(R.menu.options_menu);
            //displaying the popup
            popup1.show();

        }
    };

    /**
     * Removes the first recent search. Index 0 matches the slot that refreshRecentSearches fills
     * from array position 0, so the label shown and the entry removed stay in step.
     */
    public View.OnClickListener recentOneMenuListener = new View.OnClickListener() {
        public void onClick(final View v) {
            //creating a popup menu
            PopupMenu popup1 = new PopupMenu(PlanJourney.this, v);
            popup1.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.remove:
                            if (recentOneText.getText().toString().equalsIgnoreCase("N/A")) {
                            } else {
                                // This is a position in the stored recent JSON array, not a view
                                // position.
                                int index = 0;
                                removeRecentSearch(index);
                            }
                            return true;

                        default:
                            return false;
                    }
                }
            });
            //inflating menu from xml resource
            popup1.inflate(R.menu.options_menu);
            //displaying the popup
            popup1.show();

        }
    };

    /**
     * Second recent slot. Index 1 pairs with the i == 1 branch in refreshRecentSearches.
     */
    public View.OnClickListener recentTwoMenuListener = new View.OnClickListener() {
        public void onClick(final View v) {
            //creating a popup menu
            PopupMenu popup1 = new PopupMenu(PlanJourney.this, v);
            popup1.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.remove:
                            if (recentTwoText.getText().toString().equalsIgnoreCase("N/A")) {
                            } else {
                                int index = 1;
                                removeRecentSearch(index);
                            }
                            return true;

                        default:
                            return false;
                    }
                }
            });
            //inflating menu from xml resource
            popup1.inflate(R.menu.options_menu);
            //displaying the popup
            popup1.show();

        }
    };

    /**
     * Home shortcut: fills the destination, never the source, from four home entries in encrypted
     * preferences. An empty name, or the placeholder written by the GetLocationHome reply, counts
     * as unset and only shows a toast.
     */
    public View.OnClickListener homeClickListener = new View.OnClickListener() {
        public void onClick(final View v) {

            String strHomeLocation = SessionHelper.getEncryptedPrefs(PlanJourney.this).
                    getString("USER_HOME_LOCATION", "");
            String lat = SessionHelper.getEncryptedPrefs(PlanJourney.this).getString("USER_HOME_LOCATION_STATION_ID", "");
            String lang = SessionHelper.getEncryptedPrefs(PlanJourney.this).getString("USER_HOME_LOCATION_LAT", "");
            String longii = SessionHelper.getEncryptedPrefs(PlanJourney.this).getString("USER_HOME_LOCATION_LONGI", "");
            System.out.println("MM_homeLocation:" + strHomeLocation);
            // Compared with equals here, so case matters, unlike the ignore-case check on the menu
            // text.
            if (strHomeLocation.equals("Set Location for Home") || strHomeLocation.equals("")) {
                Toast.makeText(context, "Please set home location", Toast.LENGTH_SHORT).show();
            } else {
                // The StationInfo is built by hand with place ID 0, and the saved name serves as
                // both station name and city name. setStationId gets the stored ID string parsed
                // as an int, so "15" becomes 15; the search later treats an ID of 0 as no usable
                // station.
                StationInfo destination = new StationInfo();
                destination.setPlaceID("0");
                destination.setStationId(Integer.parseInt(lat));
                destination.setStationName(strHomeLocation);
                destination.setCityName(strHomeLocation);
                destination.setLattitude(lang);
                destination.setLongitude(longii);
                // Replaces the destination object outright rather than copying into it. The source
                // station is left unchanged.
                destinationStation = destination;
                toLocationView.setText(strHomeLocation);
            }

        }
    };

    /**
     * Work shortcut, mirroring the home one with the USER_WORK_LOCATION entries. Here both unset
     * checks ignore case.
     */
    public View.OnClickListener workClickListener = new View.OnClickListener() {
        public void onClick(final View v) {
            String strWorkLocation = SessionHelper.getEncryptedPrefs(PlanJourney.this).getString("USER_WORK_LOCATION", "");
            String lat = SessionHelper.getEncryptedPrefs(PlanJourney.this).getString("USER_WORK_LOCATION_STATION_ID", "");
            String lang = SessionHelper.getEncryptedPrefs(PlanJourney.this).getString("USER_WORK_LOCATION_LAT", "");
            String longii = SessionHelper.getEncryptedPrefs(PlanJourney.this).getString("USER_WORK_LOCATION_LONGI", "");

            if (strWorkLocation.equalsIgnoreCase("") || strWorkLocation.equalsIgnoreCase("Set Location for Work")) {
                Toast.makeText(context, "Please set work location", Toast.LENGTH_SHORT).show();

            } else {
                StationInfo destination = new StationInfo();
                destination.setPlaceID("0");
                destination.setStationId(Integer.parseInt(lat));
                destination.setStationName(strWorkLocation);
                destination.setCityName(strWorkLocation);
                destination.setLattitude(lang);
                destination.setLongitude(longii);
                destinationStation = destination;
                toLocationView.setText(strWorkLocation);
            }

        }
    };

    /**
     * Both watchers are attached in onCreate, but every callback is empty. Editing the text
     * therefore never clears or changes sourceStation or destinationStation; only a suggestion
     * pick, a shortcut, a recent entry or a swap does.
     */
    public TextWatcher fromTextWatcher = new TextWatcher() {

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        public void afterTextChanged(Editable editable) {
        }

    };

    /**
     * Empty like fromTextWatcher; it stays attached to the destination field.
     */
    public TextWatcher toTextWatcher = new TextWatcher() {

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        public void afterTextChanged(Editable editable) {
        }

    };
    /**
     * Swaps source and destination by content rather than by reference. Both must be set first;
     * otherwise a toast asks for them.
     */
    public View.OnClickListener swapClickListener = new View.OnClickListener() {
        public void onClick(final View v) {
            if (sourceStation == null || destinationStation == null) {
                Toast.makeText(PlanJourney.this, "Please select source and destination",
                        Toast.LENGTH_SHORT).show();
            } else {
                // Snapshots of both stations are taken first. Copying the destination straight
                // into sourceStation would overwrite the original source before it could reach the
                // destination side.
                StationInfo to = new StationInfo();
                StationInfo from = new StationInfo();
                to.copyObject(destinationStation);
                from.copyObject(sourceStation);

                sourceStation.copyObject(to);
                destinationStation.copyObject(from);
                // The visible texts are reset from the swapped station names, so the fields and
                // the station objects agree again.
                fromLocationView.setText(sourceStation.getStationName());
                toLocationView.setText(destinationStation.getStationName());
            }
        }
    };

    /**
     * Fills the destination from favourite slot one's saved name, station ID, latitude and
     * longitude. Unlike home and work, an unset slot (empty or N/A) does nothing and shows no
     * toast.
     */
    public View.OnClickListener favOneClickListener = new View.OnClickListener() {
        public void onClick(final View v) {

            String strFavOne = SessionHelper.getEncryptedPrefs(PlanJourney.this).getString(
                    "USER_FAVOURITE_ONE_STATIONAME", "");
            String lat = SessionHelper.getEncryptedPrefs(PlanJourney.this).getString("USER_FAVOURITE_ONE_STATION_ID", "");
            String langii = SessionHelper.getEncryptedPrefs(PlanJourney.this).getString("USER_FAVOURITE_ONE_STATION_LAT", "");
            String longii = SessionHelper.getEncryptedPrefs(PlanJourney.this).getString("USER_FAVOURITE_ONE_STATION_LONGI", "");
            if (strFavOne.equalsIgnoreCase("") || strFavOne.equalsIgnoreCase("N/A")) {
            } else {
                StationInfo destination = new StationInfo();
                destination.setPlaceID("0");
                destination.setStationId(Integer.parseInt(lat));
                destination.setStationName(strFavOne);
                destination.setCityName(strFavOne);
                destination.setLattitude(langii);
                destination.setLongitude(longii);
                destinationStation = destination;
                toLocationView.setText(strFavOne);

            }
        }
    };

    /**
     * Slot-two counterpart of favOneClickListener, reading the USER_FAVOURITE_TWO entries.
     */
    public View.OnClickListener favTwoClickListener = new View.OnClickListener() {
        public void onClick(final View v) {
            String strFavTwo = SessionHelper.getEncryptedPrefs(PlanJourney.this).getString("USER_FAVOURITE_TWO_STATIONAME", "");
            String lat = SessionHelper.getEncryptedPrefs(PlanJourney.this).getString("USER_FAVOURITE_TWO_STATION_ID", "");
            String langii = SessionHelper.getEncryptedPrefs(PlanJourney.this).getString("USER_FAVOURITE_TWO_STATION_LAT", "");
            String longii = SessionHelper.getEncryptedPrefs(PlanJourney.this).getString("USER_FAVOURITE_TWO_STATION_LONGI", "");

            if (strFavTwo.equalsIgnoreCase("") || strFavTwo.equalsIgnoreCase("N/A")) {

            } else {
                StationInfo destination = new StationInfo();
                destination.setPlaceID("0");
                destination.setStationId(Integer.parseInt(lat));
                destination.setStationName(strFavTwo);
                destination.setCityName(strFavTwo);
                destination.setLattitude(langii);
                destination.setLongitude(longii);
                destinationStation = destination;
                toLocationView.setText(strFavTwo);
            }

        }
    };

    /**
     * One callback shared by every ApiClient request in this class. res_type is the tag passed to
     * sendStringRequest and selects the branch; a tag with no branch is ignored. Each non-empty
     * branch catches its own exceptions, so a malformed reply only prints a stack trace.
     */
    public ApiClient.StringCallback apiCallback = new ApiClient.StringCallback() {

        @Override
        public void onSuccess(String res, String res_type) {
            System.out.println("GetRoutesByFromToStation : " + res + " res : " + res_type);

            // Route-list reply. StringUtils.isJsonValid gates parsing, and a reply that fails it
            // is shown to the user verbatim as a toast. An empty array shows NO BUS AVAILABLE and
            // leaves routeModels as it was.
            if (TextUtils.equals(res_type, "GetRoutesByFromToStation")) {
                try {
                    if (StringUtils.isJsonValid(res)) {

                        JSONArray routeArray = new JSONArray(res);
                        System.out.println("GetSourceDesBusesApi 2: " + routeArray);
                        if (routeArray.length() == 0) {
                            Toast.makeText(PlanJourney.this, "NO BUS AVAILABLE", Toast.LENGTH_SHORT).show();
                        } else {
                            // Each object is mapped field by field, and a missing key gets 0 for
                            // numbers or NA for text. A key that is present with the wrong type
                            // makes getInt throw, which ends the whole loop in the catch below,
                            // and no sheet is shown.
                            routeModels = new ArrayList<PlanJourneyModel>();
                            for (int j = 0; j < routeArray.length(); j++) {
                                PlanJourneyModel routeModel = new PlanJourneyModel();
                                JSONObject routeObject = routeArray.getJSONObject(j);
                                if (routeObject.has("IsFavourite")) {
                                    routeModel.setIsFavourite(routeObject.getInt("IsFavourite"));
                                } else {
                                    routeModel.setIsFavourite(0);
                                }
                                if (routeObject.has("RouteId")) {
                                    routeModel.setRouteId(routeObject.getInt("RouteId"));
                                } else {
                                    routeModel.setRouteId(0);
                                }
                                if (routeObject.has("RouteName")) {
                                    routeModel.setRouteName(routeObject.getString("RouteName"));
                                } else {
                                    routeModel.setRouteName("NA");
                                }
                                if (routeObject.has("TripId")) {
                                    routeModel.setTripId(routeObject.getInt("TripId"));
                                } else {
                                    routeModel.setTripId(0);
                                }
                                if (routeObject.has("BusNo")) {
                                    routeModel.setBusNo(routeObject.getString("BusNo"));
                                } else {
                                    routeModel.setBusNo("NA");
                                }
                                if (routeObject.has("route_type_name")) {
                                    routeModel.setBusServiceType(routeObject.getString("route_type_name"));
                                } else {
                                    routeModel.setBusServiceType("NA");
                                }
                                if (routeObject.has("ETATime")) {
                                    routeModel.setETATime(routeObject.getString("ETATime"));
                                } else {
                                    routeModel.setETATime("NA");
                                }
                                if (routeObject.has("ArrivalTime")) {
                                    routeModel.setArrivalTime(routeObject.getString("ArrivalTime"));
                                } else {
                                    routeModel.setArrivalTime("NA");
                                }
                                if (routeObject.has("Distance")) {
                                    routeModel.setDistance(routeObject.getString("Distance"));
                                } else {
                                    routeModel.setDistance("NA");
                                }

                                routeModels.add(routeModel);
                            }

                            // True whenever the loop finishes on a non-empty array, since one
                            // model is added per element. showRouteList then opens the bottom
                            // sheet titled from fromStationName and toStationName.
                            if (routeModels.size() > 0) {
                                showRouteList(routeModels);
                            }

                        }
                    } else {
                        Toast.makeText(PlanJourney.this, res, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (TextUtils.equals(res_type, "GetBusesByRouteId")) {
                // Reply to the request sent by routeSelectionListener. Parsing matches the route
                // branch, with one extra optional field, BusRunningStatus.
                try {
                    if (StringUtils.isJsonValid(res)) {

                        JSONArray busArray = new JSONArray(res);
                        System.out.println("GetBusesByRouteId " + busArray);
                        if (busArray.length() == 0) {
                            Toast.makeText(PlanJourney.this, "NO BUS AVAILABLE", Toast.LENGTH_SHORT).show();
                        } else {
                            routeModels = new ArrayList<PlanJourneyModel>();
                            for (int j = 0; j < busArray.length(); j++) {
                                PlanJourneyModel planJourneyModel = new PlanJourneyModel();
                                JSONObject routeObject = busArray.getJSONObject(j);
                                if (routeObject.has("IsFavourite")) {
                                    planJourneyModel.setIsFavourite(routeObject.getInt("IsFavourite"));
                                } else {
                                    planJourneyModel.setIsFavourite(0);
                                }
                                if (routeObject.has("RouteId")) {
                                    planJourneyModel.setRouteId(routeObject.getInt("RouteId"));
                                } else {
                                    planJourneyModel.setRouteId(0);
                                }
                                if (routeObject.has("RouteName")) {
                                    planJourneyModel.setRouteName(routeObject.getString("RouteName"));
                                } else {
                                    planJourneyModel.setRouteName("NA");
                                }
                                if (routeObject.has("TripId")) {
                                    planJourneyModel.setTripId(routeObject.getInt("TripId"));
                                } else {
                                    planJourneyModel.setTripId(0);
                                }
                                if (routeObject.has("BusNo")) {
                                    planJourneyModel.setBusNo(routeObject.getString("BusNo"));
                                } else {
                                    planJourneyModel.setBusNo("NA");
                                }
                                if (routeObject.has("route_type_name")) {
                                    planJourneyModel.setBusServiceType(routeObject.getString("route_type_name"));
                                } else {
                                    planJourneyModel.setBusServiceType("NA");
                                }
                                if (routeObject.has("ETATime")) {
                                    planJourneyModel.setETATime(routeObject.getString("ETATime"));
                                } else {
                                    planJourneyModel.setETATime("NA");
                                }
                                if (routeObject.has("ArrivalTime")) {
                                    planJourneyModel.setArrivalTime(routeObject.getString("ArrivalTime"));
                                } else {
                                    planJourneyModel.setArrivalTime("NA");
                                }
                                if (routeObject.has("Distance")) {
                                    planJourneyModel.setDistance(routeObject.getString("Distance"));
                                } else {
                                    planJourneyModel.setDistance("NA");
                                }
                                // No fallback is set when this key is missing, so the model keeps
                                // whatever value it was constructed with.
                                if (routeObject.has("BusRunningStatus")) {
                                    planJourneyModel.setBusrunningstatus(routeObject.getString("BusRunningStatus"));
                                }

                                routeModels.add(planJourneyModel);
                            }

                            if (routeModels.size() > 0) {
                                showRouteList(routeModels);
                            }
                        }
                    } else {
                        Toast.makeText(PlanJourney.this, res, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (TextUtils.equals(res_type, "GetLocation")) {
                // Saved-places reply: an array of rows carrying Status. For Status 1, a row also
                // has a locationtype of home, work or favourites, compared after lowercasing.
                // Status 0 rows show their Message, and any other status is skipped. No validity
                // check runs first, so a reply that is not an array throws into the catch.
                System.out.println("GetLocation Response : " + res);
                try {

                    JSONArray locationArray = new JSONArray(res);
                    // Alternates between the two favourite slots. At 0 the next favourites row
                    // goes to slot one and the value becomes 1; at 1 the row goes to slot two and
                    // the value returns to 0. With three favourites rows the slots filled are one,
                    // two, one, so the third row overwrites the first.
                    int addStatus = 0;
                    for (int i = 0; i < locationArray.length(); i++) {
                        JSONObject serverObject = locationArray.getJSONObject(i);
                        String Status = serverObject.getString("Status");
                        if (TextUtils.equals(Status, "0")) {
                            String Message = serverObject.getString("Message");
                            Toast.makeText(PlanJourney.this, Message, Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.equals(Status, "1")) {
                            if (serverObject.has("locationtype")) {
                                String locationType = serverObject.getString("locationtype");
                                if (TextUtils.equals(locationType.toLowerCase(), "home")) {
                                    String strHomeLocation = serverObject.getString("StationName");

                                    String strHomeLocationStationID = serverObject.getString("StationId");
                                    String strHomeLocationLat = serverObject.getString("Latitude");
                                    String strHomeLocationLongi = serverObject.getString("Longitude");

                                    // The label is updated first. Then the name, station ID,
                                    // latitude and longitude are each written through a separate
                                    // encrypted editor and apply; homeClickListener reads these
                                    // four keys back.
                                    homeLocationText.setText(strHomeLocation);

                                    EncryptedPreferences.EncryptedEditor homeLocationEditor = SessionHelper.getEncryptedPrefs(PlanJourney.this).createEditor();
                                    homeLocationEditor.encryptAndPutString("USER_HOME_LOCATION", strHomeLocation);
                                    homeLocationEditor.apply();

                                    EncryptedPreferences.EncryptedEditor homeLocationStationIDEditor = SessionHelper.getEncryptedPrefs(PlanJourney.this).createEditor();
                                    homeLocationStationIDEditor.encryptAndPutString("USER_HOME_LOCATION_STATION_ID", strHomeLocationStationID);
                                    homeLocationStationIDEditor.apply();

                                    EncryptedPreferences.EncryptedEditor homeLocationLatEditor = SessionHelper.getEncryptedPrefs(PlanJourney.this).createEditor();
                                    homeLocationLatEditor.encryptAndPutString("USER_HOME_LOCATION_LAT", strHomeLocationLat);
                                    homeLocationLatEditor.apply();

                                    EncryptedPreferences.EncryptedEditor homeLocationLongiEditor = SessionHelper.getEncryptedPrefs(PlanJourney.this).createEditor();
                                    homeLocationLongiEditor.encryptAndPutString("USER_HOME_LOCATION_LONGI", strHomeLocationLongi);
                                    homeLocationLongiEditor.apply();

                                } else if (TextUtils.equals(locationType.toLowerCase(), "work")) {
                                    // work location

                                    String strWorkLocation = serverObject.getString("StationName");

                                    String strWorkLocationStationID = serverObject.getString("StationId");

                                    String strWorkLocationLat = serverObject.getString("Latitude");

                                    String strWorkLocationLongi = serverObject.getString("Longitude");

                                    // Same sequence as the home case, writing the four
                                    // USER_WORK_LOCATION keys that workClickListener reads.
                                    workLocationText.setText(strWorkLocation);

                                    EncryptedPreferences.EncryptedEditor encryptedEditorWorkLocation = SessionHelper.getEncryptedPrefs(PlanJourney.this).createEditor();
                                    encryptedEditorWorkLocation.encryptAndPutString("USER_WORK_LOCATION", strWorkLocation);
                                    encryptedEditorWorkLocation.apply();

                                    EncryptedPreferences.EncryptedEditor encryptedEditorWorkLStatinID = SessionHelper.getEncryptedPrefs(PlanJourney.this).createEditor();
                                    encryptedEditorWorkLStatinID.encryptAndPutString("USER_WORK_LOCATION_STATION_ID", strWorkLocationStationID);
                                    encryptedEditorWorkLStatinID.apply();

                                    EncryptedPreferences.EncryptedEditor encryptedEditorWorkLStatinLat = SessionHelper.getEncryptedPrefs(PlanJourney.this).createEditor();
                                    encryptedEditorWorkLStatinLat.encryptAndPutString("USER_WORK_LOCATION_LAT", strWorkLocationLat);
                                    encryptedEditorWorkLStatinLat.apply();

                                    EncryptedPreferences.EncryptedEditor encryptedEditorWorkLStatinLongi = SessionHelper.getEncryptedPrefs(PlanJourney.this).createEditor();
                                    encryptedEditorWorkLStatinLongi.encryptAndPutString("USER_WORK_LOCATION_LONGI", strWorkLocationLongi);
                                    encryptedEditorWorkLStatinLongi.apply();

                                    // Favourites
                                } else if (TextUtils.equals(locationType.toLowerCase(), "favourites")) {

                                    // Any favourites row switches the section from the empty
                                    // message to the favourites block. The slot layouts are
                                    // revealed one by one below.
                                    favouriteAvailableLayout.setVisibility(View.VISIBLE);
                                    noFavouriteLayout.setVisibility(View.GONE);
                                    if (addStatus == 0) {
                                        //adding favouriteone
                                        favouriteOneLayout.setVisibility(View.VISIBLE);
                                        noFavouriteLayout.setVisibility(View.GONE);

                                        String strFavStationID = serverObject.getString("StationId");

                                        String strFavStationLat = serverObject.getString("Latitude");

                                        String strFavStationLongi = serverObject.getString("Longitude");

                                        // The label shows the name untrimmed, while the stored
                                        // name below is trimmed.
                                        favouriteOneText.setText(serverObject.getString("StationName"));

                                        EncryptedPreferences.EncryptedEditor adressEditor = SessionHelper.getEncryptedPrefs(PlanJourney.this).createEditor();
                                        adressEditor.encryptAndPutString("USER_FAVOURITE_ONE_STATIONAME",
                                                serverObject.getString("StationName").trim());
                                        adressEditor.apply();

                                        EncryptedPreferences.EncryptedEditor adresseditorStationID = SessionHelper.getEncryptedPrefs(PlanJourney.this).createEditor();
                                        adresseditorStationID.encryptAndPutString("USER_FAVOURITE_ONE_STATION_ID",
                                                strFavStationID);
                                        adresseditorStationID.apply();

                                        EncryptedPreferences.EncryptedEditor adresseditorStationLat = SessionHelper.getEncryptedPrefs(PlanJourney.this).createEditor();
                                        adresseditorStationLat.encryptAndPutString("USER_FAVOURITE_ONE_STATION_LAT",
                                                strFavStationLat);
                                        adresseditorStationLat.apply();

                                        EncryptedPreferences.EncryptedEditor adresseditorStationLong = SessionHelper.getEncryptedPrefs(PlanJourney.this).createEditor();
                                        adresseditorStationLong.encryptAndPutString("USER_FAVOURITE_ONE_STATION_LONGI",
                                                strFavStationLongi);
                                        adresseditorStationLong.apply();


                                        addStatus = 1;
                                    } else {// adding favouritetwo


                                        favouriteTwoLayout.setVisibility(View.VISIBLE);
                                        noFavouriteLayout.setVisibility(View.GONE);


                                        String strFavStationID = serverObject.getString("StationId");

                                        String strFavStationLat = serverObject.getString("Latitude");

                                        String strFavStationLongi = serverObject.getString("Longitude");

                                        favouriteTwoText.setText(serverObject.getString("StationName"));


                                        EncryptedPreferences.EncryptedEditor adressEditor = SessionHelper.getEncryptedPrefs(PlanJourney.this).createEditor();
                                        adressEditor.encryptAndPutString("USER_FAVOURITE_TWO_STATIONAME",
                                                serverObject.getString("StationName").trim());
                                        adressEditor.apply();

                                        EncryptedPreferences.EncryptedEditor adresseditorStationID = SessionHelper.getEncryptedPrefs(PlanJourney.this).createEditor();
                                        adresseditorStationID.encryptAndPutString("USER_FAVOURITE_TWO_STATION_ID",
                                                strFavStationID);
                                        adresseditorStationID.apply();

                                        EncryptedPreferences.EncryptedEditor adresseditorStationLat = SessionHelper.getEncryptedPrefs(PlanJourney.this).createEditor();
                                        adresseditorStationLat.encryptAndPutString("USER_FAVOURITE_TWO_STATION_LAT",
                                                strFavStationLat);
                                        adresseditorStationLat.apply();

                                        EncryptedPreferences.EncryptedEditor adresseditorStationLong = SessionHelper.getEncryptedPrefs(PlanJourney.this).createEditor();
                                        adresseditorStationLong.encryptAndPutString("USER_FAVOURITE_TWO_STATION_LONGI",
                                                strFavStationLongi);
                                        adresseditorStationLong.apply();


                                        addStatus = 0;

                                    }
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    System.out.println("ERROR==> " + e.getMessage());
                }
            } else if (TextUtils.equals(res_type, "GetLocationHome")) {
                try {
                    if (StringUtils.isJsonValid(res)) {

                        JSONArray removeArray = new JSONArray(res);
                        if (removeArray.length() == 0) {
                        } else {
                            for (int j = 0; j < removeArray.length(); j++) {

                                JSONObject routeObject = removeArray.getJSONObject(j);
                                String Status = routeObject.getString("Status");
                                String Message = routeObject.getString("Message");
                                if (Message.equalsIgnoreCase("200")) {
                                    // Only the stored name is rewritten, to the placeholder text
                                    // that the home shortcut and the home menu test for. After
                                    // this, the next tap on the home button shows the set-location
                                    // toast.
                                    EncryptedPreferences.EncryptedEditor adressEditor = SessionHelper.getEncryptedPrefs(PlanJourney.this).createEditor();
                                    adressEditor.encryptAndPutString("USER_HOME_LOCATION",
                                            "Set Location for Home");
                                    adressEditor.apply();

                                    homeLocationText.setText("Set Location for Home");
                                    Toast.makeText(PlanJourney.this, "Home location removed successfully", Toast.LENGTH_SHORT).show();
                                } else if (Message.equalsIgnoreCase("100")) {
                                    Toast.makeText(PlanJourney.this, "Already deleted home location", Toast.LENGTH_SHORT).show();
                                } else if (Message.equalsIgnoreCase("500")) {
                                    Toast.makeText(PlanJourney.this, "Some problem occured. Please try again", Toast.LENGTH_SHORT).show();
                                }

                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (TextUtils.equals(res_type, "GetLocationWork")) {
                try {
                    if (StringUtils.isJsonValid(res)) {

                        JSONArray removeArray = new JSONArray(res);
                        if (removeArray.length() == 0) {
                        } else {
                            for (int j = 0; j < removeArray.length(); j++) {

                                JSONObject routeObject = removeArray.getJSONObject(j);
                                String Status = routeObject.getString("Status");
                                String Message = routeObject.getString("Message");
                                if (Message.equalsIgnoreCase("200")) {
                                    EncryptedPreferences.EncryptedEditor workLocationEditor = SessionHelper.getEncryptedPrefs(PlanJourney.this).createEditor();
                                    // Only the name key changes, to the placeholder that
                                    // workClickListener and workMenuListener test for.
                                    workLocationEditor.encryptAndPutString("USER_WORK_LOCATION", "Set Location for Work");
                                    workLocationEditor.apply();

                                    workLocationText.setText("Set Location for Work");
                                    Toast.makeText(PlanJourney.this, "Work location removed successfully", Toast.LENGTH_SHORT).show();

                                } else if (Message.equalsIgnoreCase("100")) {
                                    Toast.makeText(PlanJourney.this, "Already deleted work location", Toast.LENGTH_SHORT).show();
                                } else if (Message.equalsIgnoreCase("500")) {
                                    Toast.makeText(PlanJourney.this, "Some problem occured. Please try again", Toast.LENGTH_SHORT).show();
                                }

                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (TextUtils.equals(res_type, "RemoveFavOne")) {
                try {
                    if (StringUtils.isJsonValid(res)) {

                        JSONArray removeArray = new JSONArray(res);
                        if (removeArray.length() == 0) {
                        } else {
                            for (int j = 0; j < removeArray.length(); j++) {

                                JSONObject routeObject = removeArray.getJSONObject(j);
                                String Status = routeObject.getString("Status");
                                String Message = routeObject.getString("Message");
                                if (Message.equalsIgnoreCase("200")) {

                                    // Slot one is hidden and its label set to N/A, the value its
                                    // menu tests. The empty message returns only when slot two
                                    // also reads N/A.
                                    favouriteOneLayout.setVisibility(View.GONE);
                                    favouriteOneText.setText("N/A");
                                    if (favouriteTwoText.getText().toString().equalsIgnoreCase("N/A")) {
                                        noFavouriteLayout.setVisibility(View.VISIBLE);
                                    }
                                    Toast.makeText(PlanJourney.this, "Favourite removed successfully",
                                            Toast.LENGTH_SHORT).show();
                                } else if (Message.equalsIgnoreCase("100")) {
                                    Toast.makeText(PlanJourney.this, "Already deleted favourite", Toast.LENGTH_SHORT).show();
                                } else if (Message.equalsIgnoreCase("500")) {
                                    Toast.makeText(PlanJourney.this, "Some problem occured. Please try again", Toast.LENGTH_SHORT).show();
                                }

                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (TextUtils.equals(res_type, "RemoveFavTwo")) {
                try {
                    if (StringUtils.isJsonValid(res)) {

                        JSONArray removeArray = new JSONArray(res);
                        if (removeArray.length() == 0) {
                        } else {
                            for (int j = 0; j < removeArray.length(); j++) {

                                JSONObject routeObject = removeArray.getJSONObject(j);
                                String Status = routeObject.getString("Status");
                                String Message = routeObject.getString("Message");
                                if (Message.equalsIgnoreCase("200")) {
                                    favouriteTwoLayout.setVisibility(View.GONE);
                                    favouriteTwoText.setText("N/A");
                                    if (favouriteOneText.getText().toString().equalsIgnoreCase("N/A")) {
                                        noFavouriteLayout.setVisibility(View.VISIBLE);
                                    }
                                    Toast.makeText(PlanJourney.this, "Favourite removed successfully",
                                            Toast.LENGTH_SHORT).show();
                                } else if (Message.equalsIgnoreCase("100")) {
                                    Toast.makeText(PlanJourney.this, "Already deleted favourite.", Toast.LENGTH_SHORT).show();
                                } else if (Message.equalsIgnoreCase("500")) {
                                    Toast.makeText(PlanJourney.this, "Some problem occured. Please try again", Toast.LENGTH_SHORT).show();
                                }

                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (TextUtils.equals(res_type, "GetStationListNew_v1")) {
                // the stations the two place fields suggest
                try {
                    // Unlike the other branches, this reply is a JSON object whose data array
                    // lists stations with stationid, stationname, lattitude and longitude keys.
                    // Any missing key throws, and then no adapter is set.
                    JSONArray stationArray = new JSONObject(res).getJSONArray("data");
                    ArrayList<StationInfo> stations = new ArrayList<StationInfo>();
                    for (int i = 0; i < stationArray.length(); i++) {
                        JSONObject stationObject = stationArray.getJSONObject(i);
                        StationInfo station = new StationInfo();
                        station.setPlaceID("0");
                        station.setStationId(stationObject.getInt("stationid"));
                        station.setStationName(stationObject.getString("stationname"));
                        station.setCityName(stationObject.getString("stationname"));
                        station.setLattitude(stationObject.getString("lattitude"));
                        station.setLongitude(stationObject.getString("longitude"));
                        stations.add(station);
                    }
                    // Each field gets its own adapter over the same list, so both offer identical
                    // suggestions. ArrayAdapter displays each item's toString, and the item
                    // listeners in onCreate cast the picked item back to StationInfo.
                    fromLocationView.setAdapter(new ArrayAdapter<StationInfo>(PlanJourney.this, android.R.layout.simple_dropdown_item_1line, stations));
                    toLocationView.setAdapter(new ArrayAdapter<StationInfo>(PlanJourney.this, android.R.layout.simple_dropdown_item_1line, stations));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (TextUtils.equals(res_type, "GetBusFromSourceToDestination_Connected")) {

            }
        }

        @Override
        public void onError(String errortype, String res) {
            // The tag is compared against the second argument, res, not against errortype. Only
            // the two route lookups show a toast; every other failure is only printed.
            try {
                System.out.println("GetRoutesByFromToStation errortype : " + errortype + " res : " + res);
                if (TextUtils.equals(res, "GetRoutesByFromToStation")) {
                    Toast.makeText(PlanJourney.this, "Routes not found", Toast.LENGTH_SHORT).show();
                }
                if (TextUtils.equals(res, "GetBusesByRouteId")) {
                    Toast.makeText(PlanJourney.this, "Routes not found", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public int pendingIndex = 0;
    public String pendingLabel = "";

    /**
     * Builds the schedule-date string in month/day/year order. Month and day each pass through
     * StringUtils.formatTwoDigits, and the year is appended as a plain int. Callers pass
     * Calendar.MONTH plus one because Calendar months count from 0.
     */
    public static String formatDate(PlanJourney activity, int year, int month, int date) {
        String monthStr = StringUtils.formatTwoDigits(month);
        String dateStr = StringUtils.formatTwoDigits(date);

        return monthStr + "/" + dateStr + "/" + year;
    }

    /**
     * Shows the trips in a cancellable bottom sheet. The title joins fromStationName and
     * toStationName, which only routeSelectionListener sets. After a route-list reply that had no
     * earlier route pick, both pass through valueOrNA as empty strings.
     */
    public void showRouteList(final ArrayList<PlanJourneyModel> planJourneyModels) {
        final BottomSheetDialog dialog;
        try {
            // custom dialog

            dialog = new BottomSheetDialog(PlanJourney.this);
            dialog.setContentView(R.layout.journey_list_alert_dailog);
            dialog.setCancelable(true);
            ListView listView = (ListView) dialog.findViewById(R.id.listView);
            TextView txttitle = (TextView) dialog.findViewById(R.id.tvtriptitle);
            TextView arrivalDateTextView = (TextView) dialog.findViewById(R.id.totalArrivalTimeTxt);
            txttitle.setText(StringUtils.valueOrNA(fromStationName) + "-" + StringUtils.valueOrNA(toStationName));
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                    // store the selected trip, encrypted, in a single edit
                    EncryptedPreferences encryptedPrefs = SessionHelper.getEncryptedPrefs(PlanJourney.this);
                    // Numeric fields such as trip ID and route ID become text through "" + before
                    // encryption, so trip 42 is stored as "42". position indexes planJourneyModels
                    // directly, because the adapter below is built over that same list. All values
                    // are applied before TrackByRoute starts.
                    SharedPreferences.Editor tripEditor = encryptedPrefs.preferences.edit();
                    tripEditor.putString(encryptedPrefs.encrypt("TRIP_ID"),
                            encryptedPrefs.encrypt("" + planJourneyModels.get(position).getTripId()));
                    tripEditor.putString(encryptedPrefs.encrypt("ROUTE_ARRIVE_TIME"),
                            encryptedPrefs.encrypt(planJourneyModels.get(position).getArrivalTime()));
                    tripEditor.putString(encryptedPrefs.encrypt("ROUTE_NAME"),
                            encryptedPrefs.encrypt(planJourneyModels.get(position).getRouteName()));
                    tripEditor.putString(encryptedPrefs.encrypt("VEHICLE_NUMBER"),
                            encryptedPrefs.encrypt(planJourneyModels.get(position).getBusNo()));
                    tripEditor.putString(encryptedPrefs.encrypt("ROUTE_ID"),
                            encryptedPrefs.encrypt("" + planJourneyModels.get(position).getRouteId()));
                    tripEditor.putString(encryptedPrefs.encrypt("BUS_SERVICE_TYPE"),
                            encryptedPrefs.encrypt("" + planJourneyModels.get(position).getBusServiceType()));
                    tripEditor.putString(encryptedPrefs.encrypt("IS_ROUTE_FAVOURITE"),
                            encryptedPrefs.encrypt("" + planJourneyModels.get(position).getIsFavourite()));
                    tripEditor.putString(encryptedPrefs.encrypt("BUS_STATUS"),
                            encryptedPrefs.encrypt("" + planJourneyModels.get(position).getBusrunningstatus()));
                    tripEditor.putString(encryptedPrefs.encrypt("CHEKSCREEN"), encryptedPrefs.encrypt("PlanJourney"));
                    tripEditor.apply();

                    Intent intent = new Intent(PlanJourney.this, TrackByRoute.class);
                    startActivity(intent);
                }
            });
            // The adapter is attached only for a non-empty list. Both callers already check the
            // size first.
            if (planJourneyModels != null && planJourneyModels.size() > 0) {
                PlanJourneyAdapter listViewadapter = new PlanJourneyAdapter(PlanJourney.this, planJourneyModels);
                listView.setAdapter(listViewadapter);
                listViewadapter.notifyDataSetChanged();
            }
            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replays a stored recent search. It parses the USER_RECENT JSON array, takes the entry at
     * index, fills both fields and both stations from it, and then clicks the search button so the
     * normal validation and request run. An empty or invalid stored value, an empty array, or an
     * index past the end leaves the screen untouched.
     */
    public void loadRecentSearch(int index) {
        try {
            String strUserRecentList = SessionHelper.getEncryptedPrefs(PlanJourney.this).
                    getString("USER_RECENT", "");

            if (!strUserRecentList.equalsIgnoreCase("") && StringUtils.isJsonValid(strUserRecentList)) {
                JSONArray serverArray = new JSONArray(strUserRecentList);

                if (serverArray.length() == 0) {

                } else {
                    ArrayList<RecentSearch> recentSearches = new ArrayList<RecentSearch>();
                    for (int i = 0; i < serverArray.length(); i++) {
                        JSONObject recentObject = serverArray.getJSONObject(i);
                        RecentSearch recentSearch = new RecentSearch();
                        // Every key is optional, and a missing one leaves that RecentSearch field
                        // at its default. A missing or non-numeric ID makes parseInt throw before
                        // any text is set; the outer catch prints the stack trace and nothing on
                        // screen changes.
                        if (recentObject.has("FromSId")) {
                            recentSearch.setFromSId(recentObject.getString("FromSId"));
                        }
                        if (recentObject.has("FromSName")) {
                            recentSearch.setFromSName(recentObject.getString("FromSName"));
                        }
                        if (recentObject.has("FromSLat")) {
                            recentSearch.setFromSLat(recentObject.getString("FromSLat"));
                        }
                        if (recentObject.has("FromSLongi")) {
                            recentSearch.setFromSLongi(recentObject.getString("FromSLongi"));
                        }
                        if (recentObject.has("ToSId")) {
                            recentSearch.setToSId(recentObject.getString("ToSId"));
                        }
                        if (recentObject.has("ToSName")) {
                            recentSearch.setToSName(recentObject.getString("ToSName"));
                        }
                        if (recentObject.has("ToSLat")) {
                            recentSearch.setToSLat(recentObject.getString("ToSLat"));
                        }
                        if (recentObject.has("ToSLongi")) {
                            recentSearch.setToSLongi(recentObject.getString("ToSLongi"));
                        }
                        recentSearches.add(recentSearch);
                    }

                    if (recentSearches.size() > 0) {
                        for (int i = 0; i < recentSearches.size(); i++) {
                            // Acts only when i equals index, so at most one entry is applied. The
                            // index, 0 or 1, comes from the two recent labels.
                            if (i == index) {
                                StationInfo source = new StationInfo();
                                source.setPlaceID("0");
                                source.setStationId(Integer.parseInt(recentSearches.get(i).getFromSId()));
                                source.setStationName(recentSearches.get(i).getFromSName());
                                source.setCityName(recentSearches.get(i).getFromSName());
                                source.setLattitude(recentSearches.get(i).getFromSLat());
                                source.setLongitude(recentSearches.get(i).getFromSLongi());

                                StationInfo destination = new StationInfo();
                                destination.setPlaceID("0");
                                destination.setStationId(Integer.parseInt(recentSearches.get(i).getToSId()));
                                destination.setStationName(recentSearches.get(i).getToSName());
                                destination.setCityName(recentSearches.get(i).getToSName());
                                destination.setLattitude(recentSearches.get(i).getToSLat());
                                destination.setLongitude(recentSearches.get(i).getToSLongi());
                                // setting recent search list stations.
                                fromLocationView.setText(recentSearches.get(i).getFromSName());
                                toLocationView.setText(recentSearches.get(i).getToSName());
                                // The stations are assigned before the click below, so the search
                                // handler finds them non-null. Clicking earlier would validate and
                                // send the previous stations.
                                sourceStation = source;
                                destinationStation = destination;
                                // search route.
                                searchRouteButton.callOnClick();

                            }
                        }
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes one entry from the stored recent list, writes the shortened array back, and redraws
     * the recent section. Nothing happens when the stored value is empty or fails isJsonValid.
     */
    public void removeRecentSearch(int index) {
        try {
            String strUserRecentList = SessionHelper.getEncryptedPrefs(PlanJourney.this).
                    getString("USER_RECENT", "");
            if (!strUserRecentList.equalsIgnoreCase("") && StringUtils.isJsonValid(strUserRecentList)) {

                JSONArray serverArray = new JSONArray(strUserRecentList);
                // JSONArray.remove shifts later entries down. Removing index 0 of a two-entry list
                // makes the former second entry the first, and the refresh below moves it into
                // slot one.
                serverArray.remove(index);
                String data = serverArray.toString();

                EncryptedPreferences encryptedPrefs = SessionHelper.getEncryptedPrefs(PlanJourney.this);
                SharedPreferences.Editor encryptedEditor = encryptedPrefs.preferences.edit();
                // Written back as the array's toString under the key that loadRecentSearch and
                // refreshRecentSearches read, with key and value both encrypted.
                encryptedEditor.putString(encryptedPrefs.encrypt("USER_RECENT"), encryptedPrefs.encrypt("" + data));
                encryptedEditor.apply();

                Toast.makeText(context, "Recent removed successfully.", Toast.LENGTH_SHORT).show();
                refreshRecentSearches();


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Redraws the two recent slots from USER_RECENT. Everything is reset to the empty state first,
     * so entries removed since the last draw disappear even when the stored list is now empty or
     * unreadable.
     */
    public void refreshRecentSearches() {
        try {
            recentOneText.setText("N/A");
            recentTwoText.setText("N/A");
            recentAvailableLayout.setVisibility(View.GONE);

            recentOneLayout.setVisibility(View.GONE);
            recentTwoLayout.setVisibility(View.GONE);
            noRecentLayout.setVisibility(View.VISIBLE);
            String strUserRecentList = SessionHelper.getEncryptedPrefs(PlanJourney.this).
                    getString("USER_RECENT", "");


            if (!strUserRecentList.equalsIgnoreCase("") && StringUtils.isJsonValid(strUserRecentList)) {
                JSONArray serverArray = new JSONArray(strUserRecentList);

                if (serverArray.length() == 0) {
                } else {
                    // A non-empty array turns on the recent block; each slot is revealed
                    // separately below.
                    recentAvailableLayout.setVisibility(View.VISIBLE);
                    noRecentLayout.setVisibility(View.GONE);
                    ArrayList<RecentSearch> recentSearches = new ArrayList<RecentSearch>();
                    for (int i = 0; i < serverArray.length(); i++) {
                        JSONObject recentObject = serverArray.getJSONObject(i);
                        RecentSearch recentSearch = new RecentSearch();
                        if (recentObject.has("FromSId")) {
                            recentSearch.setFromSId(recentObject.getString("FromSId"));
                        }
                        if (recentObject.has("FromSName")) {
                            recentSearch.setFromSName(recentObject.getString("FromSName"));
                        }
                        if (recentObject.has("FromSLat")) {
                            recentSearch.setFromSLat(recentObject.getString("FromSLat"));
                        }
                        if (recentObject.has("FromSLongi")) {
                            recentSearch.setFromSLongi(recentObject.getString("FromSLongi"));
                        }
                        if (recentObject.has("ToSId")) {
                            recentSearch.setToSId(recentObject.getString("ToSId"));
                        }
                        if (recentObject.has("ToSName")) {
                            recentSearch.setToSName(recentObject.getString("ToSName"));
                        }
                        if (recentObject.has("ToSLat")) {
                            recentSearch.setToSLat(recentObject.getString("ToSLat"));
                        }
                        if (recentObject.has("ToSLongi")) {
                            recentSearch.setToSLongi(recentObject.getString("ToSLongi"));
                        }
                        recentSearches.add(recentSearch);
                    }

                    if (recentSearches.size() > 0) {
                        // Only positions 0 and 1 are shown; later entries stay stored but hidden.
                        // Each label reads from-name, a hyphen, then to-name, so Alpha and Beta
                        // give Alpha-Beta.
                        for (int i = 0; i < recentSearches.size(); i++) {
                            if (i == 0) {
                                recentOneLayout.setVisibility(View.VISIBLE);
                                noRecentLayout.setVisibility(View.GONE);
                                recentOneText.setText(StringUtils.valueOrNA(recentSearches.get(i).getFromSName())
                                        + "-" + StringUtils.valueOrNA(recentSearches.get(i).getToSName()));
                            } else if (i == 1) {
                                recentTwoLayout.setVisibility(View.VISIBLE);
                                noRecentLayout.setVisibility(View.GONE);
                                recentTwoText.setText(StringUtils.valueOrNA(recentSearches.get(i).getFromSName())
                                        + "-" + StringUtils.valueOrNA(recentSearches.get(i).getToSName()));
                            }
                        }
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first returns from the results panel (child 1 of the switcher) to the form (child
        // 0). It closes the screen only when the form is already showing; the back image in
        // onCreate does the same.
        if (viewSwitcher.getDisplayedChild() == 1) {
            viewSwitcher.setDisplayedChild(0);

        } else {
            super.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_journey);
        // Set before anything else, since several listeners show toasts with it.
        context = PlanJourney.this;

        // assigning views
        menuImage = (ImageView) findViewById(R.id.imgmenuhome);
        workMenuLayout = (LinearLayout) findViewById(R.id.workMenuBtn);
        favRouteMenuFirstLayout = (LinearLayout) findViewById(R.id.favRouteMenuFirst);
        favRouteMenuSecondLayout = (LinearLayout) findViewById(R.id.favRouteMenuSecond);
        recentRouteMenuFirstLayout = (LinearLayout) findViewById(R.id.recentRouteMenuFirst);
        recentRouteMenuSecondLayout = (LinearLayout) findViewById(R.id.recentRouteMenuSecond);
        searchRouteButton = (Button) findViewById(R.id.btnSearchRoute);
        homeButtonLayout = (LinearLayout) findViewById(R.id.txtHomeBtn);
        workButtonLayout = (LinearLayout) findViewById(R.id.txtWorkBtn);
        favHeaderOneLayout = (LinearLayout) findViewById(R.id.lnFavHeaderOne);
        favHeaderTwoLayout = (LinearLayout) findViewById(R.id.lnFavHeaderTwo);
        emptyTextLayout = (LinearLayout) findViewById(R.id.emptyTxtLayout);
        routeListView = (ListView) findViewById(R.id.planRouteList);
        recentOneLayout = (LinearLayout) findViewById(R.id.lnrecent_one);
        recentTwoLayout = (LinearLayout) findViewById(R.id.lnrecent_two);
        favouriteAvailableLayout = (LinearLayout) findViewById(R.id.lnfavourite_available);
        favouriteOneLayout = (LinearLayout) findViewById(R.id.lnfavourite_one);
        favouriteTwoLayout = (LinearLayout) findViewById(R.id.lnfavourite_two);
        noFavouriteLayout = (LinearLayout) findViewById(R.id.lnNoFavFound);
        noRecentLayout = (LinearLayout) findViewById(R.id.lnNoRecentFound);
        recentAvailableLayout = (LinearLayout) findViewById(R.id.lnrecent_available);
        viewSwitcher = (ViewSwitcher) findViewById(R.id.viewSwitcher);
        backImage = (ImageView) findViewById(R.id.img_back);
        ImageView clockImage = (ImageView) findViewById(R.id.img_clock);
        swapStationButton = (ImageView) findViewById(R.id.swipStationBtn);
        stopLayout = (LinearLayout) findViewById(R.id.lnstop);
        routesLayout = (LinearLayout) findViewById(R.id.lnroutes);


        // default visibility
        favouriteAvailableLayout.setVisibility(View.GONE);
        // Everything starts in the empty state. Only the GetLocation reply and
        // refreshRecentSearches reveal the favourite and recent slots.
        favouriteOneLayout.setVisibility(View.GONE);
        favouriteTwoLayout.setVisibility(View.GONE);
        recentAvailableLayout.setVisibility(View.GONE);
        recentOneLayout.setVisibility(View.GONE);
        recentTwoLayout.setVisibility(View.GONE);
        noFavouriteLayout.setVisibility(View.VISIBLE);
        noRecentLayout.setVisibility(View.VISIBLE);

        // No click can arrive before onCreate returns. That is why these listeners may use text
        // views that are found further down.
        homeButtonLayout.setOnClickListener(homeClickListener);
        workButtonLayout.setOnClickListener(workClickListener);
        workMenuLayout.setOnClickListener(workMenuListener);
        favRouteMenuFirstLayout.setOnClickListener(favOneMenuListener);
        favRouteMenuSecondLayout.setOnClickListener(favTwoMenuListener);
        recentRouteMenuFirstLayout.setOnClickListener(recentOneMenuListener);
        recentRouteMenuSecondLayout.setOnClickListener(recentTwoMenuListener);

        swapStationButton.setOnClickListener(swapClickListener);


        favHeaderOneLayout.setOnClickListener(favOneClickListener);
        favHeaderTwoLayout.setOnClickListener(favTwoClickListener);

        fromLocationView = (CustomAutoCompleteTextView) findViewById(R.id.autoFromlocation);
        // Suggestions start after three typed characters.
        fromLocationView.setThreshold(3);
        toLocationView = (CustomAutoCompleteTextView) findViewById(R.id.autoComTexToLoc);
        toLocationView.setThreshold(3);
        // A picked suggestion is copied, so a swap does not change the suggestions themselves.
        fromLocationView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A fresh StationInfo is created for each pick, so an object that an earlier swap
                // changed is dropped rather than overwritten.
                sourceStation = new StationInfo();
                sourceStation.copyObject((StationInfo) parent.getItemAtPosition(position));
            }
        });
        toLocationView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                destinationStation = new StationInfo();
                destinationStation.copyObject((StationInfo) parent.getItemAtPosition(position));
            }
        });
        HashMap<String, String> stationParams = new HashMap<String, String>();
        stationParams.put("StationName", "");
        // The request carries an empty StationName. Its reply, tagged GetStationListNew_v1, fills
        // the suggestion adapters of both fields, which are assigned just above.
        new ApiClient(PlanJourney.this).sendStringRequest(stationParams, "https://transitapi.example/Transistservice/GetStationListNew_v1",
                "GetStationListNew_v1", apiCallback);

        // setting home and work locations
        homeLocationText = (TextView) findViewById(R.id.homeLocationTxt);
        workLocationText = (TextView) findViewById(R.id.workLocationTxt);

        // setting text views for favourite items
        favouriteOneText = (TextView) findViewById(R.id.txtfavouritsone);
        favouriteTwoText = (TextView) findViewById(R.id.txtfavouritstwo);

        // setting text views for recent item
        recentOneText = (TextView) findViewById(R.id.txtrecent);
        recentTwoText = (TextView) findViewById(R.id.txtrecenttwo);

        fromLocationView.addTextChangedListener(fromTextWatcher);
        toLocationView.addTextChangedListener(toTextWatcher);

        leaveOptions.add(getResources().getString(R.string.leave_now));
        leaveOptions.add(getResources().getString(R.string.leave_later));

        backImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Same switcher check as onBackPressed.
                if (viewSwitcher.getDisplayedChild() == 1) {
                    viewSwitcher.setDisplayedChild(0);
                } else {
                    finish();
                }
            }
        });


        menuImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // Home-location menu, the counterpart of workMenuListener. The placeholder text
                // selects the add menu; otherwise edit and remove are handled. Removal is sent
                // with locationtype 1 and tagged GetLocationHome.
                if (homeLocationText.getText().toString().equalsIgnoreCase("Set Location for Home")) {

                    //creating a popup menu
                    PopupMenu popup1 = new PopupMenu(PlanJourney.this, v);
                    popup1.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.item_add:
                                    EncryptedPreferences encryptedPrefs = SessionHelper.getEncryptedPrefs(PlanJourney.this);
                                    SharedPreferences.Editor setLocationEditor = encryptedPrefs.preferences.edit();
                                    // Records the tag Home, where the work menu records Work.
                                    // Nothing else happens on add or edit.
                                    setLocationEditor.putString(encryptedPrefs.encrypt("SET_LOCATION_TAG"), encryptedPrefs.encrypt("Home"));
                                    setLocationEditor.apply();
                                    return true;

                                default:
                                    return false;
                            }
                        }
                    });
                    //inflating menu from xml resource
                    popup1.inflate(R.menu.popup_menu_add);
                    //displaying the popup
                    popup1.show();
                } else {
                    //creating a popup menu
                    PopupMenu popup1 = new PopupMenu(PlanJourney.this, v);
                    popup1.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.item_edit:
                                    EncryptedPreferences encryptedPrefs = SessionHelper.getEncryptedPrefs(PlanJourney.this);
                                    SharedPreferences.Editor setLocationEditor = encryptedPrefs.preferences.edit();
                                    setLocationEditor.putString(encryptedPrefs.encrypt("SET_LOCATION_TAG"), encryptedPrefs.encrypt("Home"));
                                    setLocationEditor.apply();
                                    return true;
                                case R.id.item_remove:
                                    // remove home location

                                    if (homeLocationText.getText().toString().equalsIgnoreCase("Set Location for Home")) {
                                    } else {
                                        String userId = SessionHelper.getEncryptedPrefs(PlanJourney.this).getString("USER_ID", "");
                                        // The home station ID read here is the value that the
                                        // GetLocation reply stores.
                                        String lat = SessionHelper.getEncryptedPrefs(PlanJourney.this).getString("USER_HOME_LOCATION_STATION_ID", "");
                                        HashMap<String, String> paramiter = new HashMap<String, String>();
                                        paramiter.put("mode", "delete");
                                        paramiter.put("UserId", userId);
                                        paramiter.put("locationid", lat);
                                        paramiter.put("locationtype", "1");
                                        System.out.println("From paramiter : " + paramiter.toString());
                                        new ApiClient(PlanJourney.this).sendStringRequest(paramiter, "https://transit-api.example/Transistservice/SetLocation",
                                                "GetLocationHome", apiCallback);

                                    }

                                    return true;

                                default:
                                    return false;
                            }
                        }
                    });
                    //inflating menu from xml resource
                    popup1.inflate(R.menu.popup_menu);
                    //displaying the popup
                    popup1.show();
                }
            }

        });
        searchRouteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Checks run in a fixed order, so the first missing piece is the one reported.
                // Text and station are checked separately because typing alone never sets a
                // station.
                if (fromLocationView.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(context, "Please select source location.", Toast.LENGTH_SHORT).show();
                } else if (sourceStation == null) {
                    Toast.makeText(context, "Please enter valid source location.",
                            Toast.LENGTH_SHORT).show();
                } else if (toLocationView.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(context, "Please select destination location.", Toast.LENGTH_SHORT).show();
                } else if (destinationStation == null) {
                    Toast.makeText(context, "Please enter valid destination location.",
                            Toast.LENGTH_SHORT).show();
                } else if (sourceStation == null || destinationStation == null) {
                    Toast.makeText(PlanJourney.this, "Please select source and destination",
                            Toast.LENGTH_SHORT).show();
                } else {
                    // A station ID of 0 on either side stops the search without a message.
                    if (sourceStation.getStationId() == 0 || destinationStation.getStationId() == 0) {
                    } else {
                        System.out.println("From Name : " + sourceStation.getStationName() + " From Id : " + sourceStation.getStationId() + "To Name : " + destinationStation.getStationName() + " To Id : " + destinationStation.getStationId());
                        Calendar timeCal = Calendar.getInstance();
                        // Hour and minute are joined as plain ints, so 14:05 gives "14:5".
                        // AppUtils.formatTime12h later turns this string into the value sent as
                        // JourneyTime.
                        String timeDate = timeCal.get(Calendar.HOUR_OF_DAY) + ":" + timeCal.get(Calendar.MINUTE);
                        System.out.println("timeDate : " + timeDate);
                        if (sourceStation.getStationId() == 0 || destinationStation.getStationId() == 0) {

                        } else {


                            // Calendar.MONTH counts from 0, hence the plus one before formatDate.
                            String dateOfJoining = formatDate(PlanJourney.this, timeCal.get(Calendar.YEAR), timeCal.get(Calendar.MONTH) + 1, timeCal.get(Calendar.DATE));


                            System.out.println("timeDate : " + timeDate + " dateOfJoining : " + dateOfJoining);
                            System.out.println("source  id : " + sourceStation.getStationId() + " dest id : " + destinationStation.getStationId() + " time : " + timeDate);
                            String userId = SessionHelper.getEncryptedPrefs(PlanJourney.this).
                                    getString("USER_ID", "");
                            timeDate = AppUtils.formatTime12h(timeDate);
                            // SourceDescTask holds the context and the progress dialog that the
                            // request and both handlers share.
                            SourceDescTask asyncClass = new SourceDescTask(PlanJourney.this);
                            String fromId = "" + sourceStation.getStationId();
                            String toId = "" + destinationStation.getStationId();
                            String scheduleDate = "" + dateOfJoining;
                            String journeyTime = "" + timeDate;
                            SourceDescTask.SourceDescCallback callback = busListCallback;
                            // Without a network only the no-internet dialog appears, and the
                            // switcher stays on the form.
                            if (SessionHelper.isNetworkAvailable(asyncClass.context)) {
                                HashMap<String, String> paramiter = new HashMap<String, String>();
                                paramiter.put("FromLocId", fromId);
                                paramiter.put("ToLocId", toId);
                                paramiter.put("ScheduleDate", scheduleDate);
                                paramiter.put("JourneyTime", journeyTime);
                                paramiter.toString();
                                RequestQueue requestQueue = ApiClient.requestQueue(asyncClass.context);
                                // method 1 is a POST request
                                SourceDescRequest request = new SourceDescRequest(asyncClass, 1,
                                        "https://transit-api.example/Transistservice/GetBusFromSourceToDestination_Connected",
                                        new SourceDescResponseHandler(asyncClass, callback),
                                        new SourceDescErrorHandler(asyncClass, callback), paramiter);
                                // The progress dialog is shown before the request is queued. Both
                                // handlers built above get the same asyncClass, so whichever one
                                // runs has access to that dialog.
                                // the result list and its empty panel are the switcher's second child
                                viewSwitcher.setDisplayedChild(1);
                                asyncClass.progressDialog.show();
                                // prepareRequest runs on the finished request before it is queued,
                                // because once add is called the queue may start it.
                                asyncClass.prepareRequest(request);
                                requestQueue.add(request);
                            } else {
                                SessionHelper.showNoInternetDialog(asyncClass.context);
                            }
                        }
                    }
                }

            }
        });

        // Each navigation panel opens another screen and finishes this one, so going back from
        // there does not return here.
        stopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent stopScreen = new Intent(PlanJourney.this, StopActivity.class);
                startActivity(stopScreen);
                finish();
            }
        });
        routesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent searchRouteScreen = new Intent(PlanJourney.this, SearchByServiceNumber.class);
                startActivity(searchRouteScreen);
                finish();
            }
        });


        // Tapping a recent label replays that search. N/A marks an empty slot, and a tap on it is
        // ignored.
        recentOneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (recentOneText.getText().toString().equalsIgnoreCase("N/A")) {

                } else {
                    int index = 0;
                    loadRecentSearch(index);
                }


            }
        });
        recentTwoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (recentTwoText.getText().toString().equalsIgnoreCase("N/A")) {

                } else {
                    int index = 1;
                    loadRecentSearch(index);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Required by the implemented interface. No view in onCreate is given the activity itself as
     * its listener.
     */
    @Override
    public void onClick(View view) {

    }


    /**
     * Receives the connected-route search result and groups it for RouteGroupAdapter. Direct buses
     * are keyed by getRawId and connected ones by getConnectedRoute; any other route type is
     * dropped. For example, Direct A, Connected X, Direct A give keys A then X, with two buses
     * under A.
     */
    public SourceDescTask.SourceDescCallback busListCallback = new SourceDescTask.SourceDescCallback() {
        @Override
        public void onBusesLoaded(ArrayList<GetSourceDescBusesInfo> serverroutelist) {

            busesByRouteKey = new LinkedHashMap<String, ArrayList<GetSourceDescBusesInfo>>();

            for (int i = 0; i < serverroutelist.size(); i++) {
                if (serverroutelist.get(i).getRouteType().equalsIgnoreCase("Direct")) {
                    if (busesByRouteKey.containsKey(serverroutelist.get(i).getRawId())) {
                        ArrayList<GetSourceDescBusesInfo> bgs = busesByRouteKey.get(serverroutelist.get(i).getRawId());
                        bgs.add(serverroutelist.get(i));
                        // The list was already changed in place by add; this put stores the same
                        // list again under the same key.
                        busesByRouteKey.put(serverroutelist.get(i).getRawId(), bgs);
                    } else {
                        ArrayList<GetSourceDescBusesInfo> newBgs = new ArrayList<GetSourceDescBusesInfo>();
                        newBgs.add(serverroutelist.get(i));
                        System.out.println("Row id : " + serverroutelist.get(i).getRawId());
                        busesByRouteKey.put(serverroutelist.get(i).getRawId(), newBgs);
                    }

                } else if (serverroutelist.get(i).getRouteType().equalsIgnoreCase("Connected")) {
                    if (busesByRouteKey.containsKey(serverroutelist.get(i).getConnectedRoute())) {
                        ArrayList<GetSourceDescBusesInfo> bgs = busesByRouteKey.get(serverroutelist.get(i).getConnectedRoute());
                        bgs.add(serverroutelist.get(i));
                        // Connected groups are re-sorted with RouteIdComparator after every
                        // insert, so each stays ordered as it grows. Direct groups keep arrival
                        // order.
                        Collections.sort(bgs, new RouteIdComparator(PlanJourney.this));
                        busesByRouteKey.put(serverroutelist.get(i).getConnectedRoute(), bgs);
                    } else {
                        ArrayList<GetSourceDescBusesInfo> newBgs = new ArrayList<GetSourceDescBusesInfo>();
                        newBgs.add(serverroutelist.get(i));
                        Collections.sort(newBgs, new RouteIdComparator(PlanJourney.this));
                        busesByRouteKey.put(serverroutelist.get(i).getConnectedRoute(), newBgs);
                    }
                }
            }

            Set<String> routeGroups = busesByRouteKey.keySet();

            // Copies the key set in LinkedHashMap order, so the adapter's group positions follow
            // first appearance.
            routeKeys = new ArrayList<String>();
            for (String key : routeGroups) {
                routeKeys.add(key);
            }


            routeListView.setVisibility(View.VISIBLE);
            emptyTextLayout.setVisibility(View.GONE);

            // The full list is passed alongside the keys and groups, and route picks come back
            // through routeSelectionListener.
            RouteGroupAdapter routeGroupAdapter = new RouteGroupAdapter(PlanJourney.this,
                    serverroutelist, routeKeys, busesByRouteKey, routeSelectionListener);
            routeListView.setAdapter(routeGroupAdapter);
            routeGroupAdapter.notifyDataSetChanged();
        }
    };
    /**
     * Set from a picked route's value and read by showRouteList for the sheet title; both start
     * empty.
     */
    public String fromStationName = "", toStationName = "";
    public String arrivalTime = "";
    /**
     * Handles a picked route group. The value is split on && into route ID, from name, to name,
     * from stop ID and to stop ID, as in "12&&Alpha&&Beta&&3&&9". It needs at least five parts and
     * both stations set; it then saves the two names and requests the route's buses, whose reply
     * opens showRouteList.
     */
    public RouteGroupAdapter.RouteClickListener routeSelectionListener = new RouteGroupAdapter.RouteClickListener() {
        @Override
        public void onRouteSelected(String getValue) {
            if (sourceStation == null) {
                Toast.makeText(context, "Please enter valid source location.",
                        Toast.LENGTH_SHORT).show();
            } else if (destinationStation == null) {
                Toast.makeText(context, "Please enter valid destination location.",
                        Toast.LENGTH_SHORT).show();
            } else {
                System.out.println("MM_GetValue : " + getValue);
                String strGetRouteDetails[] = getValue.split("&&");
                String strRouteID = strGetRouteDetails[0];
                fromStationName = strGetRouteDetails[1];
                toStationName = strGetRouteDetails[2];
                String strFromSID = strGetRouteDetails[3];
                String strToSID = strGetRouteDetails[4];
                System.out.println("MM_strFromSID :" + strFromSID + ",strToSID :" + strToSID);
                EncryptedPreferences fromPrefs = SessionHelper.getEncryptedPrefs(PlanJourney.this);
                SharedPreferences.Editor fromLocationNameEditor = fromPrefs.preferences.edit();
                // Each name passes through valueOrNA before being encrypted and saved, each
                // through its own editor and apply.
                fromLocationNameEditor.putString(fromPrefs.encrypt("FROM_LOCATION_NAME"), fromPrefs.encrypt(StringUtils.valueOrNA(fromStationName)));
                fromLocationNameEditor.apply();

                EncryptedPreferences toPrefs = SessionHelper.getEncryptedPrefs(PlanJourney.this);
                SharedPreferences.Editor toLocationNameEditor = toPrefs.preferences.edit();
                toLocationNameEditor.putString(toPrefs.encrypt("TO_LOCATION_NAME"), toPrefs.encrypt(StringUtils.valueOrNA(toStationName)));
                toLocationNameEditor.apply();

                Calendar timeCal = Calendar.getInstance();
                String timeDate = timeCal.get(Calendar.HOUR_OF_DAY) + ":" + timeCal.get(Calendar.MINUTE);
                System.out.println("timeDate : " + timeDate);
                // Same date and time building as the search button: month plus one, and hour and
                // minute joined as plain ints.
                String dateOfJoining = formatDate(PlanJourney.this, timeCal.get(Calendar.YEAR), timeCal.get(Calendar.MONTH) + 1, timeCal.get(Calendar.DATE));


                System.out.println("timeDate : " + timeDate + " dateOfJoining : " + dateOfJoining);
                System.out.println("source  id : " + sourceStation.getStationId() + " dest id : " + destinationStation.getStationId() + " time : " + timeDate);
                String userId = SessionHelper.getEncryptedPrefs(PlanJourney.this).
                        getString("USER_ID", "");
                timeDate = AppUtils.formatTime12h(timeDate);

                System.out.println("MMM_strArrivalTime : " + arrivalTime);

                HashMap<String, String> paramiter = new HashMap<String, String>();
                paramiter.put("routeid", strRouteID);
                paramiter.put("ScheduleDate", dateOfJoining);
                paramiter.put("UserId", userId);
                paramiter.put("JourneyTime", timeDate);
                // The stop IDs sent are those inside the picked value, not the IDs of
                // sourceStation and destinationStation; those are only printed above.
                paramiter.put("FromLocId", "" + strFromSID);
                paramiter.put("ToLocId", "" + strToSID);

                System.out.println("GET_BUSES_BY_ROUTEID paramiter : " + paramiter.toString());
                // Tagged GetBusesByRouteId, so apiCallback parses the buses on success and its
                // error path shows Routes not found.
                new ApiClient(PlanJourney.this).sendStringRequest(paramiter, "https://transit-api.example/Transistservice/GetBusesByRouteIdwithRunningSheduleBuses",
                        "GetBusesByRouteId", apiCallback);
            }
        }


    };
}
