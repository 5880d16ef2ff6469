/*
 * Submits the user's acceptance of a grievance together with a star rating and the remarks text. A
 * click with no rating shows a toast and keeps the dialog open. Otherwise, the rounded rating, the
 * remarks, the user id and the ticket id go to the accept-status service, with
 * GrievanceAcceptCallback handling the reply, and the dialog closes.
 */
package app.feedback;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import app.api.ApiClient;
import app.util.SessionHelper;
import app.util.ToastHelper;
import app.api.ParamMapFactory;
import common.helper.ViewUtils;

import com.draladex.R;
import com.draladex.commuter.activity.grievance.MyGrievanceActivity;
import com.draladex.commuter.api.bean.FavouriteItemResponse;

import java.util.HashMap;

public class RatingSubmitListener implements View.OnClickListener{

    public final MyGrievanceActivity activity;
    public final RatingBar ratingBar;
    public final int ticketId;
    public final EditText remarksInput;
    public final Dialog dialog;

    public RatingSubmitListener(MyGrievanceActivity activity,
                                RatingBar ratingBar,
                                int ticketId,
                                EditText remarksInput,
                                Dialog dialog) {
        this.activity = activity;
        this.ratingBar = ratingBar;
        this.ticketId = ticketId;
        this.remarksInput = remarksInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // RatingBar reports exactly 0 when no star is set, so any nonzero rating passes this
        // check.
        if (ratingBar.getRating() == 0) {
            ToastHelper.showToast(activity, activity.getResources().getString(R.string.plsselrating));
        } else {

            // Fractional ratings are rounded to a whole count, e.g. 3.5 becomes 4 and 2.4 becomes
            // 2.
            int starCount = Math.round(ratingBar.getRating());
            String remarks = ViewUtils.getText(remarksInput);
            HashMap<String, Object> params = ParamMapFactory.createParams();
            params.put("userid", SessionHelper.getUserId(activity));
            // isaccepted is always 1 from this listener, so it only ever reports acceptance.
            params.put("isaccepted", 1);
            params.put("ticketid", ticketId);
            params.put("ratingstar", starCount);
            params.put("ratingremarks", remarks);
            new ApiClient(activity, true).sendObjectRequest(1, params,
                    "https://api.example/Transistservice/UpdateIsAcceptedStatus",
                    new GrievanceAcceptCallback(activity), FavouriteItemResponse.class);
            // The dialog is dismissed right after the request is handed off; success and failure
            // are reported by GrievanceAcceptCallback.
            dialog.dismiss();

        }
    }
}
