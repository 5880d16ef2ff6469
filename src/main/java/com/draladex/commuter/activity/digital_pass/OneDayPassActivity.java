/*
 * Lists the user's one-day passes and opens the form for a new one. Views are looked up once in
 * onCreate, but the history request is posted in every onResume, so it is sent again on each
 * return to this screen, such as back from ApplyOneDayPassActivity. OneDayPassHistoryCallback gets
 * the reply. If building the request throws, the empty-state text replaces the list and a toast is
 * shown.
 */
package com.draladex.commuter.activity.digital_pass;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.api.JsonPostTask;
import app.ralrivel.OneDayPassHistoryCallback;
import app.listeners.BaseLocalizedActivity;
import app.util.SessionHelper;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.draladex.R;

import org.json.JSONObject;

/**
 * Interactive landing page for the OneDayPass module.
 */

public class OneDayPassActivity extends BaseLocalizedActivity implements View.OnClickListener {

    public ImageView backArrow;
    public TextView titleText;
    public TextView dataNotFoundText;
    public RecyclerView passRecycler;
    public ProgressBar progressBar;
    public FloatingActionButton addPassButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_day_pass);
        backArrow = findViewById(R.id.iv_Toolbar_BackBtn);
        titleText = findViewById(R.id.tv_Toolbar_Title);
        titleText.setText(R.string.oneday_pass);
        passRecycler = findViewById(R.id.rv_RecyclerView);
        dataNotFoundText = findViewById(R.id.tv_DataNotFound);
        // The empty-state text and progress bar start hidden; in this class only the failure
        // branch of onResume shows the text.
        dataNotFoundText.setVisibility(View.GONE);
        progressBar = findViewById(R.id.pb_OneDayPassActivity_Progress);
        progressBar.setVisibility(View.GONE);
        addPassButton = findViewById(R.id.fb_OneDayPass);
        backArrow.setOnClickListener(this);
        addPassButton.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // The stored user id, or an empty string if there is none, is sent as intUserId.
            String userId = SessionHelper.getEncryptedPrefs(this).getString("USERID", "");
            JSONObject serviceObject = new JSONObject();
            serviceObject.put("Username", "API_USERNAME");
            serviceObject.put("Password", "API_PASSWORD");
            serviceObject.put("intUserId", userId);
            Gson gson = new Gson();
            gson.toJson(serviceObject);
            new JsonPostTask(this, "https://mobileapi.transit.example/V3/CITYAFCS_API/RalriVel/GetMobilePassHistory", serviceObject, progressBar, new OneDayPassHistoryCallback(this)).execute();
        } catch (Exception e) {
            dataNotFoundText.setVisibility(View.VISIBLE);
            passRecycler.setVisibility(View.GONE);
            Toast.makeText(hostActivity, getResources().getString(R.string.response_not_found), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fb_OneDayPass:
                // Opens the apply form on top; this screen stays underneath, so its onResume asks
                // for the list again on return.
                Intent intent = new Intent(this, ApplyOneDayPassActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_Toolbar_BackBtn:
                finish();
                break;
        }
    }


}
