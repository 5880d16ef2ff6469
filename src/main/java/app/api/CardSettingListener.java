/*
 * Adapts an ApiClient typed callback to a ResultCallback: errors pass straight through with their
 * tag and message, and on success the GenericApiResponse is unwrapped to its data, with the tag
 * dropped.
 */
package app.api;

import com.draladex.commuter.api.bean.GenericApiResponse;
import com.draladex.commuter.api.bean.smart_card_recharge.CardSettingResponse;

public class CardSettingListener implements ApiClient.TypedCallback<CardSettingResponse> {

    public final ResultCallback listener;

    public CardSettingListener(ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onError(String tag, String message) {
        listener.onError(tag, message);
    }

    @Override
    public void onSuccess(GenericApiResponse<CardSettingResponse> response, String tag) {
        listener.onSuccess(response.getData());
    }
}
