/*
 * Shows one halt entry of a schedule: start and end times, station names, route and vehicle
 * numbers, and a halt time followed by a label. setHaltInfo stores the item and sets bit 0x1, and
 * invalidateAll sets the initial bit 0x2. executeBindings takes and clears the bits under the
 * lock, reads each field of the item once, and writes all seven text views when either bit is set.
 * Bits 0x4 and 0x8 are never stored in mDirtyFlags; they are set only on the local copy to choose
 * how the halt time text is built.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draladex.R;
import com.draladex.commuter.api.bean.ScheduleInGeneralHalt;

public class ScheduleHaltItemBindingImpl extends ScheduleHaltItemBinding  {

    /**
     * Slots 8 to 12 hold the circle images and line views, found by id. Nothing in this class
     * writes data to them.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_circle, 8);
        sViewsWithIds.put(R.id.view_line, 9);
        sViewsWithIds.put(R.id.img_halt_circle, 10);
        sViewsWithIds.put(R.id.view_halt_dotted_line, 11);
        sViewsWithIds.put(R.id.img_last_circle, 12);
    }
    /**
     * Slot 0 of the 13-slot array.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ScheduleHaltItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ScheduleHaltItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is images 8, 10 and 12, then text views 2, 6, 4, 7, 5, 3 and 1, then the line
        // views 11 and 9.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[9]
            );
        this.endTimeView.setTag(null);
        this.haltStationNameView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.routeNoView.setTag(null);
        this.haltTimeView.setTag(null);
        this.startTimeView.setTag(null);
        this.vehicleNoView.setTag(null);
        this.fromStationNameView.setTag(null);
        root.setTag(R.id.dataBinding,this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The initial bit 0x2 replaces the all-ones start value, so the first pass binds
                // whatever mHaltInfo holds at that time, possibly null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setHaltInfo(ScheduleInGeneralHalt HaltInfo) {
        this.mHaltInfo = HaltInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 25 is the id that setVariable routes here.
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a setHaltInfo call during the pass leaves
        // its bit for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String haltInfoEndTime = null;
        ScheduleInGeneralHalt haltInfo = mHaltInfo;
        java.lang.String haltInfoHaltStationName = null;
        java.lang.String haltInfoRouteNo = null;
        java.lang.String haltInfoVehicleNo = null;
        java.lang.String haltInfoStartTime = null;
        java.lang.String haltInfoFromStationName = null;
        java.lang.String haltInfoHaltTime = null;
        boolean haltInfoHaltTimeJavaLangObjectNull = false;
        java.lang.String haltInfoHaltTimeWithLabel = null;
        java.lang.String haltTimeViewJavaLangObjectNullStringHaltTimeText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves every string null, so the text views are set from null and
                // the halt time text becomes the empty string below.
                if (haltInfo != null) {
                    // read haltInfo.endTime
                    haltInfoEndTime = haltInfo.getEndTime();
                    // read haltInfo.haltStationName
                    haltInfoHaltStationName = haltInfo.getHaltStationName();
                    // read haltInfo.routeNo
                    haltInfoRouteNo = haltInfo.getRouteNo();
                    // read haltInfo.vehicleNo
                    haltInfoVehicleNo = haltInfo.getVehicleNo();
                    // read haltInfo.startTime
                    haltInfoStartTime = haltInfo.getStartTime();
                    // read haltInfo.fromStationName
                    haltInfoFromStationName = haltInfo.getFromStationName();
                    // read haltInfo.haltTime
                    haltInfoHaltTime = haltInfo.getHaltTime();
                }


                // read haltInfo.haltTime != null
                haltInfoHaltTimeJavaLangObjectNull = (haltInfoHaltTime) != (null);
            // Records which halt time branch applies: 0x8 if haltTime is non-null, otherwise 0x4.
            if((dirtyFlags & 0x3L) != 0) {
                if(haltInfoHaltTimeJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Builds the labelled text only when haltTime is non-null. For a haltTime of "15", the
        // text is "15", a space, then the halt_label string from the halt time view's resources.
        if ((dirtyFlags & 0x8L) != 0) {

                // read haltInfo.haltTime + " " + haltTimeView.getResources().getString(R.string.halt_label)
                haltInfoHaltTimeWithLabel = haltInfoHaltTime + " " + haltTimeView.getResources().getString(R.string.halt_label);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // A null haltTime shows an empty string instead of concatenating null, which would
                // put the word null before the label.
                haltTimeViewJavaLangObjectNullStringHaltTimeText = ((haltInfoHaltTimeJavaLangObjectNull) ? (haltInfoHaltTimeWithLabel) : (""));
        }
        // All seven views are rewritten together when either bit is set; nothing tracks changes
        // per field.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.endTimeView, haltInfoEndTime);
            TextViewBindingAdapter.setText(this.haltStationNameView, haltInfoHaltStationName);
            TextViewBindingAdapter.setText(this.routeNoView, haltInfoRouteNo);
            TextViewBindingAdapter.setText(this.haltTimeView, haltTimeViewJavaLangObjectNullStringHaltTimeText);
            TextViewBindingAdapter.setText(this.vehicleNoView, haltInfoVehicleNo);
            TextViewBindingAdapter.setText(this.fromStationNameView, haltInfoFromStationName);
            TextViewBindingAdapter.setText(this.startTimeView, haltInfoStartTime);
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): haltInfo
        flag 1 (0x2L): null
        flag 2 (0x4L): haltInfo.haltTime == null
        flag 3 (0x8L): haltInfo.haltTime != null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 25 is handled, and other ids return false. A value that is not a
        // ScheduleInGeneralHalt makes the cast throw ClassCastException.
        if (variableId == 25) setHaltInfo((ScheduleInGeneralHalt) variable);
        else return false;
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
