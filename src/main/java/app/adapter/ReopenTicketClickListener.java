/*
 * Tap handler that opens a remarks dialog for reopening a grievance ticket. It reads the ticket id
 * from the list at the stored position and inflates and binds the remarks layout. It then builds
 * an AlertDialog: cancel goes to a close listener, and submit is wired by a show listener that
 * receives the dialog, the binding and the ticket id.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.ui.binding.RemarksBindingBase;
import app.feedback.DialogCloseListener;
import app.feedback.GrievanceRemarksDialogListener;

import com.draladex.R;
import com.draladex.commuter.activity.grievance.MyGrievanceActivity;
import com.draladex.commuter.api.bean.RaiseticketdetailsmodelItem;

import java.util.List;

public class ReopenTicketClickListener implements View.OnClickListener {
    public final GrievanceExpandableAdapter owner;
    public final int position;
    public final List tickets;

    public ReopenTicketClickListener(GrievanceExpandableAdapter owner, List tickets, int position) {
        this.owner = owner;
        this.tickets = tickets;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The list is raw, so the element is cast; a wrong element type or an out-of-range
        // position throws here, before any dialog is built.
        int ticketid = ((RaiseticketdetailsmodelItem) tickets.get(position)).getTicketid();
        // The adapter's ticketHost must be the grievance activity; it is the dialog's context and
        // is handed to both listeners.
        MyGrievanceActivity activity = (MyGrievanceActivity) owner.ticketHost;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        RemarksBindingBase binding = DataBindingUtil.bind(LayoutInflater.from(activity)
                .inflate(R.layout.dialog_reopen_grievance, null));
        builder.setView(binding.getRoot());
        builder.setTitle(R.string.enter_remarks);
        // the submit handler is attached once the dialog is shown
        builder.setPositiveButton(R.string.submit, null);
        builder.setNegativeButton(R.string.cancel, new DialogCloseListener(activity));
        AlertDialog dialog = builder.create();
        // Registered before show() so it runs once the dialog is on screen, when AlertDialog's
        // buttons exist and can be looked up.
        dialog.setOnShowListener(new GrievanceRemarksDialogListener(activity, dialog, binding, ticketid));
        dialog.show();
    }
}
