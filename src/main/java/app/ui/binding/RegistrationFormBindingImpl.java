/*
 * Wires a click handler onto a registration form and marks its four input layouts enabled on the
 * initial pass. Views that only need lookup by id are placed in slots 8 to 13 through
 * sViewsWithIds, and the rest are in slots 0 to 7. setClickHandler and invalidateAll record bits
 * in mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock,
 * rebinds the email, birth-date and submit listeners when either bit is set, and calls the
 * enabled-state helper only when the initial bit is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.draladex.R;

import app.api.ParamMapFactory;

public class RegistrationFormBindingImpl extends RegistrationFormBinding  {

    /**
     * Maps each view id to its slot in the 14-slot array built by mapBindings. The name and mobile
     * inputs, the gender group and the three gender buttons are reached this way.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tie_name, 8);
        sViewsWithIds.put(R.id.tie_mobile_number, 9);
        sViewsWithIds.put(R.id.rg_gender, 10);
        sViewsWithIds.put(R.id.rb_male, 11);
        sViewsWithIds.put(R.id.rb_female, 12);
        sViewsWithIds.put(R.id.rb_other, 13);
    }
    public final android.widget.LinearLayout rootLayout;
    public DelegatingClickListener delegatingListener;
    // Forwards clicks to the currently bound click handler
    public static class DelegatingClickListener implements android.view.View.OnClickListener{
        /**
         * Target of the forwarding. It is swapped on each rebind that has a non-null handler and
         * is left as it was when the handler becomes null.
         */
        public android.view.View.OnClickListener value;

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }

    public RegistrationFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private RegistrationFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 7 for submit, 12 for female, 11 for male, 13 for other, 10 for the group,
        // 6 for birth date, 4 for email, 9 for mobile and 8 for name. The layouts for birth date,
        // email, mobile and name follow in slots 5, 3, 2 and 1, and slot 0 is the root.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioGroup) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            );
        this.birthDateInput.setTag(null);
        this.emailInput.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.fullNameLayout.setTag(null);
        this.mobileLayout.setTag(null);
        this.emailLayout.setTag(null);
        this.birthDateLayout.setTag(null);
        this.submitButton.setTag(null);
        root.setTag(R.id.dataBinding,this);
        // Replaces the all-ones start value with only the initial bit 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setClickHandler(android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 7 matches the id that setVariable accepts.
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps any bit set by a concurrent setter for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        DelegatingClickListener clickHandlerDelegatingListener = null;

        // Mask 0x3 is the handler bit 0x1 plus the initial bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {


                // One DelegatingClickListener is created on first use and kept. Later handlers
                // only replace its target, so the views keep the same listener object.
                if (clickHandler != null) {
                    // read clickHandler::onClick
                    clickHandlerDelegatingListener = ((delegatingListener == null) ? (delegatingListener = new DelegatingClickListener()) : delegatingListener);
                    clickHandlerDelegatingListener.value = clickHandler;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null handler binds null and removes these listeners. The mobile and full-name inputs
            // never get a listener here.
            this.emailInput.setOnClickListener(clickHandlerDelegatingListener);
            this.birthDateInput.setOnClickListener(clickHandlerDelegatingListener);
            this.submitButton.setOnClickListener(clickHandlerDelegatingListener);
        }
        // Only the initial bit reaches this block. For example, after setClickHandler alone dirty
        // is 0x1, and 0x1 & 0x2 is 0, so setEnabledState is not called again.
        if ((dirtyFlags & 0x2L) != 0) {

            // Each of the four layouts is passed true, in name, mobile, email and birth-date
            // order.
            ParamMapFactory.setEnabledState(this.fullNameLayout, true);
            ParamMapFactory.setEnabledState(this.mobileLayout, true);
            ParamMapFactory.setEnabledState(this.emailLayout, true);
            ParamMapFactory.setEnabledState(this.birthDateLayout, true);
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 7 is handled, and other ids return false. A value that is not a listener makes
        // the cast throw ClassCastException.
        if (variableId == 7) setClickHandler((android.view.View.OnClickListener) variable);
        else return false;
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
