/*
 * Validates the remarks dialog on the grievance screen before it can close. When the dialog is
 * shown, it replaces the positive button's click handling. Blank remarks put an error on the input
 * layout and keep the dialog open. Non-empty remarks are sent to the ticket-status service with
 * the user id, the ticket id and a fixed status, with GrievanceStatusCallback handling the reply,
 * and the dialog is then dismissed.
 */
package app.feedback;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import app.api.ApiClient;
import app.ui.binding.RemarksBindingBase;
import app.util.SessionHelper;
import app.api.ParamMapFactory;

import com.draladex.R;
import com.draladex.commuter.activity.grievance.MyGrievanceActivity;
import com.draladex.commuter.api.bean.FavouriteItemResponse;

import java.util.HashMap;

import androidx.appcompat.app.AlertDialog;

public class GrievanceRemarksDialogListener implements DialogInterface.OnShowListener{

    public final MyGrievanceActivity activity;
    public final AlertDialog alertBuilder;
    public final RemarksBindingBase binding;
    /**
     * Id of the ticket whose status the submitted remarks update.
     */
    public final int ticketId;

    public GrievanceRemarksDialogListener(MyGrievanceActivity activity,
                                          AlertDialog alertBuilder,
                                          RemarksBindingBase binding,
                                          int ticketId) {
        this.activity = activity;
        this.alertBuilder = alertBuilder;
        this.binding = binding;
        this.ticketId = ticketId;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // the dialog button only closes the dialog once remarks are entered
        alertBuilder.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only zero-length text counts as blank here; remarks made only of spaces
                        // pass the check.
                        if(!TextUtils.isEmpty(binding.remarksInput.getText().toString())){

                            String remarks = binding.remarksInput.getText().toString();
                            HashMap<String, Object> params = ParamMapFactory.createParams();
                            params.put("userid", SessionHelper.getUserId(activity));
                            // forwardtoid 0 and statusid 3 are fixed values sent with every update
                            // from this dialog.
                            params.put("forwardtoid", 0);
                            params.put("remarks", remarks);
                            params.put("statusid", 3);
                            params.put("ticketid", ticketId);
                            // The dialog is dismissed right after the request is handed to
                            // ApiClient; the outcome is reported by GrievanceStatusCallback, not
                            // by this dialog.
                            new ApiClient(activity, true).sendObjectRequest(1, params,
                                    "https://api.example/Transistservice/UpdateTicketStatus",
                                    new GrievanceStatusCallback(activity), FavouriteItemResponse.class);
                            alertBuilder.dismiss();
                        }else {
                            // The dialog stays open with the error shown, so the user can type
                            // remarks and press the button again.
                            binding.remarksLayout.setError(activity.getString(R.string.remarks_can_not_blank));
                        }
                    }
                }
        );

    }
}
