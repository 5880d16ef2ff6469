/*
 * Runs the emergency alert screen: it keeps a saved list of up to five alert contacts, tracks the
 * device location while the screen is visible, and sends an SOS with that location. onCreate loads
 * the contacts from encrypted preferences and starts location tracking once permissions are
 * granted; the location callback updates currentLatLng and temporary preference entries. Tapping
 * the alert image either opens the contact editor or posts an SOS request and starts a countdown
 * dialog. Other paths through sendAlertToContacts build a message, add a map link when a fix
 * exists, and hand it to SMS or WhatsApp. The tag on alertImage ("CLICKED" or "NOTCLICKED") and
 * alertContactsList are the state these paths share.
 */
package com.draladex.commuter.activity.emergency_category;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.draladex.R;
import app.listeners.BaseLocalizedActivity;
import app.api.ApiClient;
import com.draladex.commuter.api.bean.AlertContact;
import com.draladex.commuter.api.bean.GetRaiseTicketResponse;
import app.util.AlertContactStore;
import app.emergency.listener.ContactAdapter;
import app.emergency.listener.EmergencyCountdownTimer;
import app.emergency.listener.EmergencyDialogCancelListener;
import app.emergency.listener.EmergencyServiceCallback;
import app.util.SessionHelper;
import app.util.AppUtils;
import com.draladex.commuter.utils.CircleProgressBar;
import app.util.ToastHelper;
import app.util.EncryptedPreferences;
import app.emergency.listener.PermissionRequests;

import java.util.ArrayList;
import java.util.HashMap;

import permissions.dispatcher.PermissionUtils;

/**
 * Handles its own view clicks through onClick, and gets contact and location-settings results back
 * through onActivityResult using the request codes declared below.
 */
public class EmergencyActivity extends BaseLocalizedActivity implements View.OnClickListener
{
    /**
     * Each request code is matched in onActivityResult or onRequestPermissionsResult, so every
     * value must stay distinct within its own callback.
     */
    private static final int RESULT_PICK_CONTACT = 101;
    private static final int REQUEST_LOCATION_PERMISSIONS = 2;
    private static final int REQUEST_CONTACT_PERMISSIONS = 3;
    private static final int REQUEST_LOCATION_SETTINGS = 300;

    public Dialog locationDialog;
    public LinearLayout setAlertBtn;
    public ImageView alertImage;
    public FloatingActionButton fabEdit;
    /**
     * The single in-memory copy of the saved contacts; every change to it is written back as JSON
     * under "CONTACT_LIST" so the next onCreate can rebuild it.
     */
    public ArrayList<AlertContact> alertContactsList = new ArrayList<>();
    /**
     * Stays (0, 0) until the first location fix arrives; sendAlertMessage treats a zero coordinate
     * as "no fix" and then leaves out the map link.
     */
    public LatLng currentLatLng = new LatLng(0, 0);
    public ImageView imgBack;
    public TextView tvToolbarTitle;
    public String selectedLanguage;
    public CircleProgressBar progressBar;
    /**
     * Hands alert requests raised from the contact list adapter on to sendAlertToContacts with
     * this activity.
     */
    public ContactAdapter.ContactRemovalListener contactActionListener = new ContactAdapter.ContactRemovalListener()
    {
        public void onSendAlert()
        {
            sendAlertToContacts(EmergencyActivity.this);
        }
    };
    public LocationRequest locationRequest;
    /**
     * Both intervals are in milliseconds: updates are requested every 10000 ms and accepted no
     * faster than every 5000 ms.
     */
    public long updateInterval = 10000;
    /**
     * Derived once, when the field is initialised, so a later change to updateInterval does not
     * change this value.
     */
    public long fastestInterval = updateInterval / 2;
    public FusedLocationProviderClient fusedLocationClient;


