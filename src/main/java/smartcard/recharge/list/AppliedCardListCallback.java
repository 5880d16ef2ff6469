/*
 * Handles the applied-card list request for AppliedCardListActivity. An error becomes a toast. A
 * non-empty result replaces the activity's responseList and rebuilds its RecyclerView. An empty
 * result only switches the screen to its empty state.
 */
package smartcard.recharge.list;

import app.api.ApiClient;
import app.util.ToastHelper;

import com.draladex.commuter.activity.smart_card.register_application.AppliedCardListActivity;
import com.draladex.commuter.api.bean.GenericApiResponse;
import com.draladex.commuter.api.bean.smart_card_recharge.AppliedCardListResponse;

import java.util.List;

public class AppliedCardListCallback implements ApiClient.TypedCallback<List<AppliedCardListResponse>> {
    public final AppliedCardListActivity activity;

    public AppliedCardListCallback(AppliedCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String errorMessage, String status) {
        ToastHelper.showToast(activity, errorMessage);
    }

    @Override
    public void onSuccess(GenericApiResponse<List<AppliedCardListResponse>> response, String status) {
        // getData() is used without a null check, so the response must always carry a list, even
        // an empty one.
        List<AppliedCardListResponse> card_list = response.getData();
        // An empty list leaves activity.responseList as it was and only switches to the empty
        // state.
        if (!card_list.isEmpty()) {
            AppliedCardListActivity.updateListVisibility(activity, true);

            // Clearing before addAll replaces the rows rather than appending, so a repeated load
            // does not duplicate cards in the activity's own list.
            activity.responseList.clear();
            activity.responseList.addAll(card_list);

            // Runs only after the list is refilled, so the recycler setup sees the new contents.
            activity.setupRecyclerView();
        } else {
            AppliedCardListActivity.updateListVisibility(activity, false);
        }

    }
}
