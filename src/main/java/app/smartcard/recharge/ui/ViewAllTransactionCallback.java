/*
 * Fills the all-transactions screen. It merges the top-up and ticket history lists from the
 * response into one list and sorts it by CommonTransactionHistory's natural ordering. The sorted
 * list is shown through TransactionHistoryAdapter with the activity's card details. With no
 * records the list is hidden and titleView is shown instead; errors show a toast.
 */
package app.smartcard.recharge.ui;

import android.view.View;

import app.api.ApiClient;
import app.util.ToastHelper;

import com.draladex.commuter.activity.smart_card.recharge.ViewAllTransactionActivity;
import com.draladex.commuter.api.bean.GenericApiResponse;
import com.draladex.commuter.api.bean.smart_card_recharge.CommonTransactionHistory;
import com.draladex.commuter.api.bean.smart_card_recharge.ViewAllTransactionHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ViewAllTransactionCallback implements ApiClient.TypedCallback<ViewAllTransactionHistory> {

    public final ViewAllTransactionActivity activity;

    public ViewAllTransactionCallback(ViewAllTransactionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String error, String errorCode) {
        ToastHelper.showToast(activity, error);
    }

    @Override
    public void onSuccess(GenericApiResponse<ViewAllTransactionHistory> response, String apiName) {
        ViewAllTransactionHistory data = response.getData();
        List<CommonTransactionHistory> topUpHistoryData = data.getTopUpHistoryData();
        List<CommonTransactionHistory> ticketData = data.getTicketHistoryData();
        // A new list is built so merging and sorting leave the response's own lists untouched;
        // top-ups go in before tickets.
        List<CommonTransactionHistory> groups = new ArrayList<>();
        groups.addAll(topUpHistoryData);
        groups.addAll(ticketData);
        if (!groups.isEmpty()) {
            // Collections.sort is stable, so records that compare equal keep their merge order,
            // with top-ups ahead of tickets.
            Collections.sort(groups);
            // A new adapter is created for each response and replaces any adapter already set on
            // the list.
            TransactionHistoryAdapter adapter = new TransactionHistoryAdapter(groups, activity.cardDetails);
            activity.binding.recyclerView.setAdapter(adapter);
        } else {
            activity.binding.recyclerView.setVisibility(View.GONE);
            activity.binding.titleView.setVisibility(View.VISIBLE);
        }
    }
}
