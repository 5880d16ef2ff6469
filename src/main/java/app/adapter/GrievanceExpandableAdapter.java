/*
 * Binds grievance tickets into a two-level expandable list: each group row is a RaiseTicketData
 * ticket, and its children are the ticket's detail entries. Group binding sets the ticket on the
 * row binding and loads its details as the group's items. Child binding reads those items back and
 * shows either the problem text or the remarks. On the last entry it also toggles the accept and
 * reopen actions. Each child row gets click listeners that reach this adapter's host fields.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.RaiseTicketBindingBase;
import app.ui.binding.TicketDetailBinding;

import app.expandable.ExpandableAdapter;
import app.expandable.model.ExpandableGroup;
import app.expandable.holder.ClickableViewHolder;

import common.helper.ViewUtils;

import androidx.databinding.DataBindingUtil;

import com.draladex.R;
import com.draladex.commuter.api.bean.GetRaiseTicketResponse.RaiseTicketData;
import com.draladex.commuter.api.bean.RaiseticketdetailsmodelItem;

import java.util.List;

public class GrievanceExpandableAdapter extends ExpandableAdapter {

    /**
     * The hosts are handed to the click listeners, which cast the attachment and grievance hosts
     * to MyGrievanceActivity.
     */
    public TicketHost ticketHost;
    public AttachmentHost attachmentHost;
    public GrievanceHost grievanceHost;

    public GrievanceExpandableAdapter(
            List<? extends ExpandableGroup> groups,
            TicketHost ticketHost, AttachmentHost attachmentHost, GrievanceHost grievanceHost) {
        super(groups);
        this.ticketHost = ticketHost;
        this.attachmentHost = attachmentHost;
        this.grievanceHost = grievanceHost;
    }

    @Override
    public ClickableViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflate(parent, R.layout.row_grievance_parent, parent, false);
        return new GroupViewHolder(view);
    }

    @Override
    public app.expandable.holder.GroupViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflate(parent, R.layout.row_grievance_child, parent, false);
        return new ChildViewHolder(view);
    }

    @Override
    public void onBindGroupViewHolder(ClickableViewHolder holder, int flatPosition,
                                      ExpandableGroup group) {
        GroupViewHolder groupHolder = (GroupViewHolder) holder;
        RaiseTicketData ticket = (RaiseTicketData) group;
        groupHolder.binding.setTicketData(ticket);
        // The group's children are reloaded from the ticket each time the group row binds, so the
        // child rows follow the ticket's current detail list.
        group.setItems(ticket.getRaiseticketdetailsmodel());
    }

    @Override
    public void onBindChildViewHolder(app.expandable.holder.GroupViewHolder holder, int flatPosition,
                                       ExpandableGroup group, int childIndex) {
        ChildViewHolder childHolder = (ChildViewHolder) holder;
        List tickets = group.getItems();
        RaiseticketdetailsmodelItem ticketItem =
                (RaiseticketdetailsmodelItem) tickets.get(childIndex);
        childHolder.binding.setTicketItem(ticketItem);
        RaiseTicketBindingBase binding = childHolder.binding;

        RaiseTicketData ticketData = (RaiseTicketData) group;
        binding.setTicketData(ticketData);

        // The first entry shows the ticket's original problem description with the problem section
        // visible, and later entries show their own remarks. For example, a ticket with three
        // details shows the description on child 0 and remarks on children 1 and 2.
        if (childIndex == 0) {
            binding.problemLayout.setVisibility(View.VISIBLE);
            binding.remarksText.setText(ticketData.getProblemdescription());
        } else {
            binding.problemLayout.setVisibility(View.GONE);
            binding.remarksText.setText(ticketItem.getRemarks());
        }

        // Actions can appear only on the last detail entry, and only when that entry's status id
        // equals 2; every other row hides the action layout.
        if (childIndex == tickets.size() - 1 &&
                ((RaiseticketdetailsmodelItem) tickets.get(childIndex)).getTicketstatusid() == 2) {
            // 1: accept only, 2: accept and reopen, 3: no actions
            int buttonType;
            // Accept-only needs a ticket that is not expired, not accepted and at its reopen
            // limit. Accept-and-reopen needs the same conditions but below the limit. Any expired
            // or accepted ticket gets no actions. For example, isTimeExpired 0, isAccepted 0 and
            // isMaxReOpen 1 give type 1.
            if (ticketData.getIsTimeExpired() != 1
                    && ticketData.getIsAccepted() != 1
                    && ticketData.getIsMaxReOpen() == 1)
                buttonType = 1;
            else if (ticketData.getIsMaxReOpen() != 1
                    && ticketData.getIsTimeExpired() != 1
                    && ticketData.getIsAccepted() != 1)
                buttonType = 2;
            else buttonType = 3;

            if (buttonType == 1) {
                binding.actionLayout.setVisibility(View.VISIBLE);
                binding.reopenButton.setVisibility(View.GONE);
                binding.acceptButton.setVisibility(View.VISIBLE);
            } else if (buttonType == 2) {
                binding.actionLayout.setVisibility(View.VISIBLE);
                binding.reopenButton.setVisibility(View.VISIBLE);
                binding.acceptButton.setVisibility(View.VISIBLE);
            } else {
                binding.actionLayout.setVisibility(View.GONE);
                binding.reopenButton.setVisibility(View.GONE);
                binding.acceptButton.setVisibility(View.GONE);
            }

            // The listeners are set even when the buttons are hidden; each one captures the detail
            // list and the current child index.
            binding.reopenButton.setOnClickListener(
                    new ReopenTicketClickListener(this, tickets, childIndex));
            binding.acceptButton.setOnClickListener(
                    new GrievanceAcceptClickListener(this, tickets, childIndex));

        } else {
            binding.actionLayout.setVisibility(View.GONE);
        }

        // The divider is hidden under the last child, so it only separates consecutive entries.
        if (childIndex == tickets.size() - 1) {
            binding.divider.setVisibility(View.GONE);
        } else {
            binding.divider.setVisibility(View.VISIBLE);
        }

        binding.detailLayout.setVisibility(View.VISIBLE);

        // The attachment button on every child row opens the parent ticket's file, not a file of
        // that detail entry.
        binding.attachmentButton.setOnClickListener(new AttachmentClickListener(this, ticketData));

    }

    /**
     * Holder for group rows; its data binding is created once from the inflated row and reused
     * each time the row is rebound.
     */
    public class GroupViewHolder extends ClickableViewHolder {

        public TicketDetailBinding binding;

        public GroupViewHolder(View view) {
            super(view);
            binding = (TicketDetailBinding) DataBindingUtil.bind(view);
        }

    }

    /**
     * Holder for child rows; it extends the expandable package's GroupViewHolder type, which is
     * the type onCreateChildViewHolder has to return.
     */
    public class ChildViewHolder extends app.expandable.holder.GroupViewHolder {

        public RaiseTicketBindingBase binding;

        public ChildViewHolder(View view) {
            super(view);
            binding = (RaiseTicketBindingBase) DataBindingUtil.bind(view);
        }

    }

    /**
     * These are marker interfaces with no methods; the listeners get what they need by casting the
     * host to the activity.
     */
    public interface TicketHost {
    }
    public interface AttachmentHost {
    }
    public interface GrievanceHost {
    }

}
