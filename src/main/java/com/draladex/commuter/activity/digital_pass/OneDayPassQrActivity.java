/*
 * Requests the QR codes for a one-day pass identified by the TransactionReferenceNo extra.
 * FLAG_SECURE is set before the layout is inflated, so the window's content is kept out of
 * screenshots and non-secure displays. Nothing is requested until the user taps the generate
 * button, and then only if a non-empty transaction id was received. PassQrResponseListener gets
 * the reply, while the validation count, empty-state text and progress bar all start hidden.
 */
package com.draladex.commuter.activity.digital_pass;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.api.JsonPostTask;
import app.ralrivel.PassQrResponseListener;

import com.draladex.R;
import com.draladex.commuter.api.bean.PassQrModal;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Receives the transaction id from the previous activity and requests the pass QR codes for it.
 * Contains a back button in the toolbar and a button to generate the QR codes.
 */
public class OneDayPassQrActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView backButton;
    public TextView titleText;
    public TextView validationCountText;
    public TextView dataNotFoundText;
    public Button generateQrButton;
    public RecyclerView qrRecycler;
    public ProgressBar progressBar;
    /**
     * Null if the activity was started without extras or without that key, in which case the
     * generate button sends nothing.
     */
    public String transactionId;
    public ArrayList<PassQrModal.PassQr> qrList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_one_day_pass_qr);
        if (getIntent().getExtras() != null) {
            transactionId = getIntent().getExtras().getString("TransactionReferenceNo");
            System.out.println("TransactionReferenceNo : " + transactionId);
        }
        backButton = findViewById(R.id.iv_Toolbar_BackBtn);
        titleText = findViewById(R.id.tv_Toolbar_Title);
        titleText.setText(getResources().getString(R.string.oneday_pass));
        generateQrButton = findViewById(R.id.b_OneDayPassQrActivity_GenerateQrBtn);
        validationCountText = findViewById(R.id.tv_OneDayPassQrActivity_QrValidationCount);
        validationCountText.setVisibility(View.GONE);
        qrRecycler = findViewById(R.id.rv_OneDayPassQrActivity_ShowAllQr);
        dataNotFoundText = findViewById(R.id.tv_OneDayPassQrActivity_DataNotFound);
        dataNotFoundText.setVisibility(View.GONE);
        progressBar = findViewById(R.id.pb_OneDayPassQrActivity_Progress);
        progressBar.setVisibility(View.GONE);
        backButton.setOnClickListener(this);
        generateQrButton.setOnClickListener(this);
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Toolbar_BackBtn:
                finish();
                break;
            case R.id.b_OneDayPassQrActivity_GenerateQrBtn:
                try {
                    // A null or empty id sends no request and shows no message.
                    if (!TextUtils.isEmpty(transactionId)) {
                        JSONObject serviceObject = new JSONObject();
                        serviceObject.put("Username", "API_USERNAME");
                        serviceObject.put("Password", "API_PASSWORD");
                        serviceObject.put("TransactionID", transactionId);
                        new JsonPostTask(this, "https://mobileapi.transit.example/V3/CITYAFCS_API/RalriVel/GetQRCodeForMobilePass", serviceObject, progressBar, new PassQrResponseListener(this)).execute();
                    }
                } catch (Exception e) {
                    // Reached only if building or starting the request throws.
                    Toast.makeText(this, getResources().getString(R.string.qr_not_found), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
