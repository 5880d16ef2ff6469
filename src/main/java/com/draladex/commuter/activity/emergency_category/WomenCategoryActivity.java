/*
 * Runs a women-safety emergency form that posts the user's mobile number, a service or vehicle
 * number, optional family and friend numbers, a description and the last known coordinates to the
 * emergency endpoint. onCreate binds the views and prefills the mobile number saved after an
 * earlier accepted submit. It hands the call, SMS, map toggle, radio group and map-ready events to
 * separate listener classes that each receive this activity. Location updates redraw one position
 * marker and store the coordinates that the submit sends. An accepted submit saves the number and
 * closes the screen.
 */
package com.draladex.commuter.activity.emergency_category;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import app.listeners.LocationPermissionActivity;
import app.emergency.listener.WomenCategoryHelplineListener;
import app.emergency.listener.WomenCategoryAmbulanceListener;
import app.emergency.listener.WomenCategoryPoliceListener;
import app.emergency.listener.WomenCategorySmsListener;
import app.emergency.listener.WomenCategoryMapToggleListener;
import app.emergency.listener.WomenCategoryRadioListener;
import app.emergency.listener.WomenCategoryMapCallback;
import app.util.SessionHelper;
import app.util.EncryptedPreferences;
import app.api.ApiClient;
import app.common.StringUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import common.helper.ViewUtils;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.draladex.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class WomenCategoryActivity extends LocationPermissionActivity {
    public EditText phoneNumberField, serviceNumberField, familyNumberField, friendNumberField, descriptionField;
    public ImageView familyContactButton, friendContactButton,backButton;
    public static final int DEFAULT_CODE = 0;
    public TextView toolbarTitle, openMapText;
    public LinearLayout callCentralLayout, mapLayout, submitLayout, sendSmsLayout, call108Layout, call100Layout;
    public Switch toggleSwitch;
    /**
     * mobileNo starts as the number loaded in onCreate and is overwritten with the field text on
     * each valid submit; serviceTypeId starts as "1" and is sent as ServiceVehicleTypeId, and "2"
     * switches the empty-field error to the vehicle-number message.
     */
    public String mobileNo = "", serviceTypeId = "1";
    /**
     * Both stay 0.0 until onLocationUpdate gets non-empty values, so a submit before any fix sends
     * "0.0" for each coordinate.
     */
    public double latitude5, longitude5;
    public RadioGroup serviceOrMobileGroup;
    public GoogleMap googleMap;
    /**
     * Opens the contact picker filtered to phone entries; request code 1 makes onActivityResult
     * put the chosen number into the family field.
     */
    public View.OnClickListener familyContactClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent contact_intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            contact_intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            startActivityForResult(contact_intent, 1);
        }
    };

    /**
     * Same picker as the family button, but request code 2 routes the result to the friend field.
     */
    public View.OnClickListener friendContactClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent contact_intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            contact_intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            startActivityForResult(contact_intent, 2);
        }
    };

    @Override
    public void onLocationUpdate(String lat, String lng) {

        // Old markers are removed before the input is checked, so an update with empty coordinates
        // still clears the position marker.
        if (markers.size() > 0) {
            for (Marker marker : markers) {
                marker.remove();
            }
            markers.clear();
        }
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
            return;
        } else {
            // The strings are parsed as decimal degrees, e.g. "12.97" becomes 12.97, and are
            // stored even when the map is not ready so the submit can still send them.
            latitude5 = Double.valueOf(lat);
            longitude5 = Double.valueOf(lng);
            // While googleMap is null only the coordinates are kept and nothing is drawn.
            if (googleMap != null) {
                LatLng ny = new LatLng(latitude5, longitude5);
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(ny);
                markerOptions.title("I am here");
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.my_location1));
                Marker currentMarker = googleMap.addMarker(markerOptions);
                markers.add(currentMarker);
                googleMap.getUiSettings().setMyLocationButtonEnabled(true);
                // Moves the camera to the new position at zoom level 14 without animation.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(ny, 14f));
            }
        }
    }

    /**
     * Holds the position markers added by onLocationUpdate, which empties it and adds one marker
     * on each call with usable coordinates.
     */
    public ArrayList<Marker> markers = new ArrayList<>();

    public View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Connectivity is checked before validation, so an offline tap shows only the
            // no-internet dialog and no field errors.
            if (!SessionHelper.isNetworkAvailable(WomenCategoryActivity.this)) {
                SessionHelper.showNoInternetDialog(WomenCategoryActivity.this);
                return;
            }

            // The else-if chain stops at the first failing field, so each tap sets one error and
            // focus; family and friend numbers are validated only when they contain text, which
            // makes them optional.
            boolean isvalid = true;
            if (ViewUtils.isEmpty(phoneNumberField)) {
                phoneNumberField.setError(getResources().getString(R.string.enter_mobile_number));
                phoneNumberField.requestFocus();
                isvalid = false;
            } else if (!ViewUtils.isValidMobile(phoneNumberField)) {
                phoneNumberField.setError(getResources().getString(R.string.enter_valid_mobile_number));
                phoneNumberField.requestFocus();
                isvalid = false;
            } else if (ViewUtils.isEmpty(serviceNumberField)) {
                // serviceTypeId "2" means the field should hold a vehicle number, so the error
                // asks for that instead of a service number.
                if (serviceTypeId.equals("2")) {
                    serviceNumberField.setError(getResources().getString(R.string.validation_vehicle_no_msg));
                } else {
                    serviceNumberField.setError(getResources().getString(R.string.enter_serviceno));
                }

                serviceNumberField.requestFocus();
                isvalid = false;
            } else if (!ViewUtils.isEmpty(familyNumberField) && !ViewUtils.isValidMobile(familyNumberField)) {

                familyNumberField.setError(getResources().getString(R.string.enter_valid_mobile_number));
                familyNumberField.requestFocus();
                isvalid = false;
            } else if (!ViewUtils.isEmpty(friendNumberField) && !ViewUtils.isValidMobile(friendNumberField)) {

                friendNumberField.setError(getResources().getString(R.string.enter_valid_mobile_number));
                friendNumberField.requestFocus();
                isvalid = false;

            }
            if (isvalid) {
                // mobileNo is refreshed here so that the success callback saves the same number
                // that was sent.
                mobileNo = ViewUtils.getText(phoneNumberField);
                String serviceNumber = ViewUtils.getText(serviceNumberField);
                String familyNumber = ViewUtils.getText(familyNumberField);
                String friendNumber = ViewUtils.getText(friendNumberField);
                String description = ViewUtils.getText(descriptionField);
                HashMap<String, String> params;
                params = new HashMap<>();
                // Every value is sent as a string; the category id is fixed at "1" and the friend
                // number goes out as the second family number.
                params.put("emergencycategoryid", "1");
                params.put("MobileNo", mobileNo);
                params.put("Service_OR_VehicleNo", serviceNumber);
                params.put("ServiceVehicleTypeId", serviceTypeId);
                params.put("Family_MobNo1", familyNumber);
                params.put("Family_MobNo2", friendNumber);
                params.put("description", description);
                // Concatenation formats the doubles, e.g. 12.97 becomes "12.97" and a coordinate
                // never updated becomes "0.0".
                params.put("latitude", "" + latitude5);
                params.put("longitude", "" + longitude5);
                ApiClient apiClient = new ApiClient(WomenCategoryActivity.this);
                apiClient.sendStringRequest(params, "https://transitapi.example/Transistservice/InsertEmergencyCatData_Pilot", "InsertEmergencyCatData_Pilot", new ApiClient.StringCallback() {
                    @Override
                    public void onError(String message, String errorResponse) {
                        // Any failure shows one generic retry message; the form keeps its contents
                        // so the user can tap submit again.
                        Toast.makeText(WomenCategoryActivity.this, getResources().getString(R.string.problem_occured_try_again), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(String success, String status) {
                        try {
                            String responseString = success;
                            if (StringUtils.isJsonValid(responseString)) {
                                String returnedResponse = "";
                                // The body is read as a JSON array and each object with a non-null
                                // Status overwrites returnedResponse, so the last one wins, e.g.
                                // [{"Status":"1"},{"Status":"0"}] ends as "0".
                                JSONArray jsonArray = new JSONArray(responseString);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject obj = jsonArray.getJSONObject(i);
                                    if (obj.has("Status") && !obj.isNull("Status")) {
                                        returnedResponse = obj.getString("Status");
                                    }
                                }
                                // Only "0" takes the failure branch; any other value, including
                                // the initial value kept when no object carried a Status, is
                                // treated as accepted.
                                if (returnedResponse.equalsIgnoreCase("0")) {
                                    Toast.makeText(WomenCategoryActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(WomenCategoryActivity.this, "Emergency women safety data submitted successfully", Toast.LENGTH_SHORT).show();
                                    EncryptedPreferences encryptedPrefs = SessionHelper.getEncryptedPrefs(WomenCategoryActivity.this);
                                    SharedPreferences.Editor editor = encryptedPrefs.preferences.edit();
                                    // key and value are both stored encrypted
                                    editor.putString(encryptedPrefs.encrypt("USER_MOBILE_NO_WOMENCATEGORY"), encryptedPrefs.encrypt("" + mobileNo));
                                    editor.apply();
                                    // After closing, the next visit to this screen prefills the
                                    // saved number in onCreate.
                                    finish();
                                }
                            } else {
                                Toast.makeText(WomenCategoryActivity.this, getResources().getString(R.string.invalid_server_response), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // A parse error is only printed to the log; no toast appears and the
                            // screen stays open.
                            e.printStackTrace();
                        }
                    }
                });
            }

        }
    };
    /**
     * The back icon finishes the activity without submitting or saving anything.
     */
    public View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_women_category);
        // Views can be looked up only after setContentView, and each cast expects the matching
        // view type in the layout.
        toolbarTitle = (TextView) findViewById(R.id.tv_toolbar_title);
        toolbarTitle.setText(R.string.women_category);
        callCentralLayout = (LinearLayout) findViewById(R.id.ll_callCentalCall);
        openMapText = (TextView) findViewById(R.id.tvOpenMap);
        sendSmsLayout = (LinearLayout) findViewById(R.id.ll_sendSms);
        call108Layout = (LinearLayout) findViewById(R.id.llCall108);
        call100Layout = (LinearLayout) findViewById(R.id.llCall100);
        toggleSwitch = (Switch) findViewById(R.id.switchButton);
        phoneNumberField = (EditText) findViewById(R.id.phoneNumberETxt);
        serviceNumberField = (EditText) findViewById(R.id.ServiceNumberETxt);
        familyNumberField = (EditText) findViewById(R.id.familyNumberETxt);
        friendNumberField = (EditText) findViewById(R.id.friendNumberETxt);
        mapLayout = (LinearLayout) findViewById(R.id.ll_map);
        familyContactButton = (ImageView) findViewById(R.id.iv_familyContactlist);
        friendContactButton = (ImageView) findViewById(R.id.iv_friendContactlist);
        submitLayout = (LinearLayout) findViewById(R.id.txtSubmitDetails);
        descriptionField = (EditText) findViewById(R.id.feedbackDesEtx);
        serviceOrMobileGroup = (RadioGroup) findViewById(R.id.radioGroupServiceOrMovileNo);
        RadioButton btnRadioYes = (RadioButton) findViewById(R.id.radioServiceNo);
        RadioButton btnRadioNo = (RadioButton) findViewById(R.id.radioVehicleno);
        backButton = (ImageView) findViewById(R.id.img_back);
        backButton.setOnClickListener(backClickListener);
        familyContactButton.setOnClickListener(familyContactClickListener);
        friendContactButton.setOnClickListener(friendContactClickListener);
        submitLayout.setOnClickListener(submitClickListener);
        // Fills the mobile field with the number saved after the last accepted submit, or leaves
        // it empty when none was stored.
        EncryptedPreferences pref = SessionHelper.getEncryptedPrefs(this);
        mobileNo = pref.getString("USER_MOBILE_NO_WOMENCATEGORY", "");
        ViewUtils.appendAndPrint(ViewUtils.newBuilder("MobileNo : "), mobileNo, System.out);

        phoneNumberField.setText(mobileNo);

        // Each helper listener is given this activity, so calls, SMS, the map toggle and the
        // service-or-vehicle choice are handled outside this class.
        callCentralLayout.setOnClickListener(new WomenCategoryHelplineListener(this));
        call108Layout.setOnClickListener(new WomenCategoryAmbulanceListener(this));
        call100Layout.setOnClickListener(new WomenCategoryPoliceListener(this));
        sendSmsLayout.setOnClickListener(new WomenCategorySmsListener(this));
        toggleSwitch.setOnCheckedChangeListener(new WomenCategoryMapToggleListener(this));
        serviceOrMobileGroup.setOnCheckedChangeListener(new WomenCategoryRadioListener(this));

        // The map loads asynchronously, and until googleMap is set location updates only store
        // coordinates.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(new WomenCategoryMapCallback(this));

    }

    /** Puts the number picked from contacts into the family (1) or friend (2) field. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and any other request code leave both fields unchanged; the super call
        // still runs first for every result.
        if ((requestCode == 1 || requestCode == 2) && resultCode == RESULT_OK) {
            ViewUtils.setPickedNumber(this, data, requestCode == 1 ? familyNumberField : friendNumberField);
        }
    }
}
