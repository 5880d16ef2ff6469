/*
 * Handles the reply to the category request sent for the chosen card type. On failure it toasts
 * the error text. On success it copies the categories into the fragment's shared cardCategories
 * list and shows them in a new bottom sheet. Each row reports to a CardCategoryCallback that holds
 * this same dialog, so a pick can close the sheet and update the fragment's selection. An empty
 * reply shows the no-data text instead of the list.
 */
package app.smartcard.registration;

import android.view.LayoutInflater;
import android.view.View;

import app.ui.binding.TypeFilterBinding;

import com.draladex.R;
import com.draladex.commuter.api.bean.GenericApiResponse;
import com.draladex.commuter.api.bean.smart_card_recharge.CardCategoryByTypeResponse;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import app.api.ApiClient;
import app.util.ToastHelper;

import smartcard.recharge.list.CardCategoryAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;

public class CardCategoriesCallback implements ApiClient.TypedCallback<List<CardCategoryByTypeResponse>> {

    public final CardRegistrationStepFourFragment fragment;

    public CardCategoriesCallback(CardRegistrationStepFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String errorData, String errorCode) {
        ToastHelper.showToast(fragment.activity, errorData);

    }

    @Override
    public void onSuccess(GenericApiResponse<List<CardCategoryByTypeResponse>> object,
                          String errorCode) {
        List<CardCategoryByTypeResponse> categories = object.getData();
        // Clearing before adding replaces the list from any earlier opening of the sheet, so the
        // adapter, which is given this same list object, never shows stale categories.
        fragment.cardCategories.clear();
        fragment.cardCategories.addAll(categories);
        List<CardCategoryByTypeResponse> items = fragment.cardCategories;
        // A fresh dialog is built on every reply, and the row callback must get this instance to
        // be able to dismiss it.
        final BottomSheetDialog dialog = new BottomSheetDialog(fragment.activity);
        TypeFilterBinding binding = (TypeFilterBinding) DataBindingUtil
                .bind(LayoutInflater.from(fragment.activity).inflate(R.layout.category_bottomsheet,
                        null,
                        false));
        dialog.setContentView(binding.getRoot());
        binding.titleText.setText(R.string.select_card_category);
        binding.searchVisibilityLayout.setVisibility(View.GONE);
        if (!items.isEmpty()) {
            // Orientation 1 is DividerItemDecoration.VERTICAL, which draws lines between stacked
            // rows. Dividers are added only when there are rows.
            binding.typeList.addItemDecoration(new DividerItemDecoration(fragment.activity, 1));
            CardCategoryAdapter mAdapter;
            mAdapter = new CardCategoryAdapter(fragment.cardCategories,
                    new CardCategoryCallback(fragment, dialog));
            binding.typeList.setAdapter(mAdapter);
        } else {
            binding.typeList.setVisibility(View.GONE);
            binding.noDataText.setVisibility(View.VISIBLE);
        }
        dialog.show();
    }
}