    /**
     * Receives the fused location updates that are requested once the settings check succeeds, on
     * the main looper.
     */
    public LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            if (locationResult == null) {
                return;
            }
            // The first result also closes the "fetching your location" dialog opened by
            // requestCurrentLocation.
            Dialog dialog = locationDialog;
            if (dialog != null && dialog.isShowing()) {
                locationDialog.dismiss();
            }
            // A batch can hold several locations; each one is written in turn, so the last one in
            // the batch ends up in both the preferences and currentLatLng.
            for (Location location : locationResult.getLocations()) {
                System.out.println("showlocation : " + location.getLatitude() + "," + location.getLongitude());
                EncryptedPreferences latPrefs = SessionHelper.getEncryptedPrefs(EmergencyActivity.this);
                SharedPreferences.Editor latEditor = latPrefs.preferences.edit();
                // Key and value are both passed through encrypt, so reading TEMP_LAT back needs
                // the same EncryptedPreferences encryption; onStop removes both entries.
                latEditor.putString(latPrefs.encrypt("TEMP_LAT"), latPrefs.encrypt(String.valueOf(location.getLatitude())));
                latEditor.apply();
                EncryptedPreferences longPrefs = SessionHelper.getEncryptedPrefs(EmergencyActivity.this);
                SharedPreferences.Editor longEditor = longPrefs.preferences.edit();
                longEditor.putString(longPrefs.encrypt("TEMP_LONG"), longPrefs.encrypt(String.valueOf(location.getLongitude())));
                longEditor.apply();
                currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            }
        }
    };

    /**
     * Returns true without inflating any menu resource.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * The edit action opens the same contact dialog as the floating edit button, and failures are
     * only logged.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.action_edit:

                try {
                    showContactListDialog(alertContactsList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;

            // The toolbar home action runs the back handling and then also calls finish.
            case android.R.id.home:
                onBackPressed();
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * The order matters: the views must be bound before refreshView runs, and refreshView reads
     * selectedLanguage, so the language has to be loaded first.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency);
        imgBack = (ImageView) findViewById(R.id.img_back);
        tvToolbarTitle = (TextView) findViewById(R.id.tv_toolbar_title);
        tvToolbarTitle.setText(getString(R.string.send_alert));

        EncryptedPreferences mSharedPrefs = SessionHelper.getEncryptedPrefs(EmergencyActivity.this);
        // Falls back to "en" when no language is stored; refreshView only picks images for "en"
        // and "gu".
        selectedLanguage = mSharedPrefs.getString("SELECT_LANGUAGE", "en");

        setAlertBtn = (LinearLayout) findViewById(R.id.setAlertBtn);
        alertImage = (ImageView) findViewById(R.id.alertImage);
        fabEdit = (FloatingActionButton) findViewById(R.id.fb_edit);

        imgBack.setOnClickListener(this);
        setAlertBtn.setOnClickListener(this);
        alertImage.setOnClickListener(this);
        fabEdit.setOnClickListener(this);


        // An empty string means no contacts have been saved yet; otherwise the stored JSON is the
        // list that onActivityResult last serialised with Gson.
        String strJSON = SessionHelper.getEncryptedPrefs(EmergencyActivity.this).getString("CONTACT_LIST", "");

        if (!TextUtils.isEmpty(strJSON)) {
            alertContactsList = AlertContactStore.parseContacts(strJSON);
            // The tag decides what a tap on alertImage does: "NOTCLICKED" opens the contact
            // editor, "CLICKED" raises the SOS.
            alertImage.setTag("CLICKED");
            refreshView();
        } else {
            alertImage.setTag("NOTCLICKED");
            refreshView();
        }

        // Tracking starts at once only when every location permission is already held; otherwise
        // the grant result reaches onRequestPermissionsResult.
        String[] perms = PermissionRequests.locationPermissions;
        if (PermissionUtils.hasSelfPermissions(EmergencyActivity.this, perms))
        {
            requestCurrentLocation();
        }
        else
        {
            // The literal 2 equals REQUEST_LOCATION_PERMISSIONS, so the answer is handled by that
            // case in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(EmergencyActivity.this, perms, 2);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Shows a full-screen "fetching location" dialog, checks the device location settings, and
     * starts fused updates only if that check succeeds; on failure it dismisses the dialog and may
     * ask the system to resolve the settings, which returns through REQUEST_LOCATION_SETTINGS.
     */
    public void requestCurrentLocation() {
        locationDialog = new Dialog(EmergencyActivity.this, R.style.full_screen_dialog);
        locationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        locationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Window window = locationDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.CENTER_VERTICAL;
        // Clears the dim flag so the screen behind the transparent dialog is not darkened.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);

        LayoutInflater inflater = LayoutInflater.from(EmergencyActivity.this);
        final View dialogLayoutView = inflater.inflate(R.layout.dialog_emergency_mode, null);

        TextView locationTxt = (TextView) dialogLayoutView.findViewById(R.id.locationTxt);
        locationTxt.setText(R.string.fetching_your_current_location);
        // The same dialog_emergency_mode layout is used for the SOS countdown; hiding bottomLayout
        // leaves only the text and progress ring for the location wait.
        dialogLayoutView.findViewById(R.id.bottomLayout).setVisibility(View.GONE);

        locationDialog.setContentView(dialogLayoutView);
        locationDialog.setCanceledOnTouchOutside(false);


        if (!locationDialog.isShowing()) {
            try {
                locationDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //CUSTOM PROGRESSBAR
        progressBar = (CircleProgressBar) locationDialog.findViewById(R.id.custom_progressBar);

        // Animates the ring's "progress" property up to its max over 1500 ms and repeats forever;
        // the dialog's dismissal in the callback is what takes it off screen.
        ObjectAnimator anim = ObjectAnimator.ofFloat(progressBar, "progress", progressBar.max);
        anim.setDuration(1500);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setRepeatCount(ObjectAnimator.INFINITE);
        anim.start();

        locationDialog.show();

        // INITIALIZE LOCATION REQUEST
        locationRequest = new LocationRequest();
        // High accuracy with a 10 metre smallest displacement means a new update is delivered only
        // after the device moves at least that far.
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(updateInterval);
        locationRequest.setSmallestDisplacement(10);
        locationRequest.setFastestInterval(fastestInterval);

        // setAlwaysShow(true) asks for the settings dialog to be offered whenever the current
        // settings fail the request.
        LocationSettingsRequest locationSettingsRequest = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
                .setAlwaysShow(true)
                .build();


        // The listeners are registered with this activity, so they are bound to its lifecycle.
        Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(EmergencyActivity.this).checkLocationSettings(locationSettingsRequest);

        //SUCCESSFUL TASK
        task.addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>()
        {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse)
            {
                // The client is created only here, so it stays null if the settings check never
                // succeeds; onStop checks for that before removing updates.
                fusedLocationClient = LocationServices.getFusedLocationProviderClient(EmergencyActivity.this);
                fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
            }
        });

        //FAILURE TASK
        task.addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {

                if (locationDialog != null && locationDialog.isShowing()) {
                    locationDialog.dismiss();
                }

                // Only a resolvable failure opens the system settings prompt; other failures just
                // leave the dialog closed with no location tracking.
                if (e instanceof ResolvableApiException) {
                    ResolvableApiException resolvable = (ResolvableApiException) e;
                    try {
                        resolvable.startResolutionForResult(EmergencyActivity.this, REQUEST_LOCATION_SETTINGS);
                    } catch (IntentSender.SendIntentException sendEx) {
                        // Ignore the error.
                    }
                }
            }
        });


    }


    /**
     * Shows the editable contact list; the adapter receives the same list object that is passed
     * in, so when called with alertContactsList, changes made through the adapter act on the
     * activity's list.
     */
    public final void showContactListDialog(ArrayList<AlertContact> alertlist) {
        final ArrayList<AlertContact> contacts = alertlist;

        final Dialog emergencyListDialog = new Dialog(EmergencyActivity.this, R.style.full_screen_dialog);
        emergencyListDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        emergencyListDialog.setCancelable(false);
        emergencyListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Window window = emergencyListDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.CENTER_VERTICAL;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;

        window.setAttributes(wlp);

        emergencyListDialog.setContentView(R.layout.dialog_emergency_contactlist);
        // Touching outside dismisses the dialog, while setCancelable(false) above blocks the back
        // key from doing so.
        emergencyListDialog.setCanceledOnTouchOutside(true);

        if (!emergencyListDialog.isShowing()) {
            try {
                emergencyListDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        LinearLayout addpersonBtn = (LinearLayout) emergencyListDialog.findViewById(R.id.addPersonBtn);
        ListView contactList = (ListView) emergencyListDialog.findViewById(R.id.contactList);
        // With no contacts no adapter is attached, and the list view stays empty.
        if (contacts != null && contacts.size() > 0) {
            ContactAdapter adapter = new ContactAdapter(EmergencyActivity.this, contacts, contactActionListener);
            contactList.setAdapter(adapter);
        }
        Button btnCancel = (Button) emergencyListDialog.findViewById(R.id.cancelBtn);
        Button btnOK = (Button) emergencyListDialog.findViewById(R.id.okBtn);

        addpersonBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Caps the list at five: a sixth add shows a toast and keeps the dialog open.
                if (contacts.size() < 5) {
                    emergencyListDialog.dismiss();

                    // The dialog is closed first so the picker or permission prompt has the
                    // screen; a contact permission grant comes back through
                    // REQUEST_CONTACT_PERMISSIONS and then calls pickContact.
                    String[] perms = PermissionRequests.contactPermissions;
                    if (PermissionUtils.hasSelfPermissions(EmergencyActivity.this, perms)) {
                        pickContact();
                    } else {
                        ActivityCompat.requestPermissions(EmergencyActivity.this, perms, REQUEST_CONTACT_PERMISSIONS);
                    }
                } else {
                    Toast.makeText(EmergencyActivity.this, getResources().getString(R.string.more_than_five_contact_txt), Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emergencyListDialog.dismiss();
            }
        });
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emergencyListDialog.dismiss();
            }
        });

    }

    /**
     * Opens the system picker limited to phone number entries; the chosen row comes back to
     * onActivityResult under RESULT_PICK_CONTACT, and if no picker can be started a toast is shown
     * instead.
     */
    public void pickContact() {

        try {

            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            startActivityForResult(intent, RESULT_PICK_CONTACT);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(EmergencyActivity.this, getResources().getString(R.string.contact_numbers_not_found), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles the contact picker result and the location settings prompt result; other request
     * codes fall through with no action.
     */
    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        switch (reqCode) {

            case (RESULT_PICK_CONTACT):
                if (resultCode == Activity.RESULT_OK) {
                    Uri contactData = data.getData();
                    @SuppressLint("Recycle") Cursor c = getContentResolver().query(contactData, null, null, null, null);
                    // Only the first row of the returned cursor is read; an empty cursor shows the
                    // "contact not found" toast.
                    if (c != null && c.moveToFirst()) {

                        // Because the picker was limited to phone items, the row exposes both the
                        // number and a display name column.
                        int phoneIndex = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);

                        int contact_NAME = c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
                        String contact_number = c.getString(phoneIndex);
                        String contact_name = c.getString(contact_NAME);

                        // The tag switches to "CLICKED" even when the contact turns out to be a
                        // duplicate and is not added.
                        alertImage.setTag("CLICKED");
                        AlertContact alertContact = new AlertContact();
                        alertContact.setContactNumber(contact_number);
                        alertContact.setAlertMsg("I am in trouble");
                        alertContact.setSentTo(true);
                        alertContact.setContactName(contact_name);

                        // A duplicate is a number equal to a saved one, ignoring case; an exact
                        // text comparison means "98765 43210" and "9876543210" count as different
                        // numbers.
                        boolean isExistNo = false;
                        if (alertContactsList.size() > 0) {
                            for (int i = 0; i < alertContactsList.size(); i++) {
                                if (contact_number.equalsIgnoreCase(alertContactsList.get(i).getContactNumber())) {
                                    isExistNo = true;
                                }
                            }
                        }
                        if (isExistNo) {
                            Toast.makeText(EmergencyActivity.this, getResources().getString(R.string.contactexist), Toast.LENGTH_SHORT).show();
                        } else {
                            // The whole list, not just the new contact, is serialised and written,
                            // replacing the previous "CONTACT_LIST" value.
                            alertContactsList.add(alertContact);
                            Gson gson = new Gson();
                            String json = gson.toJson(alertContactsList);
                            System.out.println("jsonObject : " + json);

                            EncryptedPreferences prefs = SessionHelper.getEncryptedPrefs(this);
                            SharedPreferences.Editor editor = prefs.preferences.edit();
                            editor.putString(prefs.encrypt("CONTACT_LIST"), prefs.encrypt(json));
                            editor.apply();
                            refreshView();
                        }

                    } else {
                        Toast.makeText(EmergencyActivity.this, getResources().getString(R.string.contact_not_found), Toast.LENGTH_SHORT).show();
                    }
                    if (c != null) {
                        c.close();
                    }
                } else if (resultCode != RESULT_CANCELED) {
                    // A cancelled pick is silent; any other result that is not OK shows the info
                    // dialog.
                    AppUtils.showInfoDialog(EmergencyActivity.this, getResources().getString(R.string.contact_not_found));
                }
                break;


            // After the user accepts the settings change, tracking is restarted from the
            // permission check, since the earlier attempt stopped at the failed settings check.
            case REQUEST_LOCATION_SETTINGS:
                if (resultCode == Activity.RESULT_OK) {
                    String[] perms = PermissionRequests.locationPermissions;
                    if (PermissionUtils.hasSelfPermissions(EmergencyActivity.this, perms)) {

                        requestCurrentLocation();
                    } else {
                        ActivityCompat.requestPermissions(EmergencyActivity.this, perms, 2);
                    }


                } else {
                    if (locationDialog != null && locationDialog.isShowing()) {
                        locationDialog.dismiss();
                    }
                    // Declining the settings change leaves tracking off and currentLatLng
                    // unchanged.
                    AppUtils.showInfoDialog(EmergencyActivity.this, getString(R.string.enable_gps_message));
                }
                break;
        }
    }

    /**
     * Switches the alert image between enabled and disabled art depending on whether any contact
     * is saved, and shows the edit button only when there is one; a language code other than "en"
     * or "gu" leaves the current image as it is.
     */
    public final void refreshView() {
        try {
            if (alertContactsList != null && alertContactsList.size() > 0) {
                System.out.println("refreshView alertContactsList : " + alertContactsList.size());
                if (selectedLanguage.equals("en")) {
                    alertImage.setImageResource(R.drawable.ic_sos_enable);
                } else if (selectedLanguage.equals("gu")) {
                    alertImage.setImageResource(R.drawable.ic_sos_enable_guj);

                }
                fabEdit.show();
            } else {
                if (selectedLanguage.equals("en")) {
                    alertImage.setImageResource(R.drawable.ic_sos_disable);
                } else if (selectedLanguage.equals("gu")) {
                    alertImage.setImageResource(R.drawable.ic_sos_disable_guj);
                }
                fabEdit.hide();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins every saved number with a leading ";" before each, for example "111" and "222" become
     * ";111;222", and passes that string with a fixed message to sendAlertMessage; with no
     * contacts it shows a toast instead.
     */
    public static void sendAlertToContacts(EmergencyActivity emergencyActivity) {
        try {
            System.out.println("alertContactsList : " + emergencyActivity.alertContactsList.size());
            ArrayList<AlertContact> contacts = emergencyActivity.alertContactsList;
            if (contacts != null && !contacts.isEmpty() && emergencyActivity.alertContactsList.size() != 0) {
                String strPhoneNo = "";
                // The leading separator is expected downstream: the SMS and WhatsApp paths both
                // strip the first character with substring(1).
                for (int i = 0; i < emergencyActivity.alertContactsList.size(); i++) {
                    strPhoneNo = strPhoneNo + ";" + emergencyActivity.alertContactsList.get(i).getContactNumber();
                }
                System.out.println("contactsToMsg : " + strPhoneNo);

                emergencyActivity.sendAlertMessage(strPhoneNo, "I am in trouble ! Please help me.");
            } else {
                ToastHelper.showToast(emergencyActivity, emergencyActivity.getString(R.string.please_add_emergency_contact));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends a map link built from currentLatLng only when both coordinates are nonzero, then
     * shows the share dialog with the number string and message.
     */
    public void sendAlertMessage(String number, String s) {
        try {
            String message = s;
            // For a fix of 23.0, 72.5 the text gains ", My location is:" followed by a maps query
            // ending "q=23.0,72.5"; at (0, 0) the message is sent without it.
            if ((currentLatLng.latitude != 0) && (currentLatLng.longitude != 0)) {
                message += " , My location is :\n" + "http://maps.google.com/maps?q="
                        + currentLatLng.latitude + "," + currentLatLng.longitude;
            }

            final String strPhoneNo = "" + number;

            final String strMsg = message;

            showShareDialog(strPhoneNo, strMsg);

        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Shows a bottom-anchored dialog whose two buttons send the same message either by SMS to
     * every number or by WhatsApp to the first number only.
     */
    public void showShareDialog(final String strPhoneNo, final String strMsg)
    {

        final Dialog mIVRDialog = new Dialog(EmergencyActivity.this, R.style.full_screen_dialog);
        mIVRDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mIVRDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Window window = mIVRDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);

        mIVRDialog.setContentView(R.layout.dialog_share_emergency);

        Button btnSMS = (Button) mIVRDialog.findViewById(R.id.btnSMS);
        Button btnWhatsapp = (Button) mIVRDialog.findViewById(R.id.btnWhatsapp);


        btnSMS.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    String string = strPhoneNo;
                    // Removes the leading ";" so ";111;222" becomes "111;222", which goes into the
                    // smsto: address with its ";" separators kept.
                    String strContactNo = string.substring(1);


                    Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + strContactNo));
                    sendIntent.putExtra("sms_body", strMsg);
                    startActivity(sendIntent);

                    mIVRDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(EmergencyActivity.this, getResources().getString(R.string.check_your_sim), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // A missing WhatsApp handler shows its own toast; other failures show the SIM toast, and
        // the dialog is dismissed in either of the first two cases.
        btnWhatsapp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {

                    // Only the first number is used here, for example ";98-765;222" becomes "+91
                    // 98765".
                    final String strContactNo = formatWhatsAppNumber(EmergencyActivity.this, strPhoneNo);
                    System.out.println("MM_strContactNo : " + strContactNo);

                    final Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.setPackage("com.whatsapp");
                    sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, strMsg);

                    try {
                        sendWhatsAppMessage(strMsg, strContactNo);
                        mIVRDialog.dismiss();
                    } catch (android.content.ActivityNotFoundException ex) {
                        Toast.makeText(EmergencyActivity.this,getResources().getString(R.string.whats_app_not_install) , Toast.LENGTH_SHORT).show();
                    }
                    mIVRDialog.dismiss();

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(EmergencyActivity.this, getResources().getString(R.string.check_your_sim), Toast.LENGTH_SHORT).show();
                }
            }
        });

        mIVRDialog.show();
    }

    /**
     * Takes the ";"-prefixed list, keeps the first number, strips the characters "-", ".", "^",
     * ":" and ",", and adds the "+91 " prefix unless the number already contains "+91".
     */
    public static String formatWhatsAppNumber(EmergencyActivity emergencyActivity, String strPhoneNo) {
        // The first character is dropped unchecked, so an empty input throws
        // StringIndexOutOfBoundsException here.
        String strContactNo = strPhoneNo.substring(1);
        String[] temp = strContactNo.split(";");
        strContactNo = temp[0];
        strContactNo = strContactNo.replaceAll("[-.^:,]", "");

        if (strContactNo.contains("+91") || strContactNo.contains("+91 ")) {
            return strContactNo;
        } else {
            strContactNo = "+91 " + strContactNo;
        }
        return strContactNo;
    }

    /**
     * Opens WhatsApp's click-to-chat link in whatever app handles it. A missing handler is passed
     * on to the caller; other failures are only logged.
     */
    public void sendWhatsAppMessage(String msg_body, String strContactNo) {
        try {
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);

            Uri uriCall = Uri.parse("http://api.whatsapp.com/send?phone=" + strContactNo
                    + "&text=" + msg_body);
            sendIntent.setData(uriCall);
            startActivity(sendIntent);
        } catch (android.content.ActivityNotFoundException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Removes the temporary coordinates with commit, which writes synchronously, and stops
     * location updates so the callback no longer fires after the screen is hidden.
     */
    @Override
    public void onStop() {
        super.onStop();
        EncryptedPreferences latPrefs = SessionHelper.getEncryptedPrefs(EmergencyActivity.this);
        SharedPreferences.Editor latEditor = latPrefs.preferences.edit();
        latEditor.remove(latPrefs.encrypt("TEMP_LAT"));
        latEditor.commit();
        EncryptedPreferences longPrefs = SessionHelper.getEncryptedPrefs(EmergencyActivity.this);
        SharedPreferences.Editor longEditor = longPrefs.preferences.edit();
        longEditor.remove(longPrefs.encrypt("TEMP_LONG"));
        longEditor.commit();
        if (fusedLocationClient != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    /**
     * A grant continues the step that asked for it; a denial with no rationale to show opens a
     * dialog offering the app settings, whose cancel button closes this activity, while a denial
     * that still allows a rationale does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CONTACT_PERMISSIONS: {

                // verifyPermissions requires every requested permission in grantResults to be
                // granted, not just one.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    pickContact();

                } else {
                    // Permission denied permanently: offer to open the app settings.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(EmergencyActivity.this, PermissionRequests.contactPermissions)) {

                        AlertDialog.Builder builder1 = new AlertDialog.Builder(EmergencyActivity.this);
                        builder1.setMessage(R.string.permission_contacts_never_ask);
                        builder1.setPositiveButton(R.string.settings,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();

                                        Intent intent = new Intent();
                                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                                        intent.setData(uri);
                                        // Opens this app's system details page, where the user can
                                        // grant the permission by hand; nothing here rechecks it
                                        // on return.
                                        startActivity(intent);
                                    }
                                });
                        builder1.setNegativeButton(R.string.cancel,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                });
                        AlertDialog alert11 = builder1.create();
                        alert11.show();
                    }


                }
                return;
            }

            case REQUEST_LOCATION_PERMISSIONS: {

                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // Starting tracking here is the same step onCreate takes when the permissions
                    // are already held.
                    requestCurrentLocation();

                } else {
                    // Permission denied permanently: offer to open the app settings.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(this, PermissionRequests.locationPermissions)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage(R.string.permission_location_never_ask);
                        builder.setPositiveButton(R.string.settings,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();

                                        Intent intent = new Intent();
                                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                                        intent.setData(uri);
                                        startActivity(intent);
                                    }
                                });
                        builder.setNegativeButton(R.string.cancel,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                        EmergencyActivity.this.finish();
                                    }
                                });

                        AlertDialog alert11 = builder.create();
                        alert11.show();
                    }
                }
                return;
            }

        }
    }

    /**
     * Routes clicks for the back image, the alert image and the edit button; other view ids fall
     * through with no action.
     */
    @Override
    public void onClick(View index)
    {
        switch (index.getId())
        {
            case R.id.img_back:
                getOnBackPressedDispatcher().onBackPressed();
                break;
            case R.id.alertImage:
                // With no saved contacts at the time the tag was set, a tap opens the contact
                // editor instead of raising an alert.
                if (TextUtils.equals(alertImage.getTag().toString(), "NOTCLICKED")) {
                    showContactListDialog(alertContactsList);
                } else {

                    // The server request is skipped for a logged-out session, but the countdown
                    // dialog below is shown either way.
                    if (!SessionHelper.isLoggedOut(EmergencyActivity.this))
                    {
                        final HashMap<String, Object> params = new HashMap<>();
                        params.put("userid", SessionHelper.getUserId(this));
                        // Sends the current coordinates as strings, so before the first fix the
                        // server receives "0.0" for both.
                        params.put("strLat", String.valueOf(currentLatLng.latitude));
                        params.put("strLong", String.valueOf(currentLatLng.longitude));

                        String phoneNo = "";
                        if (!alertContactsList.isEmpty()) {
                            String[] stringArray = new String[alertContactsList.size()];
                            for (int i = 0; i < alertContactsList.size(); i++) {
                                stringArray[i] = alertContactsList.get(i).getContactNumber();
                            }
                            phoneNo = TextUtils.join(",", stringArray);
                            // Numbers are comma-joined and stripped of all whitespace, for example
                            // "98 76" and "123" become "9876,123".
                            phoneNo = phoneNo.replaceAll("\\s", ""); //remove all whitespace;
                        }
                        params.put("phoneno", phoneNo);

                        // The response is parsed as GetRaiseTicketResponse and passed to
                        // EmergencyServiceCallback with this activity.
                        ApiClient restClient = new ApiClient(EmergencyActivity.this, true);
                        restClient.sendObjectRequest(1, params, "https://portal-api.example/Transistservice/createSosAlert",
                                new EmergencyServiceCallback(EmergencyActivity.this), GetRaiseTicketResponse.class);
                    }



                    // Reuses the dialog_emergency_mode layout, this time with its bottom section
                    // and cancel button visible.
                    final Dialog emergencyListDialog = new Dialog(EmergencyActivity.this, R.style.full_screen_dialog);
                    emergencyListDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    emergencyListDialog.setCancelable(false);
                    emergencyListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    Window window = emergencyListDialog.getWindow();
                    WindowManager.LayoutParams wlp = window.getAttributes();

                    wlp.gravity = Gravity.CENTER_VERTICAL;
                    wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;

                    window.setAttributes(wlp);

                    emergencyListDialog.setContentView(R.layout.dialog_emergency_mode);
                    emergencyListDialog.setCanceledOnTouchOutside(false);

                    if (!emergencyListDialog.isShowing()) {
                        try {
                            emergencyListDialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    //CUSTOM PROGRESSBAR
                    progressBar = (CircleProgressBar) emergencyListDialog.findViewById(R.id.custom_progressBar);
                    // The ring's range of 0 to 4000 matches the 4000 ms countdown total, ticking
                    // every 1000 ms.
                    progressBar.setMax(4000);
                    progressBar.setMin(0);

                    Button btnCancel = (Button) emergencyListDialog.findViewById(R.id.cancelBtn);
                    btnCancel.setOnClickListener(new EmergencyDialogCancelListener(this, emergencyListDialog));
                    final int time = 4000;
                    // The timer and the cancel listener both get this activity and the dialog, so
                    // either one can close it.
                    EmergencyCountdownTimer mCountDown = new EmergencyCountdownTimer(this, time, 1000, emergencyListDialog);
                    mCountDown.start();
                }
                break;
            case R.id.fb_edit:
                try {
                    showContactListDialog(alertContactsList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }


}
