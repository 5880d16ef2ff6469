/*
 * Collects an accident report and posts it to an emergency endpoint. onCreate binds the form and
 * prefills the mobile number from encrypted preferences. It also hands this activity to the
 * helpline, ambulance, police, SMS, map switch and radio group listeners, then requests the map
 * asynchronously. onLocationUpdate keeps latitude3 and longitude3 for the submit handler and
 * redraws a single marker once googleMap is non-null. The submit handler validates the fields and
 * sends them; on a status other than "0" it stores the mobile number and closes the screen, while
 * contact picks return through onActivityResult.
 */
package com.draladex.commuter.activity.emergency_category;

import android.content.Intent;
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
import app.emergency.listener.AccidentAmbulanceListener;
import app.emergency.listener.AccidentHelplineListener;
import app.emergency.listener.AccidentMapToggleListener;
import app.emergency.listener.AccidentPoliceListener;
import app.emergency.listener.AccidentSmsListener;
import app.emergency.listener.AccidentTypeChangeListener;
import app.emergency.listener.ReportAccidentMapCallback;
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

public class ReportAccidentActivity extends LocationPermissionActivity {

    public ImageView backButton,  familyContactPicker, friendContactPicker;
    public LinearLayout callCentralLayout, call108Layout,call100Layout, sendSmsLayout, mapLayout, submitLayout;
    public Switch switchButton;
    public EditText mobileNumberInput, serviceNumberInput, familyNumberInput, friendNumberInput, feedbackInput;
    public TextView toolbarTitle,openMapText;
    public GoogleMap googleMap;
    /**
     * Set only by onLocationUpdate; both stay 0.0 until a non-empty update arrives, and the submit
     * handler sends whatever they hold at tap time, so an early submit posts "0.0" for each.
     */
    public double latitude3,longitude3;
    /**
     * Starts as the stored number read in onCreate and is replaced with the field text on a valid
     * submit; that replaced value is what the success handler saves.
     */
    public String mobileNo = "";
    public RadioGroup serviceTypeGroup;
    public static final int DEFAULT_REQUEST_CODE = 0;
    /**
     * Sent as ServiceVehicleTypeId. When it is "2", an empty number field gets the vehicle number
     * error, and any other value gets the service number error. It starts at "1" and nothing in
     * this file changes it.
     */
    public String serviceVehicleType="1";
    public View.OnClickListener backClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            finish();
        }
    };
    /**
     * Opens the contacts picker limited to phone entries; request code 1 tells onActivityResult to
     * fill the family field.
     */
    public View.OnClickListener familyContactClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            Intent intent = new Intent(
                    Intent.ACTION_PICK,
                    ContactsContract.Contacts.CONTENT_URI);
            intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            startActivityForResult(intent, 1);
        }
    };
    /**
     * Same picker as the family one, but request code 2 routes the chosen number into the friend
     * field.
     */
    public View.OnClickListener friendContactClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            Intent intent = new Intent(
                    Intent.ACTION_PICK,
                    ContactsContract.Contacts.CONTENT_URI);
            intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            startActivityForResult(intent, 2);
        }
    };




    /**
     * Field initializers such as submitClickListener run before onCreate, so they are already
     * non-null when wired up here even though they are declared further down the class.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_report_accident);
        toolbarTitle = findViewById(R.id.tv_toolbar_title);
        toolbarTitle.setText(R.string.report_accidents);
        callCentralLayout = (LinearLayout)findViewById(R.id.ll_callCentalCall);
        openMapText = (TextView)findViewById(R.id.tvOpenMap);
        sendSmsLayout = findViewById(R.id.ll_sendSms);
        call108Layout=findViewById(R.id.llCall108);
        call100Layout=findViewById(R.id.llCall100);
         switchButton =  findViewById(R.id.switchButton);
         mobileNumberInput = (EditText)findViewById(R.id.phoneNumberETxt);
         serviceNumberInput = (EditText)findViewById(R.id.ServiceNumberETxt);
         familyNumberInput = (EditText)findViewById(R.id.familyNumberETxt);
         friendNumberInput = (EditText)findViewById(R.id.friendNumberETxt);
         feedbackInput = (EditText)findViewById(R.id.feedbackDesEtx);
         mapLayout = (LinearLayout)findViewById(R.id.ll_map);
         familyContactPicker = (ImageView)findViewById(R.id.iv_familyContactlist);
         friendContactPicker = (ImageView)findViewById(R.id.iv_friendContactlist);
         submitLayout = (LinearLayout)findViewById(R.id.ll_SubmitDetails);
        serviceTypeGroup = (RadioGroup) findViewById(R.id.radioGroupServiceOrMovileNo);
        RadioButton radioServiceNo = (RadioButton) findViewById(R.id.radioServiceNo);
        RadioButton radioVehicleNo = (RadioButton) findViewById(R.id.radioVehicleno);

        backButton = (ImageView)findViewById(R.id.img_back);
        backButton.setOnClickListener(backClickListener);
        // family contact picker listener
        familyContactPicker.setOnClickListener(familyContactClickListener);
        // friend contact picker listener
        friendContactPicker.setOnClickListener(friendContactClickListener);
        // submit Layout listener
        submitLayout.setOnClickListener(submitClickListener);

        // Mobile number saved from the last accident report
        EncryptedPreferences PhoneNOPrefs = SessionHelper.getEncryptedPrefs(ReportAccidentActivity.this);
        // The default "" leaves the mobile field blank when nothing is stored under this key.
        mobileNo = PhoneNOPrefs.getString("USER_MOBILE_NO_REPORTACIDENT", "");
        System.out.println("MobileNo : " + mobileNo);
        mobileNumberInput.setText(mobileNo);

        //Click listener for call central, call 108, 100 and message layout
        callCentralLayout.setOnClickListener(new AccidentHelplineListener(this));
        call108Layout.setOnClickListener(new AccidentAmbulanceListener(this));
        call100Layout.setOnClickListener(new AccidentPoliceListener(this));
        sendSmsLayout.setOnClickListener(new AccidentSmsListener(this));
        // Switch listener for Map function
        switchButton.setOnCheckedChangeListener(new AccidentMapToggleListener(this));
        //Radio button listener for vehicle number and service number
        serviceTypeGroup.setOnCheckedChangeListener(new AccidentTypeChangeListener(this));

        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // getMapAsync returns at once and delivers the map later to a callback that is given this
        // activity; meanwhile onLocationUpdate guards against googleMap being null.
        supportMapFragment.getMapAsync(new ReportAccidentMapCallback(this));

    }



    /**
     * Markers placed by onLocationUpdate; each update removes and clears them first, so after any
     * update this list holds at most one marker.
     */
    public ArrayList<Marker> locationMarkers = new ArrayList<>();
    @Override
    public void onLocationUpdate(String latitude, String longitude) {
        // Old markers are removed even when the new coordinates are empty, so an empty update
        // hides the marker but keeps the previous latitude3 and longitude3.
        if (locationMarkers.size() > 0) {
            for (Marker marker : locationMarkers) {
                marker.remove();
            }
            locationMarkers.clear();
        }

        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            // Double.valueOf throws NumberFormatException on non-numeric text; the strings were
            // only checked for emptiness before this.
            latitude3=Double.valueOf(latitude);
            longitude3=Double.valueOf(longitude);
            // With no map yet, the coordinates are still stored for the submit handler; only the
            // marker and camera move are skipped.
            if (googleMap!= null) {
                LatLng myLocation = new LatLng(latitude3, longitude3);
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(myLocation);
                markerOptions.title("I am here");
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.my_location1));
                Marker locationMarker = googleMap.addMarker(markerOptions);
                locationMarkers.add(locationMarker);
                googleMap.getUiSettings().setMyLocationButtonEnabled(true);
                // moveCamera jumps without animation to the new position at zoom level 14.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(myLocation,14f));

            }

        }


    }


