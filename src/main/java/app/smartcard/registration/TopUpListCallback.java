/*
 * Lists the initial top-up amounts returned for the selected category in a new bottom sheet. An
 * error is toasted. A success refills the fragment's topUpInfos list and binds the reply to a
 * SmartCardTopUpAdapter. Its rows report to a TopUpInfoCallback sharing this dialog, which records
 * the choice and works out the total to pay.
 */
package app.smartcard.registration;

import android.view.LayoutInflater;
import android.view.View;

import app.adapter.SmartCardTopUpAdapter;
import app.ui.binding.TypeFilterBinding;

import com.draladex.R;
import com.draladex.commuter.api.bean.smart_card_recharge.SmartCardTopUpInfo;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import app.api.ResultCallback;
import app.util.ToastHelper;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;

public class TopUpListCallback implements ResultCallback {

    public final CardRegistrationStepFourFragment fragment;

    public TopUpListCallback(CardRegistrationStepFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String errorData, String errorCode) {
        ToastHelper.showToast(fragment.activity, errorData);
    }

    @Override
    public void onSuccess(Object object) {
        // The cast checks only that the reply is a List; the element types are not checked here.
        List<SmartCardTopUpInfo> topUps = (List<SmartCardTopUpInfo>) object;
        fragment.topUpInfos.clear();
        fragment.topUpInfos.addAll(topUps);
        final BottomSheetDialog dialog = new BottomSheetDialog(fragment.activity);
        TypeFilterBinding binding = (TypeFilterBinding) DataBindingUtil.bind(LayoutInflater.from(fragment.activity)
                .inflate(R.layout.category_bottomsheet, null, false));
        dialog.setContentView(binding.getRoot());
        binding.titleText.setText(fragment.getString(R.string.select_top_up));
        binding.searchVisibilityLayout.setVisibility(View.GONE);
        if (!topUps.isEmpty()) {
            SmartCardTopUpAdapter mAdapter;
            binding.typeList.addItemDecoration(new DividerItemDecoration(fragment.activity, 1));
            // The adapter receives the reply list itself rather than fragment.topUpInfos; both
            // hold the same entries after the copy above.
            mAdapter = new SmartCardTopUpAdapter(topUps, new TopUpInfoCallback(fragment, dialog));
            binding.typeList.setAdapter(mAdapter);
        } else {
            // An empty reply opens the sheet with only the no-data text and leaves any earlier
            // top-up selection unchanged.
            binding.typeList.setVisibility(View.GONE);
            binding.noDataText.setVisibility(View.VISIBLE);
        }
        dialog.show();
    }
}
