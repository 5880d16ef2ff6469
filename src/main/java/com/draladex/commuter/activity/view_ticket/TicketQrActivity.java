/*
 * Shows one ticket's fare, stations and transaction date and, on request, draws a time-limited QR
 * code for it. onCreate reads the ticket from the launching intent, and the generate button posts
 * the transaction reference number through JsonPostTask with a PassQrResponseHandler built around
 * this activity. handleQrAttempt needs an activity whose ticketQrString is already set. It spends
 * one display from a per-ticket allowance kept in encrypted preferences and calls ShowQr, which
 * draws the string as a bitmap and starts a countdown that keeps the button disabled until it
 * ends. onPause and onResume carry the time left across pauses through timerMills, remainingMillis
 * and timerLoad.
 */
package com.draladex.commuter.activity.view_ticket;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.WriterException;
import app.listeners.BaseLocalizedActivity;
import app.listeners.qrcode.QrCodeEncoder;
import app.api.JsonPostTask;
import app.util.EncryptedPreferences;
import app.util.SessionHelper;
import app.util.AppUtils;
import app.ticket.history.PassQrResponseHandler;

import com.draladex.R;
import com.draladex.commuter.api.bean.TicketHistoryModal;

import org.json.JSONObject;

/**
 * Implements OnClickListener itself, so one onClick serves both the back image and the generate
 * button, told apart by view id.
 */
public class TicketQrActivity extends BaseLocalizedActivity implements View.OnClickListener {

    public ImageView iv_back;

