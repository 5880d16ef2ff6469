/*
 * Adapts an ApiClient callback for a list of top-up entries to a ResultCallback: errors pass
 * through unchanged, and on success the list inside the GenericApiResponse is handed on with the
 * tag dropped.
 */
package app.api;

import com.draladex.commuter.api.bean.GenericApiResponse;
import com.draladex.commuter.api.bean.smart_card_recharge.SmartCardTopUpInfo;

import java.util.List;

public class SmartCardTopUpListener implements ApiClient.TypedCallback<List<SmartCardTopUpInfo>> {

    public final ResultCallback listener;

    public SmartCardTopUpListener(ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onError(String tag, String message) {
        listener.onError(tag, message);
    }

    @Override
    public void onSuccess(GenericApiResponse<List<SmartCardTopUpInfo>> response, String tag) {
        listener.onSuccess(response.getData());
    }
}
