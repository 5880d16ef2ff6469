/*
 * Concrete data binding for a smart card recharge form. It maps text inputs, their layouts, a
 * submit button and an included smart card toolbar, and binds a title and a click listener.
 * setTitle sets bit 0x1 and setClickListener sets bit 0x2. executeBindings() sends the title to
 * the toolbar and attaches one reused wrapper listener to the submit button and two edit texts,
 * while the toolbar gets the raw listener. On a full rebind it also calls
 * ParamMapFactory.setEnabledState with true on two layouts, and it runs the toolbar's pending work
 * at the end of each pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.draladex.R;
import app.api.ParamMapFactory;

public class SmartCardRechargeBinding extends AddCardFormBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root (index 0) includes include_smart_card_toolbar at slot 6; the size 10 matches
        // the ten-slot bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"include_smart_card_toolbar"}, new int[] { 6}, new int[] { R.layout.include_smart_card_toolbar});
        // Views found by id: card number edit at 7, remarks layout at 8 and remarks edit at 9;
        // slots 0 to 5 come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tie_card_number, 7);
        sViewsWithIds.put(R.id.til_remarks, 8);
        sViewsWithIds.put(R.id.tie_remarks, 9);
    }
    // views
    public final SmartCardToolbarBinding toolbar;
    public final LinearLayout mboundView0;
    // listeners
    public SmartCardClickListener mAndroidViewViewOnClickListener;

    public SmartCardRechargeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SmartCardRechargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order; slot 6 is left out because it holds
        // the toolbar binding, stored below.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (TextInputEditText) bindings[7]
            , (TextInputEditText) bindings[4]
            , (TextInputEditText) bindings[2]
            , (TextInputEditText) bindings[9]
            , (TextInputLayout) bindings[3]
            , (TextInputLayout) bindings[1]
            , (TextInputLayout) bindings[8]
            );
        this.submitButton.setTag(null);
        // The toolbar binding is a field of this class rather than the base, so it is assigned
        // after super().
        this.toolbar = (SmartCardToolbarBinding) bindings[6];
        // Registers the toolbar so it is rebound with this binding; skipped when slot 6 held
        // nothing.
        if(this.toolbar != null) {
            setContainedBinding(this.toolbar);
        }
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The views with bindings lose their binding tags before the root is tagged with this
        // binding.
        this.numberEdit.setTag(null);
        this.emailEdit.setTag(null);
        this.nameLayout.setTag(null);
        this.numberLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Bit 0x4 is the full-rebind bit and the only bit that runs the two layout calls at the end of
     * executeBindings(). The toolbar gets its own full rebind as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work counts because executeBindings() runs it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        // Listener stored before bit 0x2 is set, so the pass that sees the bit reads the new
        // listener.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 7 is the listener id and 33 below the title id, both matched in setVariable().
        notifyPropertyChanged(7);
        requestRebind();
    }
    @Override
    public void setTitle(String Title) {
        // Title stored before bit 0x1, with the same read order as the listener setter.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock; a setter running during the pass sets a fresh bit
            // for the next one.
            mDirtyFlags = 0;
        }
        String title = mTitle;
        android.view.View.OnClickListener clickListener = mClickListener;
        boolean androidViewViewOnClickListener1 = false;
        boolean clickListenerNull = (clickListener) != (null);
        // Masks pair a setter bit with the full-rebind bit 0x4: title 0x5, listener 0x6. Example:
        // calling setTitle and setClickListener before one pass gives flags 0x3, so the title and
        // listener are both written in that pass, but not the two layout calls.
        boolean titleFlag = (dirtyFlags & 0x5L) != 0;
        boolean clickListenerNullAndroidViewViewOnClickListener = (dirtyFlags & 0x6L) != 0;
        SmartCardClickListener androidViewViewOnClickListener = null;
        if (clickListenerNullAndroidViewViewOnClickListener) {
                androidViewViewOnClickListener1 = clickListenerNull;
            if (androidViewViewOnClickListener1) {
                        // The cached wrapper is reused and only its value changes, so the same
                        // object stays attached to the button and edits.
                        androidViewViewOnClickListener = mAndroidViewViewOnClickListener;
                if (androidViewViewOnClickListener == null) {
                    androidViewViewOnClickListener = new SmartCardClickListener();
                    mAndroidViewViewOnClickListener = androidViewViewOnClickListener;
                }
                androidViewViewOnClickListener.value = clickListener;
            }
        }
        boolean dirtyFlagsNULL = (dirtyFlags & 0x4L) != 0;
        // With a null listener the wrapper local stays null, so the button and edits get null, and
        // the toolbar gets null as well.
        if ((dirtyFlags & 0x6L) != 0) {
            this.submitButton.setOnClickListener(androidViewViewOnClickListener);
            // The toolbar receives the raw listener, not the wrapper.
            this.toolbar.setClickListener(clickListener);
            this.numberEdit.setOnClickListener(androidViewViewOnClickListener);
            this.emailEdit.setOnClickListener(androidViewViewOnClickListener);
        }
        if (titleFlag) {
            // The title goes only to the toolbar binding.
            this.toolbar.setTitle(title);
        }
        // Runs only when 0x4 was in the snapshot, i.e. on the pass after invalidateAll().
        if (dirtyFlagsNULL) {
            // Called after the listeners are attached and before the toolbar pass.
            ParamMapFactory.setEnabledState(this.nameLayout, true);
            ParamMapFactory.setEnabledState(this.numberLayout, true);
        }
        // Runs last, so the toolbar's pass applies the title and listener just set on it.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    public static class SmartCardClickListener implements android.view.View.OnClickListener{
        /**
         * Click target; executeBindings() sets it before attaching the wrapper.
         */
        public android.view.View.OnClickListener value;
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards each click to the listener held at that moment.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false; a value of the wrong type fails the cast.
        if (variableId == 7) setClickListener((android.view.View.OnClickListener) variable);
        else if (variableId == 33) setTitle((String) variable);
        else return false;
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so no change is handled.
        return false;
    }
}
