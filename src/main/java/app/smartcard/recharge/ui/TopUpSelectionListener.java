/*
 * Reacts to a top-up option being picked in the options sheet. It closes the sheet, stores the
 * choice on the activity and shows its amount. It then shows a new expiry computed from the card's
 * current server date and the option's validity extension in days.
 */
package app.smartcard.recharge.ui;

import app.adapter.SmartCardTopUpAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.draladex.commuter.activity.smart_card.recharge.SmartCardRechargeActivity;
import com.draladex.commuter.api.bean.smart_card_recharge.SmartCardTopUpInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TopUpSelectionListener implements SmartCardTopUpAdapter.TopUpSelectListener {

    public final SmartCardRechargeActivity activity;
    public final BottomSheetDialog dialog;

    public TopUpSelectionListener(SmartCardRechargeActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onTopUpSelected(SmartCardTopUpInfo info) {
        dialog.dismiss();
        activity.topUpInfo = info;
        // The top-up amount is written into cardNumberField as plain digits.
        activity.binding.cardNumberField.setText(String.valueOf(info.getIntTopUpAmount()));
        int days = info.getIntExtendValidityInDays();
        String serverDate = activity.cardDetails.getCurrentServerDate();
        // new expiry: server date plus the top-up's validity extension
        String output = "";
        // Parsing and formatting both use day/month/year, and Calendar.add rolls over month and
        // year ends, so a 5-day extension from the 30th of December lands on the 4th of January of
        // the following year.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        try {
            Date date = dateFormat.parse(serverDate);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            c.add(Calendar.DATE, days);
            output = dateFormat.format(c.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        activity.validity = output;
        activity.binding.pinField.setText(activity.validity);

    }
}
