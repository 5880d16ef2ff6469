/*
 * Runs a countdown while a dialog is shown and moves the activity's progress bar toward full on
 * each tick. When the countdown ends, the alert is sent through
 * EmergencyActivity.sendAlertToContacts only if the dialog is still showing. Otherwise a toast
 * says the alert was cancelled. The caller has to start the timer, and dismissing the dialog
 * before the end is what turns the finish into a cancellation.
 */
package app.emergency.listener;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.widget.Toast;

import com.draladex.R;
import com.draladex.commuter.activity.emergency_category.EmergencyActivity;

public class EmergencyCountdownTimer extends CountDownTimer {
    public final EmergencyActivity activity;
    public final Dialog dialog;

    public EmergencyCountdownTimer(EmergencyActivity activity, long millisInFuture, long countDownInterval, Dialog dialog) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onFinish() {
        // The dialog still showing means nobody cancelled, so the alert goes out. Send errors are
        // printed and shown to the user.
        if (dialog.isShowing()) {
            dialog.dismiss();
            try {
                EmergencyActivity.sendAlertToContacts(activity);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(activity, activity.getResources().getString(R.string.problem_occured_try_again), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.alert_msg_canceled), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {

        // Progress is max + 1000 − remaining ms. For example, with max 5000 and 3000 ms left, the
        // bar is set to 3000.
        long secondsRemaining = (long) millisUntilFinished / 1000;

        int progress = (activity.progressBar.getMax());

        // Below 2000 ms left, the integer division gives 1 or 0, so the bar is set straight to
        // full before onFinish runs.
        if (secondsRemaining <= 1) {
            activity.progressBar.setProgressWithAnimation(progress);
        } else
            activity.progressBar.setProgressWithAnimation((progress + 1000) - millisUntilFinished);
    }
}
