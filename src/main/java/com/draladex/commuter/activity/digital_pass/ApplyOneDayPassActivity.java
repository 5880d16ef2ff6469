/*
 * Collects the details for a one-day pass and carries them through two requests: first the fare,
 * then the purchase. onCreate fills in the current date and the stored first name, then posts a
 * service-type request that ApplyOneDayPassCallback handles. The payment button checks the date,
 * service type and name. It then sends either a fare request when passMode is 0 or a purchase
 * request when it is 1, with replies going to OneDayPassFareCallback or
 * OneDayPassPurchaseCallback, each given this activity. passMode, fare and serviceTypeId are
 * public fields, and refreshFareDisplay turns passMode and fare into the button label and fare
 * text. openPaymentWebView opens PassWebPaymentActivity through IntentResultDispatcher.
 */
package com.draladex.commuter.activity.digital_pass;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;

import app.api.JsonPostTask;
import app.ralrivel.ApplyOneDayPassCallback;
import app.ralrivel.OneDayPassFareCallback;
import app.ralrivel.OneDayPassPurchaseCallback;
import app.ralrivel.PaymentResultListener;
import app.listeners.BaseLocalizedActivity;
import app.util.SessionHelper;
import app.util.TimeUtils;
import app.util.ToastHelper;
import app.util.result.IntentResultDispatcher;

