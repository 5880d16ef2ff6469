/*
 * Handles the reply to a grievance status update. Errors are shown as a toast. A successful reply
 * reloads the ticket list and then opens a custom success dialog built from the dialog_success
 * layout, with header, body and footer text and an action button that dismisses it.
 */
package app.feedback;

import android.app.Dialog;
import android.view.LayoutInflater;

import app.api.ApiClient;
import app.api.ApiStatus;
import app.ui.binding.BaseCardInfoBinding;
import app.util.ToastHelper;

import com.draladex.R;
import com.draladex.commuter.activity.grievance.MyGrievanceActivity;
import com.draladex.commuter.api.bean.FavouriteItemResponse;

import androidx.databinding.DataBindingUtil;

public class GrievanceStatusCallback implements ApiClient.ObjectCallback{

    public final MyGrievanceActivity activity;

    public GrievanceStatusCallback(MyGrievanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message, String errorCode) {
        ToastHelper.showToast(activity, message);
    }

    @Override
    public void onSuccess(ApiStatus data, String packetId) {
        // A null or unsuccessful reply returns silently, with no reload and no dialog.
        if(data==null || !data.isIssuccess()) return;
        FavouriteItemResponse response = (FavouriteItemResponse)data;
        response.getData().isEmpty();
        activity.loadTickets();
        Dialog dialog = new Dialog(activity);

        // DataBindingUtil.bind attaches a binding to the freshly inflated view; the cast expects
        // the layout's generated binding to be a BaseCardInfoBinding.
        BaseCardInfoBinding binding = (BaseCardInfoBinding) DataBindingUtil.bind(
                LayoutInflater.from(activity).inflate(R.layout.dialog_success, null, false));
        dialog.setContentView(binding.getRoot());
        binding.setFooter(activity.getString(R.string.my_grievance));
        binding.setBody(activity.getString(R.string.your_grievance_reopen));
        binding.setHeader(activity.getString(R.string.okay));

        // The button gets a listener tied to this dialog instance, so tapping it closes only that
        // dialog.
        binding.actionButton.setOnClickListener(
                new DialogDismissClickListener(activity,dialog));
        dialog.show();

    }
}
