/*
 * Shows a bottom-sheet dialog that collects a star rating and remarks when the user accepts a
 * ticket's resolution. The adapter creates one listener per bound child row, passing the row's
 * detail list and index. On a click the ticket id is read from that item. The id, the dialog's
 * rating and remarks views and the dialog itself then go to RatingSubmitListener, which is set on
 * the submit button.
 */
package app.adapter;

import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.draladex.R;
import com.draladex.commuter.activity.grievance.MyGrievanceActivity;
import com.draladex.commuter.api.bean.RaiseticketdetailsmodelItem;

import app.feedback.RatingSubmitListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public class GrievanceAcceptClickListener implements View.OnClickListener {

    public final GrievanceExpandableAdapter host;
    public final List tickets;
    public final int position;

    public GrievanceAcceptClickListener(GrievanceExpandableAdapter host, List tickets, int position) {
        this.host = host;
        this.tickets = tickets;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        GrievanceExpandableAdapter.GrievanceHost grievanceHost = host.grievanceHost;
        // The list is raw, so the item at position is cast to RaiseticketdetailsmodelItem;
        // position is the child index captured when the row was bound.
        int ticketId = ((RaiseticketdetailsmodelItem) tickets.get(position)).getTicketid();
        // The grievance host must be the MyGrievanceActivity instance, since the dialog and the
        // submit listener both need that activity.
        MyGrievanceActivity activity = (MyGrievanceActivity) grievanceHost;
        // Dialog asking for a rating and remarks before accepting the resolution.
        try {
            BottomSheetDialog dialog = new BottomSheetDialog(activity);
            dialog.setContentView(R.layout.grevances_accept_alert_dailog);
            dialog.setCancelable(true);
            TextView submitButton = (TextView) dialog.findViewById(R.id.btnsubmit);
            EditText remarksText = (EditText) dialog.findViewById(R.id.remarksEtxt);
            RatingBar ratingBar = (RatingBar) dialog.findViewById(R.id.ratingbar);
            // Gives the remarks keyboard a Done action and plain text input.
            remarksText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            remarksText.setRawInputType(InputType.TYPE_CLASS_TEXT);
            submitButton.setOnClickListener(new RatingSubmitListener(activity, ratingBar, ticketId, remarksText, dialog));
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
