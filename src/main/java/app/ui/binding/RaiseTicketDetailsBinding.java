/*
 * Fills a ticket-detail screen from two objects. ticketItem supplies the change date and status
 * name. ticketData supplies bus number, station, route, complainer name, email and mobile, problem
 * description, file names and incident date. Each setter stores its object, sets its own dirty bit
 * and requests a rebind. executeBindings then reads and writes only the group whose bit, or the
 * full-rebind bit, is set. Setting one object therefore never rewrites the other group's views.
 * Both objects are read into locals without the lock, after the flags are taken and cleared.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.draladex.R;
import com.draladex.commuter.api.bean.GetRaiseTicketResponse;
import com.draladex.commuter.api.bean.RaiseticketdetailsmodelItem;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

/**
 * Flag bit 1 marks a new ticketItem, bit 2 new ticketData and bit 4 the full rebind from invalidateAll().
 */
public class RaiseTicketDetailsBinding extends RaiseTicketBindingBase {

    /**
     * -1 keeps every bit set until the constructor's invalidateAll narrows it to 4, which both
     * masks in executeBindings include.
     */
    public long mDirtyFlags = -1;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 12 to 31 are id-only views that executeBindings() never writes. Slots 1 to 11 hold the eleven
        // text views it does write.
        sViewsWithIds.put(R.id.rl_complainer_data, 12);
        sViewsWithIds.put(R.id.view_separator, 13);
        sViewsWithIds.put(R.id.tv_complainer_name_label, 14);
        sViewsWithIds.put(R.id.tv_complainer_mobile_label, 15);
        sViewsWithIds.put(R.id.tv_complainer_email_label, 16);
        sViewsWithIds.put(R.id.view_separator_1, 17);
        sViewsWithIds.put(R.id.tv_bus_stop_label, 18);
        sViewsWithIds.put(R.id.tv_bus_label, 19);
        sViewsWithIds.put(R.id.tv_route_label, 20);
        sViewsWithIds.put(R.id.tv_incident_date_time_label, 21);
        sViewsWithIds.put(R.id.tv_complainer_attachment_label, 22);
        sViewsWithIds.put(R.id.tv_description_label, 23);
        sViewsWithIds.put(R.id.iv_circle, 24);
        sViewsWithIds.put(R.id.view_connected_line, 25);
        sViewsWithIds.put(R.id.rl_grievance_data_parent, 26);
        sViewsWithIds.put(R.id.tv_grievance_description, 27);
        sViewsWithIds.put(R.id.tv_attachment_name, 28);
        sViewsWithIds.put(R.id.ll_ticket_action, 29);
        sViewsWithIds.put(R.id.btn_reopen, 30);
        sViewsWithIds.put(R.id.btn_accept, 31);
    }
    /**
     * The root RelativeLayout from slot 0, kept here rather than passed to the base constructor.
     */
    public final RelativeLayout rootLayout;

    private RaiseTicketDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes views in its own parameter order, so slots are passed out of
        // sequence. For example, slot 31 comes first and slot 1 falls in the middle.
        super(bindingComponent, root, 0
            , (Button) bindings[31], (Button) bindings[30], (View) bindings[24]
            , (LinearLayout) bindings[29], (RelativeLayout) bindings[12], (RelativeLayout) bindings[26]
            , (TextView) bindings[28], (TextView) bindings[5], (TextView) bindings[19]
            , (TextView) bindings[4], (TextView) bindings[18], (TextView) bindings[22]
            , (TextView) bindings[8], (TextView) bindings[3], (TextView) bindings[16]
            , (TextView) bindings[2], (TextView) bindings[15], (TextView) bindings[1]
            , (TextView) bindings[14], (TextView) bindings[9], (TextView) bindings[23]
            , (TextView) bindings[11], (TextView) bindings[27], (TextView) bindings[10]
            , (TextView) bindings[7], (TextView) bindings[21], (TextView) bindings[6]
            , (TextView) bindings[20], (View) bindings[25], (View) bindings[13]
            , (View) bindings[17]);
        rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tag on the root and on each of the eleven written text views now that
        // mapBindings has located them.
        busNoView.setTag(null);
        stationNameView.setTag(null);
        filenamesView.setTag(null);
        complainerEmailView.setTag(null);
        complainerMobileView.setTag(null);
        complainerNameView.setTag(null);
        problemDescriptionView.setTag(null);
        ticketChangeDateView.setTag(null);
        statusNameView.setTag(null);
        incidentDateView.setTag(null);
        routeNameView.setTag(null);
        // Stores the binding on the root view under R.id.dataBinding; invalidateAll then schedules
        // the first full pass.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public RaiseTicketDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, null, sViewsWithIds));
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and zeroed together under the lock. A setter that runs during this pass
        // therefore leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RaiseticketdetailsmodelItem ticket = ticketItem;
        String ticketTicketchangedate = null;
        GetRaiseTicketResponse.RaiseTicketData data = ticketData;
        String ticketStatusname = null;
        String ticketDataBusNo = null;
        String ticketDataStationName = null;
        String ticketDataRouteName = null;
        String ticketDataComplainername = null;
        String ticketDataComplaineremailid = null;
        String ticketDataComplainermobileno = null;
        String ticketDataProblemdescription = null;
        String ticketDataFilenames = null;
        String ticketDataIncidentDate = null;

        // Mask 5 is bit 1 (ticketItem) plus bit 4 (full rebind). Example: after setTicketItem
        // alone the flags are 1, so 1 & 5 = 1 runs this block while 1 & 6 = 0 skips the ticketData
        // block.
        if ((dirtyFlags & 5) != 0) {

                // A null ticketItem leaves both strings null, and null is then passed to setText
                // for the date and status views.
                if (ticket != null) {
                    // read ticket.getTicketchangedate
                    ticketTicketchangedate = ticket.getTicketchangedate();
                    // read ticket.getStatusname
                    ticketStatusname = ticket.getStatusname();
                }
        }
        // Mask 6 is bit 2 (ticketData) plus bit 4. After setTicketData alone the flags are 2: 2 &
        // 6 = 2 runs this block and 2 & 5 = 0 leaves the ticketItem views alone.
        if ((dirtyFlags & 6) != 0) {

                // With null ticketData all nine strings stay null, and each of the nine data views
                // is given null.
                if (data != null) {
                    // read ticketData.getBusNo
                    ticketDataBusNo = data.getBusNo();
                    // read ticketData.getStationName
                    ticketDataStationName = data.getStationName();
                    // read ticketData.getRouteName
                    ticketDataRouteName = data.getRouteName();
                    // read ticketData.getComplainername
                    ticketDataComplainername = data.getComplainername();
                    // read ticketData.getComplaineremailid
                    ticketDataComplaineremailid = data.getComplaineremailid();
                    // read ticketData.getComplainermobileno
                    ticketDataComplainermobileno = data.getComplainermobileno();
                    // read ticketData.getProblemdescription
                    ticketDataProblemdescription = data.getProblemdescription();
                    // read ticketData.getFilenames
                    ticketDataFilenames = data.getFilenames();
                    // read ticketData.getIncidentDate
                    ticketDataIncidentDate = data.getIncidentDate();
                }
        }
        // Uses the same mask as the reads, so a view is written only when its value was just read.
        // Without this guard, the still-null locals would be written over the text already shown.
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.busNoView, ticketDataBusNo);
            TextViewBindingAdapter.setText(this.stationNameView, ticketDataStationName);
            TextViewBindingAdapter.setText(this.filenamesView, ticketDataFilenames);
            TextViewBindingAdapter.setText(this.complainerEmailView, ticketDataComplaineremailid);
            TextViewBindingAdapter.setText(this.complainerMobileView, ticketDataComplainermobileno);
            TextViewBindingAdapter.setText(this.complainerNameView, ticketDataComplainername);
            TextViewBindingAdapter.setText(this.problemDescriptionView, ticketDataProblemdescription);
            TextViewBindingAdapter.setText(this.incidentDateView, ticketDataIncidentDate);
            TextViewBindingAdapter.setText(this.routeNameView, ticketDataRouteName);
        }
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.ticketChangeDateView, ticketTicketchangedate);
            TextViewBindingAdapter.setText(this.statusNameView, ticketStatusname);
        }
    }
    @Override
    public void setTicketItem(RaiseticketdetailsmodelItem TicketItem) {
        this.ticketItem = TicketItem;
        synchronized(this) {
            // Bit 1 appears only in mask 5, so this setter refreshes just the change-date and
            // status views.
            mDirtyFlags |= 1;
        }
        // Same id that setVariable routes to setTicketItem.
        notifyPropertyChanged(19);
        requestRebind();
    }
    @Override
    public void setTicketData(GetRaiseTicketResponse.RaiseTicketData TicketData) {
        this.ticketData = TicketData;
        synchronized(this) {
            // Bit 2 appears only in mask 6, limiting the refresh to the nine ticketData views.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 19 and 18 dispatch to the two setters with a cast; any other id returns false.
        if (variableId == 19) setTicketItem((RaiseticketdetailsmodelItem) variable);
        else if (variableId == 18) setTicketData((GetRaiseTicketResponse.RaiseTicketData) variable);
        else return false;
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never requests a rebind.
        return false;
    }
}
