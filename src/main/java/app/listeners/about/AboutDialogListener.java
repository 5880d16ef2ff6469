/*
 * Builds and shows the about-us dialog when its view is tapped, storing it in the activity's
 * dialog field so the other listeners in this package can dismiss it. The dialog has no title and
 * a transparent window background, and it sits full width at the bottom with the DialogAnimation
 * style. Its five text views are wired to listeners for cancel, dialing the complaint cell,
 * sending an SMS, opening RTC contacts and opening bus stations.
 */
package app.listeners.about;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.draladex.R;
import com.draladex.commuter.activity.about_apsrtc.AboutAPSRTCActivity;

public class AboutDialogListener implements View.OnClickListener {
    public final AboutAPSRTCActivity activity;

    public AboutDialogListener(AboutAPSRTCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A new Dialog is created on every tap and replaces the field, so the shared listeners act
        // on whichever dialog the field holds when they are clicked.
        activity.dialog = new Dialog(activity);
        // requestWindowFeature must run before setContentView, since Android throws when a window
        // feature is requested after content is added.
        activity.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        activity.dialog.setContentView(R.layout.dialog_aboutus);
        // Full-width dialog anchored at the bottom of the screen
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Copying the current attributes first keeps the window's other settings while only size,
        // gravity and animation are overridden.
        layoutParams.copyFrom(activity.dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.windowAnimations = R.style.DialogAnimation;
        activity.dialog.getWindow().setAttributes(layoutParams);
        TextView rmdmText = activity.dialog.findViewById(R.id.tv_callRMDM);
        TextView busStationText = activity.dialog.findViewById(R.id.tv_callBusStops);
        TextView tvcallComplaintcell = activity.dialog.findViewById(R.id.tv_callComplaintCell);
        TextView tvSmsCallCentre = activity.dialog.findViewById(R.id.tv_smsCallCentre);
        TextView tvCancel = activity.dialog.findViewById(R.id.tv_cancel);
        // Each listener receives the activity rather than the dialog and dismisses through
        // activity.dialog.
        tvCancel.setOnClickListener(new DismissClickListener(activity));
        tvcallComplaintcell.setOnClickListener(new DialClickListener(activity));
        tvSmsCallCentre.setOnClickListener(new SmsClickListener(activity));
        rmdmText.setOnClickListener(new OpenRtcContactsListener(activity));
        busStationText.setOnClickListener(new OpenBusStationsListener(activity));
        activity.dialog.show();
    }
}
