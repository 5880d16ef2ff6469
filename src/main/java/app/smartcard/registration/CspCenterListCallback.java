/*
 * Shows the CSP centers from the reply in a new bottom sheet. An error is toasted. A success
 * replaces the fragment's cspCenters list and binds that same list to a CspCenterAdapter. Each row
 * reports to a CspCenterCallback holding this dialog, which closes the sheet and records the pick
 * on the fragment.
 */
package app.smartcard.registration;

import android.view.LayoutInflater;
import android.view.View;

import app.ui.binding.TypeFilterBinding;

import com.draladex.R;
import com.draladex.commuter.api.bean.smart_card_recharge.CSPCenterResponse;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import app.api.ResultCallback;
import smartcard.replace.flow.CspCenterAdapter;
import app.util.ToastHelper;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;

public class CspCenterListCallback implements ResultCallback {

    public final CardRegistrationStepFourFragment fragment;

    public CspCenterListCallback(CardRegistrationStepFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String errorData, String errorCode) {
        ToastHelper.showToast(fragment.activity, errorData);
    }

    @Override
    public void onSuccess(Object object) {
        // The cast checks only that the reply is a List; the types of its elements are not checked
        // at this point.
        List<CSPCenterResponse> csps = (List<CSPCenterResponse>) object;
        fragment.cspCenters.clear();
        fragment.cspCenters.addAll(csps);
        List<CSPCenterResponse> items = fragment.cspCenters;
        final BottomSheetDialog dialog = new BottomSheetDialog(fragment.activity);
        TypeFilterBinding binding = (TypeFilterBinding) DataBindingUtil.bind(LayoutInflater.from(fragment.activity)
                .inflate(R.layout.category_bottomsheet, null, false));
        dialog.setContentView(binding.getRoot());
        binding.titleText.setText(fragment.getString(R.string.select_csp_center_hint));
        binding.searchVisibilityLayout.setVisibility(View.GONE);
        // Unlike the other pickers, the divider is added even when the list is empty. Orientation
        // 1 is DividerItemDecoration.VERTICAL.
        binding.typeList.addItemDecoration(new DividerItemDecoration(fragment.activity, 1));
        if (!items.isEmpty()) {
            CspCenterAdapter mAdapter;
            mAdapter = new CspCenterAdapter(items, new CspCenterCallback(fragment, dialog));
            binding.typeList.setAdapter(mAdapter);
        } else {
            // An empty reply still opens the sheet, showing only the no-data text.
            binding.typeList.setVisibility(View.GONE);
            binding.noDataText.setVisibility(View.VISIBLE);
        }
        dialog.show();
    }

}
