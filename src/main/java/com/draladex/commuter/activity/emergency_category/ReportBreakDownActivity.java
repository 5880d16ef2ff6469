/*
 * Collects a breakdown report and posts it to the same emergency endpoint as the accident screen,
 * with category id "2". onCreate binds the form and prefills the mobile number from encrypted
 * preferences. It also hands this activity to the helpline, SMS, map switch and radio group
 * listeners, then requests the map asynchronously. onLocationUpdate stores latitude4 and
 * longitude4 for the submit handler and redraws a single marker once googleMap is non-null. Submit
 * validates the form and sends it with empty family numbers; on a status other than "0" it saves
 * the mobile number and closes the screen.
 */
package com.draladex.commuter.activity.emergency_category;

import android.os.Bundle;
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
import app.emergency.listener.BreakDownHelplineListener;
import app.emergency.listener.BreakDownMapToggleListener;
import app.emergency.listener.BreakDownSmsListener;
import app.emergency.listener.ReportBreakDownMapCallback;
import app.emergency.listener.ReportBreakDownRadioListener;
import app.util.EncryptedPreferences;
import app.util.SessionHelper;
import app.api.ApiClient;
import app.common.StringUtils;
import common.helper.ViewUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.draladex.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReportBreakDownActivity extends LocationPermissionActivity {

    public ImageView backButton;
    public LinearLayout callCentralLayout, sendSmsLayout, mapLayout, submitLayout;
    public Switch switchButton;
    public EditText mobileNumberInput, serviceNumberInput, feedbackInput;
    public TextView toolbarTitle,openMapText;
    public GoogleMap googleMap;
    /**
     * Filled only by onLocationUpdate and 0.0 until then; the submit handler sends them as they
     * are at tap time.
     */
    public double latitude4,longitude4;
    /**
     * Holds the stored number after onCreate and the field text after a valid submit; the success
     * handler saves this value.
     */
    public String mobileNo = "";
    public RadioGroup serviceTypeGroup;
    /**
     * Sent as ServiceVehicleTypeId and checked against "2" to pick the empty-field error; it
     * starts at "1" and this file never changes it.
     */
    public String serviceVehicleType="1";


    /**
     * submitClickListener and backClickListener are field initializers, which run before onCreate.
     * Both are already set when wired up here, even though they are declared lower down.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_report_break_down);
        toolbarTitle = findViewById(R.id.tv_toolbar_title);
        toolbarTitle.setText(R.string.reports_breakdowns);
        mobileNumberInput = (EditText)findViewById(R.id.phoneNumberETxt);
        serviceNumberInput = (EditText)findViewById(R.id.ServiceNumberETxt);
        switchButton =  findViewById(R.id.switchButton);
        openMapText = (TextView)findViewById(R.id.tvOpenMap);
        callCentralLayout = (LinearLayout)findViewById(R.id.ll_callCentalCall);
        sendSmsLayout = (LinearLayout)findViewById(R.id.ll_sendSms);
        mapLayout = (LinearLayout)findViewById(R.id.ll_map);
        submitLayout = (LinearLayout)findViewById(R.id.ll_SubmitDetails);
        feedbackInput = (EditText)findViewById(R.id.feedbackDesEtx);
        serviceTypeGroup = (RadioGroup) findViewById(R.id.radioGroupServiceOrMovileNo);
        RadioButton radioServiceNo = (RadioButton) findViewById(R.id.radioServiceNo);
        RadioButton radioVehicleNo = (RadioButton) findViewById(R.id.radioVehicleno);
        backButton = (ImageView)findViewById(R.id.img_back);
        backButton.setOnClickListener(backClickListener);
        submitLayout.setOnClickListener(submitClickListener);


        // Mobile number saved from the last breakdown report
         EncryptedPreferences PhoneNOPrefs =  SessionHelper.getEncryptedPrefs(ReportBreakDownActivity.this);
        // This key differs from the accident screen's, so each report remembers its own mobile
        // number; the default "" leaves the field blank.
        mobileNo = PhoneNOPrefs.getString("USER_MOBILE_NO_REPORTBREAKDOWN", "");
        System.out.println("MobileNo : " + mobileNo);
        mobileNumberInput.setText(mobileNo);

        //Click listener for call central and message layout
        callCentralLayout.setOnClickListener(new BreakDownHelplineListener(this));
        sendSmsLayout.setOnClickListener(new BreakDownSmsListener(this));
        // Switch listener for Map function
        switchButton.setOnCheckedChangeListener(new BreakDownMapToggleListener(this));
        serviceTypeGroup.setOnCheckedChangeListener(new ReportBreakDownRadioListener(this));

        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map arrives later through the callback; onLocationUpdate checks googleMap for null
        // in the meantime.
        supportMapFragment.getMapAsync(new ReportBreakDownMapCallback(this));

    }



    //Report BreakDown Submit button listener
    public View.OnClickListener submitClickListener = new View.OnClickListener() {
        // Offline taps only open the no-internet dialog. The else-if chain stops at the first
        // failing field, so one error is shown at a time.
        public void onClick(View view) {
            if (SessionHelper.isNetworkAvailable(ReportBreakDownActivity.this)) {
                // True means all checks passed; any failed check clears it and no request is sent.
                boolean focusView = true;
                // Check for a valid mobile number
                if (ViewUtils.isEmpty(mobileNumberInput)) {
                    mobileNumberInput.setError(ReportBreakDownActivity.this.getResources().getString(R.string.enter_mobile_number));
                    focusView = false;
                    mobileNumberInput.requestFocus();
                } else if (!ViewUtils.isValidMobile(mobileNumberInput)){
                    mobileNumberInput.setError(ReportBreakDownActivity.this.getResources().getString(R.string.enter_valid_mobile_number));
                    focusView = false;
                    mobileNumberInput.requestFocus();
                }else if (ViewUtils.isEmpty(serviceNumberInput)) {
                    // The empty-field message depends on the number type: "2" gives the vehicle
                    // number text, anything else the service number text.
                    if(serviceVehicleType.equals("2")){
                        serviceNumberInput.setError(ReportBreakDownActivity.this.getResources().getString(R.string.validation_vehicle_no_msg));
                    }
                    else {
                        serviceNumberInput.setError(ReportBreakDownActivity.this.getResources().getString(R.string.enter_serviceno));
                    }
                    focusView = false;
                    serviceNumberInput.requestFocus();
                }
                if (focusView) {
                    mobileNo = ViewUtils.getText(mobileNumberInput);
                    final String serviceNo = ViewUtils.getText(serviceNumberInput);
                    final String description = ViewUtils.getText(feedbackInput);
                    // Only the mobile number goes through isValidPhone here, since this form has
                    // no family or friend fields.
                    if (SessionHelper.isValidPhone(mobileNo)) {
                        // Request parameters
                        HashMap<String, String> params = new HashMap<>();
                        // Category "2" here versus "4" on the accident screen; the family number
                        // keys are still sent, as empty strings.
                        params.put("emergencycategoryid", "2");
                        params.put("MobileNo", mobileNo);
                        params.put("Service_OR_VehicleNo", serviceNo);
                        params.put("ServiceVehicleTypeId", serviceVehicleType);
                        params.put("Family_MobNo1", "");
                        params.put("Family_MobNo2", "");
                        params.put("description", description);
                        // An unset location is sent as "0.0"; a stored 12.5 becomes "12.5".
                        params.put("latitude", latitude4 + "");
                        params.put("longitude", longitude4 + "");
                        new ApiClient(ReportBreakDownActivity.this).sendStringRequest(
                                params,
                                "https://transit-api.example/Transistservice/InsertEmergencyCatData_Pilot",
                                "InsertEmergencyCatData_Pilot",
                                new ApiClient.StringCallback() {
                            @Override
                            public void onError(String response, String ex) {
                                Toast.makeText(ReportBreakDownActivity.this, getResources().getString(R.string.problem_occured_try_again), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onSuccess(String response, String errorResponse) {

                                try {

                                    if (StringUtils.isJsonValid(response)) {

                                        JSONArray jsonArray = new JSONArray(response);
                                        String status = "";
                                        // The last element with a non-null Status decides; with
                                        // none, status stays "" and is handled as success below.
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject obj = jsonArray.getJSONObject(i);
                                            if (obj.has("Status") && !obj.isNull("Status")) {
                                                status = obj.getString("Status");
                                            }

                                        }
                                        // Only a literal "0" (case ignored) counts as a server
                                        // error.
                                        if (status.equalsIgnoreCase("0")) {
                                            Toast.makeText(ReportBreakDownActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(ReportBreakDownActivity.this, "Emergency report breakdown data submitted successfully", Toast.LENGTH_SHORT).show();
                                            EncryptedPreferences USER_MOBILE_NO_REPORTBREAKDOWN_Prefs = SessionHelper.getEncryptedPrefs(ReportBreakDownActivity.this);
                                            // Key and value are both encrypted before storage, and
                                            // apply is asynchronous, so finish does not wait for
                                            // the write.
                                            Objects.requireNonNull(USER_MOBILE_NO_REPORTBREAKDOWN_Prefs).preferences.edit()
                                                    .putString(USER_MOBILE_NO_REPORTBREAKDOWN_Prefs.encrypt("USER_MOBILE_NO_REPORTBREAKDOWN"), USER_MOBILE_NO_REPORTBREAKDOWN_Prefs.encrypt(mobileNo + ""))
                                                    .apply();
                                            // Only this path closes the screen; every error leaves
                                            // it open with the entered data.
                                            finish();
                                        }
                                    } else {
                                        Toast.makeText(ReportBreakDownActivity.this, getResources().getString(R.string.invalid_server_response), Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception ex) {
                                    // A body that passes isJsonValid but is not an array, or any
                                    // other exception here, leaves the screen open and shows the
                                    // invalid response message.
                                    ex.printStackTrace();
                                    Toast.makeText(ReportBreakDownActivity.this, getResources().getString(R.string.invalid_server_response), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    } else{
                        // Reached when isValidPhone rejects a number that already passed the
                        // isValidMobile check above.
                        Toast.makeText(ReportBreakDownActivity.this, ReportBreakDownActivity.this.getResources().getString(R.string.enter_valid_mobile_number), Toast.LENGTH_SHORT).show();

                    }
                }
            } else {
               SessionHelper.showNoInternetDialog(ReportBreakDownActivity.this);
            }
        }
    };

    /**
     * Markers added by onLocationUpdate, kept so the next update can remove them; after each
     * update the list holds at most one.
     */
    public ArrayList<Marker> locationMarkers = new ArrayList<>();
    @Override
    public void onLocationUpdate(String latitude, String longitude) {

        // Removal runs before the empty check, so an empty update removes the marker while
        // latitude4 and longitude4 keep their last values.
        if (locationMarkers.size() > 0) {
            for (Marker marker : locationMarkers) {
                marker.remove();
            }
            locationMarkers.clear();
        }

        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            // Double.valueOf throws NumberFormatException on non-numeric text; both strings were
            // checked only for emptiness.
            latitude4=Double.valueOf(latitude);
            longitude4=Double.valueOf(longitude);
            // Without a map, the coordinates are still kept for submit; only the marker and camera
            // move are skipped.
            if (googleMap!= null) {
                LatLng myLocation = new LatLng(latitude4, longitude4);
                System.out.println("lattt : "+latitude4);
                System.out.println("longiii : "+longitude4);
                System.out.println("myLocation : "+ myLocation);

                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(myLocation);
                markerOptions.title("I am here");
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.my_location1));
                Marker locationMarker = googleMap.addMarker(markerOptions);
                locationMarkers.add(locationMarker);
                googleMap.getUiSettings().setMyLocationButtonEnabled(true);
                // Jumps without animation to the new position at zoom level 14.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(myLocation,14f));

            }

        }

    }


    /**
     * Back closes this screen without sending anything.
     */
    public View.OnClickListener backClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            finish();
        }
    };

}