//Report An accident Submit button listener
public View.OnClickListener submitClickListener = new View.OnClickListener() {
    // Offline taps only show the no-internet dialog. The checks form an else-if chain, so only the
    // first failing field gets an error and focus: mobile empty, then mobile invalid, then service
    // number empty.
    public void onClick(View view) {
        if (SessionHelper.isNetworkAvailable(ReportAccidentActivity.this)) {
            // Despite its name, this flag means every check passed; any failure clears it and
            // skips the request.
            boolean focusView = true;
            // Check for a valid mobile number
            if (ViewUtils.isEmpty(mobileNumberInput)) {
                mobileNumberInput.setError(ReportAccidentActivity.this.getResources().getString(R.string.enter_mobile_number));
                focusView = false;
                mobileNumberInput.requestFocus();
            } else if (!ViewUtils.isValidMobile(mobileNumberInput)){
                mobileNumberInput.setError(ReportAccidentActivity.this.getResources().getString(R.string.enter_valid_mobile_number));
                focusView = false;
                mobileNumberInput.requestFocus();
            }else if (ViewUtils.isEmpty(serviceNumberInput)) {
                // The error text follows the selected number type; serviceVehicleType "2" picks
                // the vehicle number message.
                if(serviceVehicleType.equals("2")){
                serviceNumberInput.setError(ReportAccidentActivity.this.getResources().getString(R.string.validation_vehicle_no_msg));
                }
                else {
                    serviceNumberInput.setError(ReportAccidentActivity.this.getResources().getString(R.string.enter_serviceno));
                }
                focusView = false;
                serviceNumberInput.requestFocus();
            }
            if (focusView) {
                mobileNo = ViewUtils.getText(mobileNumberInput);
                final String serviceNo = ViewUtils.getText(serviceNumberInput);
                final String familyNo = ViewUtils.getText(familyNumberInput);
                final String friendNo = ViewUtils.getText(friendNumberInput);
                final String Description = ViewUtils.getText(feedbackInput);
                // && binds tighter than ||, so this reads (mobile valid and family valid) or
                // friend valid. For example, a valid mobile, an invalid family number and a valid
                // friend number pass. Valid mobile and family numbers with an invalid friend
                // number also pass.
                if (SessionHelper.isValidPhone(mobileNo) && SessionHelper.isValidPhone(familyNo) || SessionHelper.isValidPhone(friendNo)) {
                    // Request parameters
                    HashMap<String, String> params = new HashMap<>();
                    // Category id "4" here, versus "2" on the breakdown screen, which sends the
                    // same keys.
                    params.put("emergencycategoryid", "4");
                    params.put("MobileNo", mobileNo);
                    params.put("Service_OR_VehicleNo", serviceNo);
                    params.put("ServiceVehicleTypeId", serviceVehicleType);
                    params.put("Family_MobNo1", familyNo);
                    params.put("Family_MobNo2", friendNo);
                    params.put("description", Description);
                    // Concatenation with "" turns the double into text, e.g. 17.385 becomes
                    // "17.385" and an unset value becomes "0.0".
                    params.put("latitude", latitude3 + "");
                    params.put("longitude", longitude3 + "");
// Sending request Emergency report accident page
                    new ApiClient(ReportAccidentActivity.this).sendStringRequest(
                            params,
                            "https://transit-api.example/Transistservice/InsertEmergencyCatData_Pilot",
                            "InsertEmergencyCatData_Pilot",
                            new ApiClient.StringCallback() {
                        // A failed request only shows a toast; the form keeps its contents so the
                        // user can tap submit again.
                        @Override
                        public void onError(String response, String ex) {
                            Toast.makeText(ReportAccidentActivity.this, getResources().getString(R.string.problem_occured_try_again), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(String response, String errorResponse) {

                            try {

                                if (StringUtils.isJsonValid(response)) {

                                    JSONArray jsonArray = new JSONArray(response);
                                    String status = "";
                                    // Each element with a non-null Status overwrites status, so
                                    // the last one wins: [{"Status":"0"},{"Status":"1"}] ends as
                                    // "1" and counts as success.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject obj = jsonArray.getJSONObject(i);
                                        if (obj.has("Status") && !obj.isNull("Status")) {
                                            status = obj.getString("Status");
                                        }

                                    }
                                    // Only an explicit "0" (case ignored) is treated as failure;
                                    // an array with no Status at all leaves status as "" and falls
                                    // into the success branch.
                                    if (status.equalsIgnoreCase("0")) {
                                        Toast.makeText(ReportAccidentActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(ReportAccidentActivity.this, "Emergency report accident data submitted successfully", Toast.LENGTH_SHORT).show();
                                        EncryptedPreferences USER_MOBILE_NO_REPORTACIDENT_Prefs = SessionHelper.getEncryptedPrefs(ReportAccidentActivity.this);
                                        // Both key and value pass through encrypt before storing;
                                        // apply writes in the background, so the finish below does
                                        // not wait for it.
                                        Objects.requireNonNull(USER_MOBILE_NO_REPORTACIDENT_Prefs).preferences.edit()
                                                .putString(USER_MOBILE_NO_REPORTACIDENT_Prefs.encrypt("USER_MOBILE_NO_REPORTACIDENT"), USER_MOBILE_NO_REPORTACIDENT_Prefs.encrypt(mobileNo + ""))
                                                .apply();
                                        // The screen closes only after a non-"0" status, so every
                                        // failure path leaves the filled form open.
                                        finish();
                                    }
                                } else {
                                    // Reached when isJsonValid rejects the body; nothing is stored
                                    // and the screen stays.
                                    Toast.makeText(ReportAccidentActivity.this, getResources().getString(R.string.invalid_server_response), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception ex) {
                                // A body that passes isJsonValid but is not an array, or any other
                                // exception here, leaves the screen open with the invalid response message.
                                ex.printStackTrace();
                                Toast.makeText(ReportAccidentActivity.this, getResources().getString(R.string.invalid_server_response), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else{
                    // Shown when the combined phone check above fails; it reuses the invalid
                    // mobile message even when the family or friend number caused the failure.
                    Toast.makeText(ReportAccidentActivity.this, ReportAccidentActivity.this.getResources().getString(R.string.enter_valid_mobile_number), Toast.LENGTH_SHORT).show();

                }
            }
        } else {
            SessionHelper.showNoInternetDialog(ReportAccidentActivity.this);
        }
    }
};

    /** Puts the number picked from contacts into the family (1) or friend (2) field. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code leaves both fields untouched; the ternary
        // maps code 1 to the family field and 2 to the friend field.
        if ((requestCode == 1 || requestCode == 2) && resultCode == RESULT_OK) {
            ViewUtils.setPickedNumber(this, data, requestCode == 1 ? familyNumberInput : friendNumberInput);
        }
    }
}