import com.google.gson.Gson;
import com.draladex.R;
import com.draladex.commuter.activity.PassWebPaymentActivity;
import com.draladex.commuter.api.bean.OneDayInsertPurchageModal;
import com.draladex.commuter.api.bean.PassServiceTypeModal;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class ApplyOneDayPassActivity extends BaseLocalizedActivity implements View.OnClickListener {

    /**
     * Mode 0 means no fare has been fetched yet and mode 1 means ready to pay; for any other value
     * the payment button sends nothing and refreshFareDisplay leaves its label unchanged.
     */
    public static final int DEFAULT_MODE = 0;
    public int passMode = DEFAULT_MODE;
    public ImageView backArrow;
    public TextView toolbarTitle;
    public TextView activationDateText;
    public AppCompatSpinner serviceTypeSpinner;
    public ProgressBar progressBar;
    public TextView fareText;
    public TextView paymentButton;
    public TextView adultCountText;
    public ImageView leftArrowAdult;
    public ImageView rightArrowAdult;
    public AppCompatEditText userNameInput;
    /**
     * Set once in onCreate in yyyy-MM-dd HH:mm:ss form and sent as strValidFrom; it stays empty
     * only if formatting failed, which blocks payment.
     */
    public String activationDate = "";
    /**
     * Sent as TotalAmount and shown as plain digits; reset to 0 if building the fare request
     * throws.
     */
    public int fare = 0;
    /**
     * 0 means no service type has been chosen, and the payment check refuses to go on while it is
     * 0.
     */
    public int serviceTypeId = 0;
    /**
     * The arrow handlers keep it between 0 and 8, starting from 1.
     */
    public int adultCount = 1;
    public ArrayList<PassServiceTypeModal.PassServiceType> serviceTypeList;
    public ArrayList<OneDayInsertPurchageModal.OneDayInsertPurchage> oneDayPassList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_one_day_pass);
        SimpleDateFormat timeFormat = TimeUtils.timeFormat;
        String currentDate = "";
        try {
            // The English locale keeps the digits ASCII whatever the app language, and lowercasing
            // leaves this all-numeric text unchanged.
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("en"));
            Date date = new Date();
            System.out.println(dateFormat.format(date));
            currentDate = dateFormat.format(date).toLowerCase();
        } catch (Exception e) {
        }
        activationDate = currentDate;
        System.out.println("selectedPassActivationDate : " + activationDate);
        backArrow = findViewById(R.id.iv_Toolbar_BackBtn);
        toolbarTitle = findViewById(R.id.tv_Toolbar_Title);
        toolbarTitle.setText(getResources().getString(R.string.oneday_pass));
        activationDateText = findViewById(R.id.tv_ApplyOneDayPassActivity_ActivationDate);
        serviceTypeSpinner = findViewById(R.id.sp_ApplyOneDayPassActivity_ServiceType);
        fareText = findViewById(R.id.tv_ApplyOneDayPassActivity_PassFare);
        paymentButton = findViewById(R.id.tv_PaymentActivity_PaymentBtn);
        progressBar = findViewById(R.id.pb_ApplyOneDayPassActivity_Progress);
        progressBar.setVisibility(View.GONE);
        leftArrowAdult = findViewById(R.id.iv_ApplyOneDayPassActivity_leftArrowAdult);
        rightArrowAdult = findViewById(R.id.iv_ApplyOneDayPassActivity_rightArrowAdult);
        adultCountText = findViewById(R.id.tv_ApplyOneDayPassActivity_adultCountTxt);
        userNameInput = findViewById(R.id.et_ApplyOneDayPassActivity_UserName);
        SimpleDateFormat todayFormat = TimeUtils.timeFormat;
        String todayDate = "";
        try {
            // This dd-MM-yyyy text is for display only and uses the default locale, while
            // activationDate keeps the request format set above.
            DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
            Date date = new Date();
            System.out.println(dateFormat.format(date));
            todayDate = dateFormat.format(date).toLowerCase();
        } catch (Exception e) {
        }
        activationDateText.setText(todayDate);
        // Prefills the passenger name from the stored first name when there is one; the user can
        // still edit it.
        String firstName = SessionHelper.getEncryptedPrefs(this).getString("USER_FIRSTNAME", "");

        if (!TextUtils.isEmpty(firstName)) {
            userNameInput.setText(firstName);
        }
        backArrow.setOnClickListener(this);
        paymentButton.setOnClickListener(this);
        leftArrowAdult.setOnClickListener(this);
        rightArrowAdult.setOnClickListener(this);
        // Asks for service types for TransportID 1; JsonPostTask receives the progress bar, and
        // ApplyOneDayPassCallback gets the activity.
        try {
            JSONObject serviceObject = new JSONObject();
            serviceObject.put("Username", "API_USERNAME");
            serviceObject.put("Password", "API_PASSWORD");
            serviceObject.put("TransportID", 1);
            Gson gson = new Gson();
            gson.toJson(serviceObject);
            new JsonPostTask(this, "https://mobileapi.transit.example/V3/CITYAFCS_API/RalriVel/GetServiceTypeForMobilePass", serviceObject, progressBar, new ApplyOneDayPassCallback(this)).execute();


        } catch (Exception e) {
            Toast.makeText(hostActivity, getResources().getString(R.string.response_not_found), Toast.LENGTH_SHORT).show();
        }
        // Shows the starting state before any reply: the get_fare label and a fare of 0.
        refreshFareDisplay();
    }


    /**
     * Passes the payment link and the two return URLs under the Surl and Furl keys; the dispatcher
     * is shown through the fragment manager with an empty tag, and PaymentResultListener gets its
     * result.
     */
    public static void openPaymentWebView(ApplyOneDayPassActivity applyOneDayPassActivity, String paymentLink, String surl, String furl) {

        new IntentResultDispatcher(applyOneDayPassActivity,
                new Intent(applyOneDayPassActivity, PassWebPaymentActivity.class)
                        .putExtra("paymentUrl", paymentLink)
                        .putExtra("Surl", surl)
                        .putExtra("Furl", furl),
                new PaymentResultListener(applyOneDayPassActivity)
        ).show(applyOneDayPassActivity.getSupportFragmentManager(), "");
    }

    @Override
    public void onClick(View view) {


        switch (view.getId()) {
            case R.id.iv_ApplyOneDayPassActivity_leftArrowAdult:
                // The decrement stops at 0, so the count never goes negative.
                if (adultCount > 0) {
                    adultCount--;
                    adultCountText.setText("" + adultCount);
                }
                break;

            case R.id.iv_ApplyOneDayPassActivity_rightArrowAdult:
                // The increment stops at 8.
                if (adultCount < 8) {
                    adultCount++;
                    adultCountText.setText("" + adultCount);
                }
                break;

            case R.id.iv_Toolbar_BackBtn:
                finish();
                break;

            case R.id.tv_PaymentActivity_PaymentBtn:
                // ignore stays true only if all three checks pass; they run in order, so only the
                // first problem found gets a toast.
                boolean ignore = true;

                String userName = userNameInput.getText().toString().trim();
                if (TextUtils.isEmpty(activationDate)) {
                    ToastHelper.showToast(hostActivity, "Select pass activation date");
                    ignore = false;
                } else if (serviceTypeId == 0) {
                    ToastHelper.showToast(hostActivity, "Select pass service type");
                    ignore = false;
                } else if (TextUtils.isEmpty(userName)) {
                    ToastHelper.showToast(hostActivity, "Enter passenger name");
                    ignore = false;
                }
                if (ignore) {
                    // Step one asks for the fare of pass type 14, category 1 and frequency 1 for
                    // the chosen service type.
                    if (passMode == 0) {
                        try {
                            String userId = SessionHelper.getEncryptedPrefs(this).getString("USERID", "");
                            JSONObject serviceObject = new JSONObject();
                            serviceObject.put("Username", "API_USERNAME");
                            serviceObject.put("Password", "API_PASSWORD");
                            serviceObject.put("ServiceTypeID", serviceTypeId);
                            serviceObject.put("CategoryID", 1);
                            serviceObject.put("PassTypeID", 14);
                            serviceObject.put("PassFrequencyID", 1);
                            Gson gson = new Gson();
                            gson.toJson(serviceObject);
                            new JsonPostTask(this, "https://mobileapi.transit.example/V3/CITYAFCS_API/RalriVel/GetFareForMobilePass", serviceObject, progressBar, new OneDayPassFareCallback(this)).execute();

                        } catch (Exception e) {
                            // If the request cannot be built, the screen returns to mode 0 with a
                            // fare of 0 so the user can try again.
                            fare = 0;
                            passMode = DEFAULT_MODE;
                            refreshFareDisplay();
                            Toast.makeText(hostActivity, getResources().getString(R.string.response_not_found), Toast.LENGTH_SHORT).show();
                        }

                    } else if (passMode == 1) {
                        // Step two sends the purchase with the user's stored id, mobile number and
                        // email, the device's ANDROID_ID, and fixed text and 0 ids for the station
                        // fields.
                        try {
                            final String userId = SessionHelper.getEncryptedPrefs(this).getString("USERID", "");
                            final String userMobileNo = SessionHelper.getEncryptedPrefs(this).getString("USER_MOBILE_NO", "");
                            String userEmail = SessionHelper.getEncryptedPrefs(this).getString("USER_EMAIL", "");
                            String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

                            JSONObject serviceObjectPassPurchage = new JSONObject();
                            serviceObjectPassPurchage.put("Username", "API_USERNAME");
                            serviceObjectPassPurchage.put("Password", "API_PASSWORD");
                            serviceObjectPassPurchage.put("UserID", userId);
                            serviceObjectPassPurchage.put("Name", userNameInput.getText().toString().trim());
                            serviceObjectPassPurchage.put("MobileNo", userMobileNo);
                            serviceObjectPassPurchage.put("EmailId", userEmail);
                            serviceObjectPassPurchage.put("DeviceId", deviceId);

                            serviceObjectPassPurchage.put("CategoryID", 1);
                            serviceObjectPassPurchage.put("intServiceTypeId", serviceTypeId);
                            // Sends whatever fare holds at this moment, so it has to come from the
                            // fare step.
                            serviceObjectPassPurchage.put("TotalAmount", fare);
                            serviceObjectPassPurchage.put("intPassFrequencyID", 1);
                            serviceObjectPassPurchage.put("strValidFrom", activationDate);
                            serviceObjectPassPurchage.put("intPassTypeId", 14);

                            serviceObjectPassPurchage.put("intTransportID", 1);
                            serviceObjectPassPurchage.put("FromLocation", "StaticFrom");
                            serviceObjectPassPurchage.put("ToLocation", "StaticTo");
                            serviceObjectPassPurchage.put("FromStationID", 0);
                            serviceObjectPassPurchage.put("ToStationID", 0);

                            Gson gsonPassPurchage = new Gson();
                            gsonPassPurchage.toJson(serviceObjectPassPurchage);
                            new JsonPostTask(this, "https://mobileapi.transit.example/V3/CITYAFCS_API/RalriVel/InsertPurchaseMobilePass", serviceObjectPassPurchage, progressBar, new OneDayPassPurchaseCallback(this)).execute();
                        } catch (Exception e) {
                            Toast.makeText(hostActivity, getResources().getString(R.string.response_not_found), Toast.LENGTH_SHORT).show();

                        }
                    }
                }
                break;
        }
    }


    /**
     * Mode 0 shows the get_fare label, mode 1 shows pay_now, and any other mode keeps the current
     * label; the fare text is set in every case, for example 0 before the fare step.
     */
    public final void refreshFareDisplay() {
        if (passMode == DEFAULT_MODE) {
            paymentButton.setText(getResources().getString(R.string.get_fare));
        } else if (passMode == 1) {
            paymentButton.setText(getResources().getString(R.string.pay_now));
        }
        fareText.setText("" + fare);
    }

}
