/*
 * Takes the top-up options returned by an async request, stores them in the activity's topUpList
 * and shows them in a bottom sheet built from the shared category sheet layout. Picking a row is
 * handled by TopUpSelectionListener, which gets this sheet so it can close it. An empty list shows
 * the no-data text instead of the list, and a failed request shows a toast.
 */
package app.smartcard.recharge.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.adapter.SmartCardTopUpAdapter;
import app.api.ResultCallback;
import app.ui.binding.TypeFilterBinding;
import app.util.ToastHelper;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.draladex.R;
import com.draladex.commuter.activity.smart_card.recharge.SmartCardRechargeActivity;
import com.draladex.commuter.api.bean.smart_card_recharge.SmartCardTopUpInfo;

import java.util.List;

public class RechargeOptionsCallback implements ResultCallback {

    public final SmartCardRechargeActivity activity;

    public RechargeOptionsCallback(SmartCardRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String error, String errorCode) {
        ToastHelper.showToast(activity, error);
    }

    @Override
    public void onSuccess(Object result) {
        @SuppressWarnings("unchecked")
        List<SmartCardTopUpInfo> topUpList = (List<SmartCardTopUpInfo>) result;
        // Replacing the contents in place keeps activity.topUpList in step with the latest
        // response, and the adapter receives that same list instance.
        activity.topUpList.clear();
        activity.topUpList.addAll(topUpList);
        List<SmartCardTopUpInfo> options = activity.topUpList;
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        TypeFilterBinding sheetBinding = DataBindingUtil.bind(
                LayoutInflater.from(activity).inflate(R.layout.category_bottomsheet, null, false));
        dialog.setContentView(sheetBinding.getRoot());
        sheetBinding.titleText.setText(activity.getString(R.string.select_top_up));
        // The reused layout's search area is hidden; this sheet only lists the options.
        sheetBinding.searchVisibilityLayout.setVisibility(View.GONE);
        if (!options.isEmpty()) {
            // Each call inflates a fresh sheet, so adding a divider here does not stack
            // decorations across calls.
            sheetBinding.typeList.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
            // The dialog is handed to the selection listener so that choosing an option also
            // closes this sheet.
            sheetBinding.typeList.setAdapter(new SmartCardTopUpAdapter(options, new TopUpSelectionListener(activity, dialog)));
        } else {
            sheetBinding.typeList.setVisibility(View.GONE);
            sheetBinding.noDataText.setVisibility(View.VISIBLE);
        }
        dialog.show();
    }
}
