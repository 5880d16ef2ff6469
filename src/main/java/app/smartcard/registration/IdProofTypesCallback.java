/*
 * Receives the GetIDProofTypes reply for the third registration step. A success replaces the
 * contents of the fragment's idProofTypes list in place, so the bottom sheet shows them the next
 * time it opens; an error only shows its message in a toast.
 */
package app.smartcard.registration;

import android.app.Activity;

import app.api.ApiClient;
import app.util.ToastHelper;

import com.draladex.commuter.api.bean.GenericApiResponse;
import com.draladex.commuter.api.bean.smart_card_recharge.IdProofTypesResponse;

import java.util.List;

public class IdProofTypesCallback implements ApiClient.TypedCallback<List<IdProofTypesResponse>> {

    public final CardRegistrationStepThreeFragment fragment;
    public final Activity activity;

    public IdProofTypesCallback(CardRegistrationStepThreeFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onError(String errorMessage, String errorResponse) {
        ToastHelper.showToast(activity, errorMessage);
    }

    @Override
    public void onSuccess(GenericApiResponse<List<IdProofTypesResponse>> data, String response) {
        List<IdProofTypesResponse> proofs = data.getData();
        fragment.idProofTypes.clear();
        fragment.idProofTypes.addAll(proofs);
    }
}
