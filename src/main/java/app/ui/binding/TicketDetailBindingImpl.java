/*
 * Fills a ticket row from a RaiseTicketData record. executeBindings reads the record's fields into
 * locals, falling back to null strings and status id 0 when the record is null, then writes them
 * into the six text views. The status view also gets a rounded solid background in the colour of
 * the CommonConstants.TicketStatus whose statusId matches. Dirty bits are 0x1 from setTicketData
 * and 0x2 from invalidateAll, and either one triggers the whole update.
 */
package app.ui.binding;

import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draladex.R;
import com.draladex.commuter.api.bean.GetRaiseTicketResponse;

import app.common.CommonConstants;

public class TicketDetailBindingImpl extends TicketDetailBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Only the status container is located by id, in slot 7; the root is slot 0 and the six
        // text views sit in slots 1 to 6, found by their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_status_layout, 7);
    }

    public final RelativeLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;

    public TicketDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots, no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private TicketDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Slot indexes must follow the base constructor's parameter order: ticket code 3, module
        // name 2, status container 7, open date 4, status 5, observation 1, close date 6.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[6]
        );
        this.tvRtcTicketDetailAdapterticketcode.setTag(null);
        this.tvRtcTicketDetailAdaptertvModulenname.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvRtcTicketDetailAdaptertvOpenDate.setTag(null);
        this.tvRtcTicketDetailAdaptertvStatus.setTag(null);
        this.tvRtcTicketDetailAdapterviewjObservationitem.setTag(null);
        this.tvRtcTicketDetailAdapterviewjttvclosedate.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Schedules the first bind with bit 0x2, so every view is written once.
        invalidateAll();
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
        synchronized (this) {
            // 0x2 lies within the 0x3 mask, so the next pass rewrites every view.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the lock, so a bit set by a concurrent setTicketData
        // survives for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand in for a null record: the text views get null and the status id
        // stays 0.
        java.lang.String ticketStringTicketstatusnameRt = null;
        int ticketDataTicketstatusidRt = 0;
        java.lang.String ticketDataClosedateRt = null;
        java.lang.String ticketStringOpendateRt = null;
        java.lang.String ticketStringModulenameRt = null;
        java.lang.String ticketStringItemnameRt = null;
        java.lang.String ticketStringTicketcodeRt = null;
        com.draladex.commuter.api.bean.GetRaiseTicketResponse.RaiseTicketData ticketData = mTicketData;

        // Example: after setTicketData the flags are 0x1, and 0x1 & 0x3 is nonzero, so each getter
        // runs once here and the views below reuse the locals.
        if ((dirtyFlags & 0x3L) != 0) {

                if (ticketData != null) {
                    // read ticketData.statusname
                    ticketStringTicketstatusnameRt = ticketData.getStatusname();
                    // read ticketData.itemname
                    ticketStringItemnameRt = ticketData.getItemname();
                    // read ticketData.closedate
                    ticketDataClosedateRt = ticketData.getClosedate();
                    // read ticketData.modulename
                    ticketStringModulenameRt = ticketData.getModulename();
                    // read ticketData.opendate
                    ticketStringOpendateRt = ticketData.getOpendate();
                    // read ticketData.ticketcode
                    ticketStringTicketcodeRt = ticketData.getTicketcode();
                    // read ticketData.ticketstatusid
                    ticketDataTicketstatusidRt = ticketData.getTicketstatusid();
                }
        }
        // Uses the same mask as the read above, so the views are written on every pass in which
        // the record was read.
        if ((dirtyFlags & 0x3L) != 0) {

            // The ticketcode view receives the item name, and the observation view further down
            // receives the ticket code.
            TextViewBindingAdapter.setText(this.tvRtcTicketDetailAdapterticketcode, ticketStringItemnameRt);
            TextViewBindingAdapter.setText(this.tvRtcTicketDetailAdaptertvModulenname, ticketStringModulenameRt);
            TextViewBindingAdapter.setText(this.tvRtcTicketDetailAdaptertvOpenDate, ticketStringOpendateRt);
            // set status background in the colour of the matching ticket status
            TextView statusView = this.tvRtcTicketDetailAdaptertvStatus;
            CommonConstants.TicketStatus.values();
            CommonConstants.TicketStatus[] statuses = CommonConstants.TicketStatus.values();
            // Linear search over all status constants; the first match wins and stops the loop.
            // When nothing matches, including id 0 from a null record unless some constant uses 0,
            // the background keeps whatever an earlier bind set, which matters when the row is
            // reused for another ticket.
            for (int i = 0; i < statuses.length; i++) {
                if (statuses[i].statusId != ticketDataTicketstatusidRt) {
                    continue;
                }
                // The colour resource of the matching constant is resolved against the status
                // view's own context.
                int color = androidx.core.content.ContextCompat.getColor(statusView.getContext(), statuses[i].colorRes);
                // Both gradient stops use the same colour, which gives a solid fill. The radius of
                // 50 is in pixels, so on a view 100 px tall or less the ends come out fully
                // rounded.
                GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[]{color, color});
                drawable.setCornerRadius(50.0F);
                statusView.setBackground(drawable);
                break;
            }
            // The status text is set after the background, and it is null when the record is null.
            TextViewBindingAdapter.setText(this.tvRtcTicketDetailAdaptertvStatus, ticketStringTicketstatusnameRt);
            TextViewBindingAdapter.setText(this.tvRtcTicketDetailAdapterviewjObservationitem, ticketStringTicketcodeRt);
            TextViewBindingAdapter.setText(this.tvRtcTicketDetailAdapterviewjttvclosedate, ticketDataClosedateRt);
        }
    }

    @Override
    public void setTicketData(GetRaiseTicketResponse.RaiseTicketData ticketData) {
        // The field is written before the bit is set, so the pass that sees the bit also reads the
        // new record.
        mTicketData = ticketData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable routes to this setter.
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 20 is accepted; any other id returns false. A value of the wrong type fails at
        // the cast.
        if (variableId == 20) setTicketData((GetRaiseTicketResponse.RaiseTicketData) variable);
        else return false;
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so field change notifications never mark this binding
        // dirty.
        return false;
    }
}
