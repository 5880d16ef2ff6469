/*
 * Holds typed references to the views of one grievance-ticket detail row for a data binding, plus
 * the ticket item and ticket data that a concrete binding shows. The constructor receives every
 * view of the row and keeps a subset under public fields, several renamed from their layout ids.
 * It passes the binding component, root and field count up to ViewDataBinding. Setting the two
 * data fields goes through abstract setters that a concrete subclass implements.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.draladex.commuter.api.bean.GetRaiseTicketResponse;
import com.draladex.commuter.api.bean.RaiseticketdetailsmodelItem;

/**
 * Base for one detail entry of a grievance ticket (row_grievance_child). The labels, circle and
 * separators are not kept.
 */
public abstract class RaiseTicketBindingBase extends ViewDataBinding {
    public final Button acceptButton;
    public final Button reopenButton;
    public final LinearLayout actionLayout;
    /** The complainer and problem details, shown on the first entry only. */
    public final RelativeLayout problemLayout;
    /**
     * The detail container comes from rlGrievanceDataParent.
     */
    public final RelativeLayout detailLayout;
    public final TextView attachmentButton;
    public final TextView busNoView;
    public final TextView stationNameView;
    public final TextView filenamesView;
    public final TextView complainerEmailView;
    public final TextView complainerMobileView;
    public final TextView complainerNameView;
    public final TextView problemDescriptionView;
    public final TextView ticketChangeDateView;
    public final TextView remarksText;
    public final TextView statusNameView;
    public final TextView incidentDateView;
    public final TextView routeNameView;
    /** The line joining this entry to the next. */
    public final View divider;
    /**
     * The ticket entry this row shows, set through setTicketItem.
     */
    public RaiseticketdetailsmodelItem ticketItem;
    /**
     * The whole ticket's data, set through setTicketData.
     */
    public GetRaiseTicketResponse.RaiseTicketData ticketData;

    public RaiseTicketBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnAccept, Button btnReopen, View ivCircle
        , LinearLayout llTicketAction, RelativeLayout rlComplainerData, RelativeLayout rlGrievanceDataParent
        , TextView tvAttachmentName, TextView busNoView, TextView tvBusLabel
        , TextView stationNameView, TextView tvBusStopLabel, TextView tvComplainerAttachmentLabel
        , TextView filenamesView, TextView complainerEmailView, TextView tvComplainerEmailLabel
        , TextView complainerMobileView, TextView tvComplainerMobileLabel, TextView complainerNameView
        , TextView tvComplainerNameLabel, TextView problemDescriptionView, TextView tvDescriptionLabel
        , TextView ticketChangeDateView, TextView tvGrievanceDescription, TextView statusNameView
        , TextView incidentDateView, TextView tvIncidentDateTimeLabel, TextView routeNameView
        , TextView tvRouteLabel, View viewConnectedLine, View viewSeparator
        , View viewSeparator1
    ) {
        // Java requires the super call first; ViewDataBinding takes the binding component, root
        // view and number of observed local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptButton = btnAccept;
        this.reopenButton = btnReopen;
        this.actionLayout = llTicketAction;
        this.problemLayout = rlComplainerData;
        this.detailLayout = rlGrievanceDataParent;
        // Fields are renamed from layout ids here; for example, tvAttachmentName becomes
        // attachmentButton and rlComplainerData becomes problemLayout.
        this.attachmentButton = tvAttachmentName;
        this.busNoView = busNoView;
        this.stationNameView = stationNameView;
        this.filenamesView = filenamesView;
        this.complainerEmailView = complainerEmailView;
        this.complainerMobileView = complainerMobileView;
        this.complainerNameView = complainerNameView;
        this.problemDescriptionView = problemDescriptionView;
        this.ticketChangeDateView = ticketChangeDateView;
        // The grievance description view is exposed as remarksText.
        this.remarksText = tvGrievanceDescription;
        this.statusNameView = statusNameView;
        this.incidentDateView = incidentDateView;
        this.routeNameView = routeNameView;
        // divider is the view passed as viewConnectedLine, not either separator.
        this.divider = viewConnectedLine;
    }

    /**
     * Because the setter is abstract, the concrete binding decides how the item reaches the views
     * and whether it also stores ticketItem.
     */
    public abstract void setTicketItem(RaiseticketdetailsmodelItem TicketItem);

    public abstract void setTicketData(GetRaiseTicketResponse.RaiseTicketData TicketData);
}
