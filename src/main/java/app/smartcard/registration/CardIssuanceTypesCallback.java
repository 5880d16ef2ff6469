/*
 * Handles the reply to the card-type request sent from the card type field. Errors are toasted. A
 * success replaces the fragment's cardIssuanceTypes list and lists it in a new bottom sheet. Rows
 * report to a CardIssuanceTypeCallback that shares this dialog, so a pick closes the sheet and
 * updates selectedCardType. When the list is empty the sheet shows its no-data text.
 */
package app.smartcard.registration;

import android.view.LayoutInflater;
import android.view.View;

import app.ui.binding.TypeFilterBinding;

import com.draladex.R;
import com.draladex.commuter.api.bean.GenericApiResponse;
import com.draladex.commuter.api.bean.smart_card_recharge.CardIssuanceType;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import app.api.ApiClient;
import app.util.ToastHelper;

import smartcard.recharge.list.CardIssuanceTypeAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;

public class CardIssuanceTypesCallback implements ApiClient.TypedCallback<List<CardIssuanceType>> {

    public final CardRegistrationStepFourFragment fragment;

    public CardIssuanceTypesCallback(CardRegistrationStepFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String errorData, String errorCode) {
        ToastHelper.showToast(fragment.activity, errorData);
    }

    @Override
    public void onSuccess(GenericApiResponse<List<CardIssuanceType>> object, String errorCode) {
        List<CardIssuanceType> issuanceTypes = object.getData();
        // Clearing before adding means a reopened sheet holds only the latest reply; the adapter
        // below receives this same list object.
        fragment.cardIssuanceTypes.clear();
        fragment.cardIssuanceTypes.addAll(issuanceTypes);
        List<CardIssuanceType> items = fragment.cardIssuanceTypes;
        final BottomSheetDialog dialog = new BottomSheetDialog(fragment.activity);
        TypeFilterBinding binding = (TypeFilterBinding) DataBindingUtil.bind(LayoutInflater.from(fragment.activity)
                .inflate(R.layout.category_bottomsheet, null, false));
        dialog.setContentView(binding.getRoot());
        binding.titleText.setText(fragment.getString(R.string.select_card_type));
        binding.searchVisibilityLayout.setVisibility(View.GONE);
        if (!items.isEmpty()) {
            // Orientation 1 is DividerItemDecoration.VERTICAL, and dividers are added only when
            // there are rows to separate.
            binding.typeList.addItemDecoration(new DividerItemDecoration(fragment.activity, 1));
            CardIssuanceTypeAdapter mAdapter;
            mAdapter = new CardIssuanceTypeAdapter(items, new CardIssuanceTypeCallback(fragment, dialog));
            binding.typeList.setAdapter(mAdapter);
        } else {
            // With no types the list is hidden and the no-data message is shown, but the sheet
            // still opens.
            binding.typeList.setVisibility(View.GONE);
            binding.noDataText.setVisibility(View.VISIBLE);
        }
        dialog.show();
    }
}
