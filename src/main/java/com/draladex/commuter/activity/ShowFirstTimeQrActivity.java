/*
 * Displays a purchased ticket's fare, stations, transaction date and list of QR codes passed in
 * through the launching intent, and hides the QR area when a countdown runs out. onResume builds
 * and starts a fresh CountDownTimer from timerDuration. onTick records remainingMillis, and
 * onPause copies that back into timerDuration and cancels the timer, so the countdown resumes
 * where it stopped instead of restarting. onSaveInstanceState persists timerDuration and onCreate
 * restores it, so a recreated screen keeps the reduced time.
 */
package com.draladex.commuter.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.BaseLocalizedActivity;
import app.adapter.TicketQrAdapter;
import app.util.AppUtils;

import com.draladex.R;
import com.draladex.commuter.api.bean.TicketQRList;

import java.util.ArrayList;

public class ShowFirstTimeQrActivity extends BaseLocalizedActivity implements View.OnClickListener {
    public ImageView backButton;
    public TextView toolbarTitle, ticketFareText, fromStationText, toStationText,transactionDateText, dataNotFoundText, validationCountText;
    public RecyclerView qrRecyclerView;
    public String totalFare="", fromStationName="", toStationName="",transactionDate="";
    public FrameLayout qrLayout;
    public ArrayList<TicketQRList> ticketQrList;
    public CountDownTimer countDownTimer = null;
    /**
     * timerDuration is the length in milliseconds of the next countdown (180000 ms, three minutes,
     * at first) and shrinks after each pause; remainingMillis holds the last value reported by
     * onTick.
     */
    public long timerDuration = Long.valueOf(180000), remainingMillis;

    @Override
    public void onClick(View view) {
        if (view.getId()==R.id.img_back){
            finish();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_first_time_qr);
        if (savedInstanceState != null) {
            timerDuration = savedInstanceState.getLong("TimerDuration", timerDuration);
            // Seeds remainingMillis with the restored value, so a pause that arrives before the
            // first tick keeps the restored duration.
            remainingMillis = timerDuration;
        }

        // Keep the ticket QR codes out of screenshots and recent-apps previews
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // The extras are read only when the intent carries a bundle; otherwise the strings keep
        // their empty defaults and ticketQrList stays null, which is handed to the adapter as it
        // is.
        if (getIntent().getExtras()!=null){
            totalFare = getIntent().getExtras().getString("TotalFare");
            fromStationName = getIntent().getExtras().getString("FromStationName");
            toStationName = getIntent().getExtras().getString("ToStationName");
            transactionDate = getIntent().getExtras().getString("TransactionDate");
            ticketQrList = (ArrayList<TicketQRList>) getIntent().getSerializableExtra("AllQr");
        }
        backButton= findViewById(R.id.img_back);
        toolbarTitle= findViewById(R.id.tv_toolbar_title);
        toolbarTitle.setText(R.string.ticket_qr);
        qrRecyclerView= findViewById(R.id.rv_ShowFirstTimeQrActivity_ShowAllQr);
        dataNotFoundText= findViewById(R.id.tv_ShowFirstTimeQrActivity_DataNotFound);
        dataNotFoundText.setVisibility(View.GONE);
        ticketFareText = findViewById(R.id.tv_ShowFirstTimeQrActivity_TicketFare);
        fromStationText = findViewById(R.id.tv_ShowFirstTimeQrActivity_FromStationName);
        toStationText = findViewById(R.id.tv_ShowFirstTimeQrActivity_ToStationName);
        transactionDateText = findViewById(R.id.tv_TransactionDateTime);
        ticketFareText.setText(AppUtils.emptyToZero(totalFare));
        fromStationText.setText(AppUtils.emptyToZero(fromStationName));
        toStationText.setText(AppUtils.emptyToZero(toStationName));
        transactionDateText.setText(AppUtils.emptyToZero(transactionDate));
        validationCountText = findViewById(R.id.tv_TicketQrActivity_QrValidationCount);
        qrLayout = findViewById(R.id.fl_ShowFirstTimeQrActivity_QRLayout);

        backButton.setOnClickListener(this);

        TicketQrAdapter ticketQrAdapter = new TicketQrAdapter(this,ticketQrList);
        qrRecyclerView.setVisibility(View.VISIBLE);
        qrRecyclerView.setAdapter(ticketQrAdapter);
        qrRecyclerView.setLayoutManager(new LinearLayoutManager(qrRecyclerView.getContext(), RecyclerView.VERTICAL, false));



    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("TimerDuration", timerDuration);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Carries the remaining time into the next onResume, which builds a new timer from it;
        // cancelling keeps onTick and onFinish from firing while the screen is not visible.
        timerDuration = remainingMillis;
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Ticks once per second. Example: with 125000 ms left, 125 s gives minutes = 2 and seconds
        // = 5, shown as "02 : 05 " followed by the min_remaining text.
        countDownTimer = new CountDownTimer(timerDuration, 1000) {
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
                int minutes = ((int) (millisUntilFinished / 1000) / 60) % 60;
                int seconds = (int) (millisUntilFinished / 1000);
                seconds = seconds % 60;
                validationCountText.setVisibility(View.VISIBLE);
                validationCountText.setText(String.format("%02d", minutes) + " : " + String.format("%02d", seconds) + " " + getResources().getString(R.string.min_remaining));
            }

            // Nothing here sets the QR layout visible again, so once time runs out it stays hidden
            // for this activity instance even across later pauses and resumes.
            public void onFinish() {
                remainingMillis = 0;
                qrLayout.setVisibility(View.GONE);
                validationCountText.setVisibility(View.GONE);
            }
        };
        if (countDownTimer != null)
            countDownTimer.start();
    }
}
