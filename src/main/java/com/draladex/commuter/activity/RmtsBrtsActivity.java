/*
 * Menu screen that sends the user to the BRTS or RMTS route details screen, or closes itself.
 * onCreate sets the title and registers this activity as the single click listener for all three
 * controls. onClick then picks the action from the clicked view's id.
 */
package com.draladex.commuter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.listeners.BaseLocalizedActivity;

import com.draladex.R;

public class RmtsBrtsActivity extends BaseLocalizedActivity implements View.OnClickListener{

    public TextView brtsButton, rmtsButton, titleText;
    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rmts_brts);

        backButton = findViewById(R.id.iv_RmtsBrtsActivity_BackBtn);
        titleText = findViewById(R.id.tv_RmtsBrtsActivity_Title);
        titleText.setText(getResources().getString(R.string.bus_routes));
        brtsButton = findViewById(R.id.btnBRTS);
        rmtsButton = findViewById(R.id.btnRMTS);

        backButton.setOnClickListener(this);
        brtsButton.setOnClickListener(this);
        rmtsButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each id matches one of the three views registered in onCreate. A click from any other
        // view does nothing.
        switch (v.getId()) {
            case R.id.iv_RmtsBrtsActivity_BackBtn:
                finish();
                break;

            case R.id.btnBRTS:
                startActivity(new Intent(this, BrtsDetailsActivity.class));
                break;

            case R.id.btnRMTS:
                startActivity(new Intent(this, RmtsDetailsActivity.class));
                break;
        }
    }
}