    public Button b_GenerateQr;
    public ImageView iv_TicketQr;
    public TextView tv_TotalFare, tv_FromStationName, tv_ToStationName, tv_TransactionDateTime;
    public ProgressBar progressBar;
    /**
     * Ticket from the TicketDetails extra. Its transaction reference number is both the request
     * parameter and the preferences key for the display counters.
     */
    public TicketHistoryModal.TicketHistory ticket;
    /**
     * Rebuilt in every onResume. ShowQr starts or cancels it, so ShowQr must only run after the
     * activity has resumed at least once.
     */
    public CountDownTimer countDownTimer = null;
    /**
     * Length in ms of the next countdown: 180000 (three minutes) until onPause replaces it with
     * the time left of a running countdown.
     */
    public long timerMills = 180000L;
    /**
     * Latest millisUntilFinished from onTick, read by onPause.
     */
    public long remainingMillis;
    /**
     * True from the moment ShowQr starts a countdown until onFinish. While true, onPause keeps
     * remainingMillis and onResume restarts the timer.
     */
    public boolean timerLoad = false;
    /**
     * QR payload. When it is empty, both handleQrAttempt and ShowQr show the qr_not_found toast
     * and draw nothing.
     */
    public String ticketQrString = "";
    /**
     * Displays used so far for the current ticket, loaded from and saved to preferences by
     * handleQrAttempt.
     */
    public int ticketGenerationCount = 0;
    /**
     * Displays left: 3 unless preferences hold another value, reduced by one on each attempt that
     * is not refused.
     */
    public int ticketAttempToGenerateQR = 3;
    /**
     * Set by handleQrAttempt before it calls ShowQr. ShowQr starts the countdown when this is true
     * and cancels it when false.
     */
    public boolean isTicketQrRequested = false;
    /**
     * Shows the mm : ss countdown text written by onTick, and is hidden whenever no countdown
     * runs.
     */
    public TextView tv_TicketQrAttemps;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_qr);
        // FLAG_SECURE keeps the window, and with it the QR code, out of screenshots and off
        // non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // The ticket is read only when extras exist, yet the lines below dereference it, so the
        // launching intent must carry a TicketHistory under TicketDetails.
        if (getIntent().getExtras() != null) {
            ticket = (TicketHistoryModal.TicketHistory) (getIntent().getSerializableExtra("TicketDetails"));
        }

        iv_back = findViewById(R.id.iv_TicketQrActivity_BackBtn);
        b_GenerateQr = findViewById(R.id.b_TicketQrActivity_GenerateQrBtn);
        iv_TicketQr = findViewById(R.id.iv_TicketQrActivity_TicketQrCode);
        progressBar = findViewById(R.id.pb_TicketQrActivity_Progress);
        progressBar.setVisibility(View.GONE);
        tv_TotalFare = findViewById(R.id.tv_TicketQrActivity_TicketFare);
        tv_FromStationName = findViewById(R.id.tv_TicketQrActivity_FromStationName);
        tv_ToStationName = findViewById(R.id.tv_TicketQrActivity_ToStationName);
        tv_TransactionDateTime = findViewById(R.id.tv_TransactionDateTime);
        tv_TicketQrAttemps = findViewById(R.id.tv_TicketQrActivity_QrValidationCount);
        // The countdown text starts hidden; onTick makes it visible once a countdown runs.
        tv_TicketQrAttemps.setVisibility(View.GONE);
        tv_TotalFare.setText(AppUtils.emptyToZero(ticket.getTOTAL_FARE()));
        tv_FromStationName.setText(AppUtils.emptyToZero(ticket.getFrom_Station()));
        tv_ToStationName.setText(AppUtils.emptyToZero(ticket.getTo_Station()));
        tv_TransactionDateTime.setText(AppUtils.emptyToZero(ticket.getTransaction_Date()));

        iv_back.setOnClickListener(this);
        b_GenerateQr.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new timer is built on each resume from timerMills and ticks every 1000 ms. It is only
        // started here when a countdown was running before the pause, so on a fresh visit it waits
        // for ShowQr.
        countDownTimer = new CountDownTimer(timerMills, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
                long remainingTimeIn = (millisUntilFinished / 1000);
                // Example: millisUntilFinished 125400 gives 125 s, so minutes 2 and seconds 5,
                // shown as 02 : 05 followed by the min_remaining text.
                int minutes = ((int) ((remainingTimeIn / 60.0))) % 60;
                int seconds =  ((int) (remainingTimeIn % 60.0));

                tv_TicketQrAttemps.setVisibility(View.VISIBLE);
                tv_TicketQrAttemps.setText(String.format("%02d", minutes) + " : " + String.format("%02d", seconds) + " " + getResources().getString(R.string.min_remaining));
            }

            @Override
            public void onFinish() {
                // When the countdown expires, the QR is hidden and the button re-enabled.
                // timerLoad false makes the next onPause reset timerMills to 180000.
                timerLoad = false;
                b_GenerateQr.setEnabled(true);
                iv_TicketQr.setVisibility(View.GONE);
                tv_TicketQrAttemps.setVisibility(View.GONE);
            }
        };

        if (countDownTimer != null && timerLoad) {
            countDownTimer.start();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // While a countdown is running, remainingMillis holds the value from the last tick, so the
        // timer rebuilt in onResume covers only the time that was left. Otherwise the full time is used.
        timerMills = timerLoad ? remainingMillis : 180000L;
        // Cancelling stops ticks while paused; onResume builds a replacement timer rather than
        // resuming this one.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.b_TicketQrActivity_GenerateQrBtn://Getting Qr Code information

                // A missing reference number only shows the txn_ref_no_not_found toast and sends
                // nothing.
                if (!TextUtils.isEmpty(ticket.getTransactionReferenceNo())) {
                    try {
                        String TransactionID = ticket.getTransactionReferenceNo();
                        if (!TextUtils.isEmpty(TransactionID)) {
                            // The body carries the credentials and the transaction reference. Any
                            // exception while building or starting the request shows qr_not_found
                            // instead.
                            JSONObject obj = new JSONObject();
                            obj.put("Username", "API_USERNAME");
                            obj.put("Password", "API_PASSWORD");
                            obj.put("TransactionID", TransactionID);
                            // progressBar and a PassQrResponseHandler constructed with this
                            // activity go along with the request; onClick itself does nothing with
                            // any result.
                            new JsonPostTask(this, "https://api.example/V3/MobileAPI/GetQRCodeForMobile", obj, progressBar, new PassQrResponseHandler(TicketQrActivity.this)).execute();
                        }

                    } catch (Exception e) {
                        Toast.makeText(this, getResources().getString(R.string.qr_not_found), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, getResources().getString(R.string.txn_ref_no_not_found), Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.iv_TicketQrActivity_BackBtn://Finishing Activity

                finish();
                break;
        }
    }

    /**
     * Draws ticketQrString as a square QR bitmap, then starts or cancels the countdown according
     * to isTicketQrRequested.
     */
    public final void ShowQr() {
        /* Check the qr string is not empty. */
        if (!TextUtils.isEmpty(ticketQrString)) {
            /* Get size of device screen */

            WindowManager manager = (WindowManager) getSystemService(WINDOW_SERVICE);
            Display display = manager.getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            int width = point.x;
            int height = point.y;
            // The side is three quarters of the shorter screen dimension; on a 1080 x 2340 screen
            // that is 1080 * 3 / 4 = 810 px.
            int mImageSize = ((width < height ? width : height) * 3) / 4;

            QrCodeEncoder qrcodeEncoder = new QrCodeEncoder(ticketQrString, null, "TEXT_TYPE", "QR_CODE", mImageSize);
            Bitmap bitmap;
            try {
                bitmap = qrcodeEncoder.encodeAsBitmap();
                if (bitmap != null) {
                    /* If the bitmap(qr) is not null or having some image, showing qr and starting the timer */

                    iv_TicketQr.setVisibility(View.VISIBLE);
                    iv_TicketQr.setImageBitmap(bitmap);

                    // The button stays disabled while the countdown runs, so no further display is
                    // spent until onFinish re-enables it.
                    if (isTicketQrRequested) {
                        countDownTimer.start();
                        timerLoad = true;
                        b_GenerateQr.setEnabled(false);
                        tv_TicketQrAttemps.setVisibility(View.VISIBLE);
                    } else {
                        countDownTimer.cancel();
                        b_GenerateQr.setEnabled(true);
                        tv_TicketQrAttemps.setVisibility(View.GONE);
                    }

                } else {
                    /* If bitmap(qr) having null string or not image */

                    countDownTimer.cancel();
                    b_GenerateQr.setEnabled(true);
                    iv_TicketQr.setVisibility(View.GONE);
                    Toast.makeText(this, getResources().getString(R.string.qr_not_found), Toast.LENGTH_SHORT).show();
                }
            } catch (WriterException e) {
                // An encoding error is only logged; the image, timer and button keep their
                // previous state.
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.qr_not_found), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Stores two entries per ticket: the key itself holds the count of displays so far, written
     * encrypted, and the key plus an underscore holds the displays left. Both are written and
     * committed before ShowQr runs, so a display is spent even if drawing fails. Example: with
     * nothing stored the count becomes 1, later calls raise it to 2 and 3, and a call that finds 3
     * takes the limit branch without drawing.
     */
    public static void handleQrAttempt(TicketQrActivity context) {

        /**
         * getting encrypted shared preferences.
         */
        EncryptedPreferences encryptedPreferences = SessionHelper.getEncryptedPrefs(context);
        EncryptedPreferences.EncryptedEditor editor = encryptedPreferences.new EncryptedEditor();

        /**
         * Creating key for shared preferences, i.e. the ticket transaction ref no.
         */
        StringBuilder builder = new StringBuilder("");

        // The key is the reference number as text; StringBuilder appends a null number as the word
        // null.
        builder.append(context.ticket.getTransactionReferenceNo());

        String prefsKey = builder.toString();

        System.out.println("txnId : " + prefsKey + " passType : " + prefsKey);
        /**
         * Check the qr string is not empty.
         */
        if (!TextUtils.isEmpty(context.ticketQrString)) {

            String ticketGenerationCount_ = SessionHelper.getEncryptedPrefs(context).getString(prefsKey, "");
            String totalAttempts = SessionHelper.getEncryptedPrefs(context).getString(prefsKey + "_", "");
            // Displays left default to 3 when nothing is stored under the key plus underscore.
            context.ticketAttempToGenerateQR = TextUtils.isEmpty(totalAttempts) ? 3 : Integer.valueOf(totalAttempts);

            System.out.println("ticketGenerationCount 1 : " + ticketGenerationCount_);

            if (TextUtils.isEmpty(ticketGenerationCount_)) {
                /**
                 * If ticketGenerationCount is empty or not having any integer value
                 */

                context.ticketGenerationCount = 0;
                context.ticketGenerationCount = context.ticketGenerationCount + 1;

                /**
                 * Reducing attempt count and putting it into shared preferences
                 */
                context.ticketAttempToGenerateQR = context.ticketAttempToGenerateQR - 1;
                // The count is stored through encryptAndPutString and the displays left through
                // putInt, each followed by its own commit.
                editor.encryptAndPutString(prefsKey, context.ticketGenerationCount + "");
                editor.commit();

                editor.putInt(prefsKey + "_", context.ticketAttempToGenerateQR);
                editor.commit();

                Toast.makeText(context, context.ticketAttempToGenerateQR + " " + context.getResources().getString(R.string.attempt_remaining), Toast.LENGTH_SHORT).show();
                /* Calling method for showing qr */

                context.isTicketQrRequested = true;
                context.ShowQr();
            } else if (!TextUtils.isEmpty(ticketGenerationCount_)) {

                // Integer.valueOf needs the stored count to be a decimal number; any other text
                // throws NumberFormatException out of this method.
                context.ticketGenerationCount = Integer.valueOf(ticketGenerationCount_);

                System.out.println("ticketGenerationCount 2 : " + ticketGenerationCount_);


                /**
                 * If ticketGenerationCount is less than 3 i.e. not reached to limit
                 */
                if (context.ticketGenerationCount < 3) {

                    context.ticketGenerationCount = context.ticketGenerationCount + 1;

                    /**
                     * Reducing attempt count and putting it into shared preferences
                     */
                    context.ticketAttempToGenerateQR = context.ticketAttempToGenerateQR - 1;
                    editor.encryptAndPutString(prefsKey, context.ticketGenerationCount + "");
                    editor.commit();

                    editor.putInt(prefsKey + "_", context.ticketAttempToGenerateQR);
                    editor.commit();
                    Toast.makeText(context, context.ticketAttempToGenerateQR + " " + context.getResources().getString(R.string.attempt_remaining), Toast.LENGTH_SHORT).show();
                    /* Calling method for showing qr */
                    context.isTicketQrRequested = true;
                    context.ShowQr();
                } else {
                    /**
                     * If ticketGenerationCount is 3 or more i.e. reached to limit
                     */
                    context.isTicketQrRequested = false;
                    // At the limit the image is hidden and ShowQr is not called. The stored values
                    // stay unchanged, so every later call for this reference number ends here too.
                    context.iv_TicketQr.setVisibility(View.GONE);

                    Toast.makeText(context, context.getResources().getString(R.string.exceed_qr_limit), Toast.LENGTH_SHORT).show();

                }
            }
        } else {
            Toast.makeText(context, context.getResources().getString(R.string.qr_not_found), Toast.LENGTH_SHORT).show();

        }


    }


}
