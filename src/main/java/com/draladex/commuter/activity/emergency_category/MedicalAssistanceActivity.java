/*
 * Runs the medical-assistance emergency form. onCreate wires the views, prefills the mobile number
 * from encrypted preferences, and hands calls, SMS, the map toggle, the radio choice and map
 * readiness to separate listener classes. Each location update redraws a single marker and stores
 * the coordinates in lati2 and logi2, which submitClick later sends. submitClick checks
 * connectivity, validates the fields in order and posts the form through ApiClient; on a status
 * other than "0" it saves the mobile number and closes the screen. The contact-picker listeners
 * and onActivityResult share request codes 1 and 2 to route a picked number to the family or
 * friend field.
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

import app.api.ApiClient;
import app.common.StringUtils;
import app.emergency.listener.MedicalAssistanceAmbulanceListener;
import app.emergency.listener.MedicalAssistanceHelplineListener;
import app.emergency.listener.MedicalAssistanceMapCallback;
import app.emergency.listener.MedicalAssistanceMapToggleListener;
import app.emergency.listener.MedicalAssistancePoliceListener;
import app.emergency.listener.MedicalAssistanceRadioListener;
import app.emergency.listener.MedicalAssistanceSmsListener;
import app.listeners.LocationPermissionActivity;
import app.util.EncryptedPreferences;
import app.util.SessionHelper;
import common.helper.ViewUtils;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.draladex.R;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class MedicalAssistanceActivity extends LocationPermissionActivity {

    /**
     * Used as the zero baseline when checking whether any markers exist.
     */
    public static final int DEFAULT_VALUE = 0;
    public TextView toolbarTitle, tvMapText;
    public ImageView backBtn, iv_FamilyNumber, iv_FriendNumber;
    public LinearLayout ll_CallCentral, ll_SendSms, call_108, call_100, ll_Map, ll_SubmitDetails;
    public Switch switchButton;
    public EditText phoneNumberETxt, ServiceNumberETxt, familyNumberETxt, friendNumberETxt, feedbackDevscriptionETxt;
    public com.google.android.gms.maps.GoogleMap googleMap;
    /**
     * These hold the last coordinates parsed in onLocationUpdate. They stay 0.0 until a non-empty
     * pair arrives and are sent with the form as they are.
     */
    public double lati2, logi2;
    public RadioGroup rg_ServiceOrMovileNo;

    public String MobileNo = "";
    /**
     * This value is sent as ServiceVehicleTypeId and starts at "1". Only the value "2" makes an
     * empty number field show the vehicle-number message instead of the service-number one.
     */
    public String vehicleTypeId = "1";

    /**
     * Launch system contact picker for family number
     */
    public View.OnClickListener familyClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Request code 1 tells onActivityResult to put the picked number into the family
            // field.
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            startActivityForResult(intent, 1);
        }
    };

    /**
     * Launch system contact picker for friend number
     */
    public View.OnClickListener friendClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Request code 2 routes the picked number to the friend field in onActivityResult.
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            startActivityForResult(intent, 2);
        }
    };

    /**
     * Holds the markers placed by onLocationUpdate so the next update can remove them; after each
     * update it holds at most one.
     */
    public ArrayList<com.google.android.gms.maps.model.Marker> markers = new ArrayList<>();

    @Override
    public void onLocationUpdate(String latitude, String longitude) {

        // Remove old marker(s) before adding a new one to keep map clean
        if (markers.size() > DEFAULT_VALUE) {
            // Removal runs even when the new coordinates are empty, so an update with blank values
            // clears the marker without drawing a new one.
            for (com.google.android.gms.maps.model.Marker marker : markers) {
                marker.remove();
            }
            markers.clear();
        }

        // Guard against null/empty coordinates before parsing to double
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            // Double.valueOf throws NumberFormatException for non-numeric text, and this method
            // does not catch it; valid text such as "12.97" becomes 12.97.
            lati2 = Double.valueOf(latitude);
            logi2 = Double.valueOf(longitude);
            // The coordinates are stored even while the map is not ready, so a submit can still
            // send them. Only the marker and the camera move wait for googleMap.
            if (googleMap != null) {
                LatLng liveLocation = new LatLng(lati2, logi2);
                com.google.android.gms.maps.model.MarkerOptions markerOptions = new com.google.android.gms.maps.model.MarkerOptions();
                markerOptions.position(liveLocation);
                markerOptions.title("I am here");
                markerOptions.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.my_location1));

                com.google.android.gms.maps.model.Marker liveMarker = googleMap.addMarker(markerOptions);
                markers.add(liveMarker);

                googleMap.getUiSettings().setMyLocationButtonEnabled(true);
                // Zoom level 14.0 centres the camera on the new position, and moveCamera jumps
                // there without animation.
                googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(liveLocation, 14.0f));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_assistance);

        toolbarTitle = findViewById(R.id.tv_toolbar_title);
        toolbarTitle.setText(R.string.medical_assistances);
        ll_CallCentral = findViewById(R.id.ll_callCentalCall);
        tvMapText = findViewById(R.id.tvOpenMap);
        ll_SendSms = findViewById(R.id.ll_sendSms);
        call_108 = findViewById(R.id.llCall108);
        call_100 = findViewById(R.id.llCall100);
        switchButton = findViewById(R.id.switchButton);
        phoneNumberETxt = findViewById(R.id.phoneNumberETxt);
        ServiceNumberETxt = findViewById(R.id.ServiceNumberETxt);
        familyNumberETxt = findViewById(R.id.familyNumberETxt);
        friendNumberETxt = findViewById(R.id.friendNumberETxt);
        feedbackDevscriptionETxt = findViewById(R.id.feedbackDesEtx);
        ll_Map = findViewById(R.id.ll_map);
        iv_FamilyNumber = findViewById(R.id.iv_familyContactlist);
        iv_FriendNumber = findViewById(R.id.iv_friendContactlist);
        ll_SubmitDetails = findViewById(R.id.ll_SubmitDetails);
        rg_ServiceOrMovileNo = findViewById(R.id.radioGroupServiceOrMovileNo);
        RadioButton rbServiceNo = (RadioButton) findViewById(R.id.radioServiceNo);
        RadioButton rbVehicalNo = (RadioButton) findViewById(R.id.radioVehicleno);
        // Prefill previously saved mobile number if the user has used this flow before
        MobileNo = SessionHelper.getEncryptedPrefs(this).getString("USER_MOBILE_NO_MEDICALASSISTANCE", "");


        PrintStream out = System.out;
        ViewUtils.appendAndPrint(ViewUtils.newBuilder("MobileNo : "), MobileNo, out);

        // The field shows the saved number, or stays empty when the key is absent and getString
        // returns the default "".
        phoneNumberETxt.setText(MobileNo);

        backBtn = findViewById(R.id.img_back);
        backBtn.setOnClickListener(backClick);

        iv_FamilyNumber.setOnClickListener(familyClick);
        iv_FriendNumber.setOnClickListener(friendClick);

        ll_SubmitDetails.setOnClickListener(submitClick);

        ll_CallCentral.setOnClickListener(new MedicalAssistanceHelplineListener(this));

        call_108.setOnClickListener(new MedicalAssistanceAmbulanceListener(this));

        call_100.setOnClickListener(new MedicalAssistancePoliceListener(this));

        ll_SendSms.setOnClickListener(new MedicalAssistanceSmsListener(this));

        switchButton.setOnCheckedChangeListener(new MedicalAssistanceMapToggleListener(this));

        rg_ServiceOrMovileNo.setOnCheckedChangeListener(new MedicalAssistanceRadioListener(this));
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map loads asynchronously; while googleMap is still null, onLocationUpdate only
        // stores coordinates.
        mapFragment.getMapAsync(new MedicalAssistanceMapCallback(this));
    }

    /**
     * Submits the form only after the connectivity and field checks pass, and handles the server
     * reply asynchronously in the callbacks below.
     */
    public View.OnClickListener submitClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Without a network the dialog is shown and nothing is validated or sent.
            if (!SessionHelper.isNetworkAvailable(MedicalAssistanceActivity.this)) {
                SessionHelper.showNoInternetDialog(MedicalAssistanceActivity.this);
                return;
            }
            boolean isValid = true;

            // The checks form a single else-if chain, so only the first failing field gets an
            // error and focus. For example, an empty mobile number hides any problem in the family
            // field.
            if (ViewUtils.isEmpty(phoneNumberETxt)) {
                isValid = false;
                phoneNumberETxt.setError(getResources().getString(R.string.enter_mobile_number));
                phoneNumberETxt.requestFocus();
            } else if (!ViewUtils.isValidMobile(phoneNumberETxt)) {
                isValid = false;
                phoneNumberETxt.setError(getResources().getString(R.string.enter_valid_mobile_number));
                phoneNumberETxt.requestFocus();
            } else if (ViewUtils.isEmpty(ServiceNumberETxt)) {
                isValid = false;
                if (vehicleTypeId.equals("2")) {
                    ServiceNumberETxt.setError(getResources().getString(R.string.validation_vehicle_no_msg));
                } else {
                    ServiceNumberETxt.setError(getResources().getString(R.string.enter_serviceno));
                }
                ServiceNumberETxt.requestFocus();
            } else if (!ViewUtils.isEmpty(familyNumberETxt) && !ViewUtils.isValidMobile(familyNumberETxt)) {
                isValid = false;
                familyNumberETxt.setError(getResources().getString(R.string.enter_valid_mobile_number));
                familyNumberETxt.requestFocus();
            } else if (!ViewUtils.isEmpty(friendNumberETxt) && !ViewUtils.isValidMobile(friendNumberETxt)) {
                isValid = false;
                friendNumberETxt.setError(getResources().getString(R.string.enter_valid_mobile_number));
                friendNumberETxt.requestFocus();
            }

            if (isValid) {
                // Values are read only after every check has passed. MobileNo is overwritten here,
                // so a later save stores the number that was actually submitted.
                MobileNo = ViewUtils.getText(phoneNumberETxt);
                String serviceVehicleNo = ViewUtils.getText(ServiceNumberETxt);
                String familyNumber = ViewUtils.getText(familyNumberETxt);
                String frindNumber = ViewUtils.getText(friendNumberETxt);
                String description = ViewUtils.getText(feedbackDevscriptionETxt);


                // Validate mobile number before submitting to API
                boolean isMoblileNo = SessionHelper.isValidPhone(MobileNo);

                // A number that passed ViewUtils.isValidMobile can still fail
                // SessionHelper.isValidPhone; in that case the user gets a toast and no request is
                // sent.
                if (isMoblileNo) {

                    HashMap<String, String> params = new HashMap<>();

                    // Category id "3" is sent as a fixed value with every submission from this
                    // screen.
                    params.put("emergencycategoryid", "3");
                    params.put("MobileNo", MobileNo);
                    params.put("Service_OR_VehicleNo", serviceVehicleNo);
                    params.put("ServiceVehicleTypeId", vehicleTypeId);
                    params.put("Family_MobNo1", familyNumber);
                    params.put("Family_MobNo2", frindNumber);
                    params.put("description", description);
                    // Concatenating with "" turns the doubles into text, giving "0.0" when no
                    // location has arrived.
                    params.put("latitude", lati2 + "");
                    params.put("longitude", logi2 + "");


                    ApiClient apiClient = new ApiClient(MedicalAssistanceActivity.this);
                    apiClient.sendStringRequest(params, "https://api.example/Transistservice/InsertEmergencyCatData_Pilot", "InsertEmergencyCatData_Pilot", new ApiClient.StringCallback() {
                        @Override
                        public void onError(String errorMsg,String statusCode) {
                            // Every failure reported by ApiClient gets the same generic toast,
                            // whatever the status code.
                            Toast.makeText(MedicalAssistanceActivity.this, getResources().getString(R.string.problem_occured_try_again), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(String response, String statusCode) {
                            try {
                                if (StringUtils.isJsonValid(response)) {
                                    JSONArray arrayObject = new JSONArray(response);
                                    String status = "";
                                    // If several objects carry Status, the last non-null one wins.
                                    // An empty array, or one with no Status, leaves status as "",
                                    // which goes to the success branch below.
                                    for (int i = 0; i < arrayObject.length(); i++) {

                                        JSONObject jObject = arrayObject.getJSONObject(i);

                                        if (jObject.has("Status") && !jObject.isNull("Status")) {
                                            status = jObject.getString("Status");
                                        }
                                    }

                                    // Status "0" means the server rejected the data; otherwise save the mobile number
                                    if (status.equalsIgnoreCase("0")) {
                                        Toast.makeText(MedicalAssistanceActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                                    } else {

                                        Toast.makeText(MedicalAssistanceActivity.this, "Emergency Medical Assistance data submitted successfully", Toast.LENGTH_SHORT).show();
                                        EncryptedPreferences encryptedPreferences = SessionHelper.getEncryptedPrefs(MedicalAssistanceActivity.this);
                                        // The editor comes from the underlying preferences, so
                                        // both the key and the value pass through encrypt before
                                        // they are stored.
                                        SharedPreferences.Editor editor = encryptedPreferences.preferences.edit();
                                        String MobileKey = "USER_MOBILE_NO_MEDICALASSISTANCE";
                                        // Save the mobile number for future prefill
                                        editor.putString(encryptedPreferences.encrypt(MobileKey), encryptedPreferences.encrypt("" + MobileNo));

                                        // apply writes in the background, so the finish call right
                                        // after it does not wait for the disk write.
                                        editor.apply();

                                        // The screen closes only on success. On a "0" status or an
                                        // invalid response the user stays on the form and can try
                                        // again.
                                        MedicalAssistanceActivity.this.finish();
                                    }

                                } else {
                                    Toast.makeText(MedicalAssistanceActivity.this, getResources().getString(R.string.invalid_server_response), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                // Parsing errors are only printed, and the user sees no toast in
                                // this case.
                                e.printStackTrace();
                            }
                        }
                    });

                } else {
                    Toast.makeText(MedicalAssistanceActivity.this, getResources().getString(R.string.enter_valid_mobile_number), Toast.LENGTH_SHORT).show();
                }
            }
        }
    };


    public View.OnClickListener backClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    /** Puts the number picked from contacts into the family (1) or friend (2) field. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code leaves both number fields unchanged.
        if ((requestCode == 1 || requestCode == 2) && resultCode == RESULT_OK) {
            ViewUtils.setPickedNumber(this, data, requestCode == 1 ? familyNumberETxt : friendNumberETxt);
        }
    }
}
