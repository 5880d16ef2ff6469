/*
 * Wires the grievance form. On a full bind it sets the toolbar title, gives nine views a
 * PositionClickListener each, enables the text input layouts and appends an asterisk to most of
 * their hints. Every one of those callbacks comes back through onItemClick, which passes the
 * clicked view to whatever mClickListener holds at that moment. Dirty bits are 0x2 when the
 * listener changes and 0x4 from invalidateAll. Only the toolbar's listener depends on 0x2;
 * everything else is applied only on a full bind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draladex.R;

import app.ui.listeners.PositionClickListener;
import app.api.ParamMapFactory;

public class GrievanceFormBindingImpl extends GrievanceFormBinding implements PositionClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout mboundView0;
    /**
     * Each mCallbackN wraps this binding with source id N; executeBindings decides which view gets
     * which id.
     */
    public final android.view.View.OnClickListener mCallback5;
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback8;
    public final android.view.View.OnClickListener mCallback4;
    public final android.view.View.OnClickListener mCallback7;
    public final android.view.View.OnClickListener mCallback3;
    public final android.view.View.OnClickListener mCallback9;
    public final android.view.View.OnClickListener mCallback6;
    public final android.view.View.OnClickListener mCallback2;

    static {
        // 31 slots: 0 the root layout, 1 to 20 the views marked in the layout, 21 the included
        // toolbar, and 22 to 30 the views located by the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(
                0
                , new String[]{"include_smart_card_toolbar"}
                , new int[]{21}
                , new int[]{R.layout.include_smart_card_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot the private constructor reads, so the casts there depend on
        // these numbers.
        sViewsWithIds.put(R.id.tie_complainer_name, 22);
        sViewsWithIds.put(R.id.tie_complainer_mobile_number, 23);
        sViewsWithIds.put(R.id.til_complainer_address, 24);
        sViewsWithIds.put(R.id.tie_complainer_address, 25);
        sViewsWithIds.put(R.id.tie_complainer_email, 26);
        sViewsWithIds.put(R.id.tie_problem_descriptions, 27);
        sViewsWithIds.put(R.id.til_supporting_doc, 28);
        sViewsWithIds.put(R.id.iv_clear_btn, 29);
        sViewsWithIds.put(R.id.btn_cancel, 30);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;

    public GrievanceFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private GrievanceFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Each index must match the slot its view was mapped into, and the order must follow the
        // GrievanceFormBinding constructor's parameter list. The 1 is the local field count handed
        // to ViewDataBinding.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[30]
                , (android.widget.Button) bindings[20]
                , (app.ui.binding.SmartCardToolbarBinding) bindings[21]
                , (android.widget.ImageView) bindings[29]
                , (com.google.android.material.textfield.TextInputEditText) bindings[13]
                , (com.google.android.material.textfield.TextInputEditText) bindings[11]
                , (com.google.android.material.textfield.TextInputEditText) bindings[5]
                , (com.google.android.material.textfield.TextInputEditText) bindings[25]
                , (com.google.android.material.textfield.TextInputEditText) bindings[26]
                , (com.google.android.material.textfield.TextInputEditText) bindings[23]
                , (com.google.android.material.textfield.TextInputEditText) bindings[22]
                , (com.google.android.material.textfield.TextInputEditText) bindings[17]
                , (com.google.android.material.textfield.TextInputEditText) bindings[27]
                , (com.google.android.material.textfield.TextInputEditText) bindings[15]
                , (com.google.android.material.textfield.TextInputEditText) bindings[9]
                , (com.google.android.material.textfield.TextInputEditText) bindings[7]
                , (com.google.android.material.textfield.TextInputEditText) bindings[19]
                , (com.google.android.material.textfield.TextInputLayout) bindings[12]
                , (com.google.android.material.textfield.TextInputLayout) bindings[10]
                , (com.google.android.material.textfield.TextInputLayout) bindings[4]
                , (com.google.android.material.textfield.TextInputLayout) bindings[24]
                , (com.google.android.material.textfield.TextInputLayout) bindings[3]
                , (com.google.android.material.textfield.TextInputLayout) bindings[2]
                , (com.google.android.material.textfield.TextInputLayout) bindings[1]
                , (com.google.android.material.textfield.TextInputLayout) bindings[16]
                , (com.google.android.material.textfield.TextInputLayout) bindings[18]
                , (com.google.android.material.textfield.TextInputLayout) bindings[14]
                , (com.google.android.material.textfield.TextInputLayout) bindings[8]
                , (com.google.android.material.textfield.TextInputLayout) bindings[6]
                , (com.google.android.material.textfield.TextInputLayout) bindings[28]
        );
        // Clears the mapping tags on the marked views now that they are held in fields.
        this.btnSubmit.setTag(null);
        setContainedBinding(this.btt);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tieBus.setTag(null);
        this.tieBusStop.setTag(null);
        this.tieCategory.setTag(null);
        this.tieIncidentDateAndTime.setTag(null);
        this.tieRoute.setTag(null);
        this.tieSubPriority.setTag(null);
        this.tieSubcategory.setTag(null);
        this.tieSupportingDoc.setTag(null);
        this.tilBus.setTag(null);
        this.tilBusStop.setTag(null);
        this.tilCategory.setTag(null);
        this.tilComplainerEmail.setTag(null);
        this.tilComplainerMobileNumber.setTag(null);
        this.tilComplainerName.setTag(null);
        this.tilIncidentDateAndTime.setTag(null);
        this.tilProblemDescription.setTag(null);
        this.tilRoute.setTag(null);
        this.tilSubPriority.setTag(null);
        this.tilSubcategory.setTag(null);
        // Lets the binding be found again later from its root view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback5 = new PositionClickListener(this, 5);
        // The callbacks are final and built once, so every full bind reinstalls the same objects;
        // each carries its source id back into onItemClick.
        mCallback1 = new PositionClickListener(this, 1);
        mCallback8 = new PositionClickListener(this, 8);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback7 = new PositionClickListener(this, 7);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback9 = new PositionClickListener(this, 9);
        mCallback6 = new PositionClickListener(this, 6);
        mCallback2 = new PositionClickListener(this, 2);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has dirty bits or the included toolbar has pending work of its
        // own.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (btt.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 matches both masks in executeBindings (0x4 and 0x6), so the next pass applies
            // the whole form and the toolbar listener.
            mDirtyFlags = 4L;
        }
        btt.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the lock, so a bit set by a concurrent setter survives
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // Example: after only setClickListener the flags are 0x2; 0x2 & 0x4 is zero, so callbacks,
        // hints and enabled states are not reapplied, while 0x2 & 0x6 is nonzero, so the toolbar
        // listener is updated.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnSubmit.setOnClickListener(mCallback9);
            // The title comes from a string resource rather than a variable, so it is set only on
            // this full pass.
            this.btt.setTitle(getRoot().getResources().getString(R.string.submit_grievance));
            // Source ids by view: category 1, subcategory 2, sub-priority 3, bus stop 4, bus 5,
            // route 6, incident date 7, supporting document 8, submit 9. The listener never
            // receives these ids, only the view.
            this.tieBus.setOnClickListener(mCallback5);
            this.tieBusStop.setOnClickListener(mCallback4);
            this.tieCategory.setOnClickListener(mCallback1);
            this.tieIncidentDateAndTime.setOnClickListener(mCallback7);
            this.tieRoute.setOnClickListener(mCallback6);
            this.tieSubPriority.setOnClickListener(mCallback3);
            this.tieSubcategory.setOnClickListener(mCallback2);
            this.tieSupportingDoc.setOnClickListener(mCallback8);
            // Each layout is passed to ParamMapFactory.setEnabledState with true. Its hint becomes
            // the string resource with an asterisk appended, so a resource value X is shown as X*.
            ParamMapFactory.setEnabledState(this.tilBus, true);
            this.tilBus.setHint(this.tilBus.getResources().getString(R.string.bus) + "*");
            ParamMapFactory.setEnabledState(this.tilBusStop, true);
            this.tilBusStop.setHint(this.tilBusStop.getResources().getString(R.string.bus_stop) + "*");
            ParamMapFactory.setEnabledState(this.tilCategory, true);
            this.tilCategory.setHint(this.tilCategory.getResources().getString(R.string.category) + "*");
            // The email layout is enabled but no asterisk hint is set for it, so it keeps whatever
            // hint it already has.
            ParamMapFactory.setEnabledState(this.tilComplainerEmail, true);
            ParamMapFactory.setEnabledState(this.tilComplainerMobileNumber, true);
            this.tilComplainerMobileNumber.setHint(this.tilComplainerMobileNumber.getResources().getString(R.string.complainer_mobile_number) + "*");
            ParamMapFactory.setEnabledState(this.tilComplainerName, true);
            this.tilComplainerName.setHint(this.tilComplainerName.getResources().getString(R.string.complainer_name) + "*");
            this.tilIncidentDateAndTime.setHint(this.tilIncidentDateAndTime.getResources().getString(R.string.incident_date_and_time) + "*");
            ParamMapFactory.setEnabledState(this.tilIncidentDateAndTime, true);
            this.tilProblemDescription.setHint(this.tilProblemDescription.getResources().getString(R.string.problem_description) + "*");
            ParamMapFactory.setEnabledState(this.tilProblemDescription, true);
            this.tilRoute.setHint(this.tilRoute.getResources().getString(R.string.route) + "*");
            ParamMapFactory.setEnabledState(this.tilRoute, true);
            ParamMapFactory.setEnabledState(this.tilSubPriority, true);
            this.tilSubPriority.setHint(this.tilSubPriority.getResources().getString(R.string.sub_priority) + "*");
            ParamMapFactory.setEnabledState(this.tilSubcategory, true);
            this.tilSubcategory.setHint(this.tilSubcategory.getResources().getString(R.string.subcategory) + "*");
        }
        // The toolbar listener is reapplied on a listener change or a full bind; a null listener
        // is passed on to the toolbar as null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.btt.setClickListener(clickListener);
        }
        // Runs the included toolbar's pending bindings after its title and listener have been
        // pushed above.
        executeBindingsOn(this.btt);
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        // onItemClick reads this field directly, so clicks use the new listener even before the
        // requested rebind runs.
        mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id that setVariable routes to this setter.
        notifyPropertyChanged(17);
        requestRebind();
    }

    // every view callback (ids 1 to 9) is forwarded to the bound click listener
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // The source id is dropped after the switch, so the listener must tell clicks apart by the
        // View argument. Ids outside 1 to 9 are ignored, and a null listener turns clicks into
        // no-ops.
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9: {
                android.view.View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 17 is accepted; any other id returns false. A value of the wrong type fails at
        // the cast.
        if (variableId == 17) setClickListener((android.view.View.OnClickListener) variable);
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
