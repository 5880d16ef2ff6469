/*
 * Entry screen for ticket booking that opens PaymentActivity for BRTS or RMTSPaymentActivity for
 * RMTS, or closes itself. This activity is the one click listener for all three controls, and
 * onClick branches on the view id.
 */
package com.draladex.commuter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.listeners.BaseLocalizedActivity;

import com.draladex.R;

public class RmtsBrtsTicketBookingActivity extends BaseLocalizedActivity implements View.OnClickListener{

    public TextView brtsButton, rmtsButton;
    public ImageView backButton;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rmts_brts_ticket_booking);
        brtsButton = findViewById(R.id.btnBRTS);
        rmtsButton = findViewById(R.id.btnRMTS);
        backButton = findViewById(R.id.iv_BackBtn);

        brtsButton.setOnClickListener(this);
        rmtsButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Starting a payment screen leaves this activity on the back stack, so leaving the payment
        // screen returns here. Only the back icon finishes it.
        switch (v.getId()) {
            case R.id.btnBRTS:
                startActivity(new Intent(this, PaymentActivity.class));
                break;
            case R.id.btnRMTS:
                startActivity(new Intent(this, RMTSPaymentActivity.class));
                break;
            case R.id.iv_BackBtn:
                finish();
                break;
        }
    }
}
