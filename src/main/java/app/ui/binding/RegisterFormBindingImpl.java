/*
 * Binds the registration form. It maps eighteen slots, passes them in the order the base
 * constructor takes, and keeps the root layout itself. The only variable is a click listener:
 * setting it sets bit 0x1 and requests a rebind. executeBindings() then clears the bits under the
 * lock and attaches one reused forwarder to the submit button, the header text and the footer
 * text. One listener thus receives all three clicks, along with the view that was clicked.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draladex.R;

public class RegisterFormBindingImpl extends RegisterFormBinding {
    /**
     * Maps fourteen view ids to slots 4 to 17. Slots 0 to 3 (root, footer text, button, header
     * text) have no entry here.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Created on the first pass that has a listener and reused afterwards.
     */
    public RegisterFormClickForwarder clickForwarder;
    // bit 0: click listener changed, bit 1: full rebind pending
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public RegisterFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                18, null, VIEWS_WITH_IDS));
    }
    private RegisterFormBindingImpl(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        // Slot 1 is the footer text and slot 3 the header text, matching the base constructor's
        // last two parameters.
        super(bindingComponent, root, 0,
                (androidx.appcompat.widget.AppCompatButton) bindings[2],
                (androidx.cardview.widget.CardView) bindings[4],
                (android.widget.RadioButton) bindings[17],
                (android.widget.RadioButton) bindings[16],
                (android.widget.RadioGroup) bindings[15],
                (com.google.android.material.textfield.TextInputEditText) bindings[14],
                (com.google.android.material.textfield.TextInputEditText) bindings[12],
                (com.google.android.material.textfield.TextInputEditText) bindings[10],
                (com.google.android.material.textfield.TextInputEditText) bindings[8],
                (com.google.android.material.textfield.TextInputEditText) bindings[6],
                (com.google.android.material.textfield.TextInputLayout) bindings[13],
                (com.google.android.material.textfield.TextInputLayout) bindings[11],
                (com.google.android.material.textfield.TextInputLayout) bindings[9],
                (com.google.android.material.textfield.TextInputLayout) bindings[7],
                (com.google.android.material.textfield.TextInputLayout) bindings[5],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[1]);
        this.submitButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerText.setTag(null);
        this.footerText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.cardView, 4);
        VIEWS_WITH_IDS.put(R.id.til_register_username, 5);
        VIEWS_WITH_IDS.put(R.id.tie_register_username, 6);
        VIEWS_WITH_IDS.put(R.id.til_register_password, 7);
        VIEWS_WITH_IDS.put(R.id.tie_register_password, 8);
        VIEWS_WITH_IDS.put(R.id.til_register_mobile_no, 9);
        VIEWS_WITH_IDS.put(R.id.tie_register_mobile_no, 10);
        VIEWS_WITH_IDS.put(R.id.til_register_email, 11);
        VIEWS_WITH_IDS.put(R.id.tie_register_email, 12);
        VIEWS_WITH_IDS.put(R.id.til_register_address, 13);
        VIEWS_WITH_IDS.put(R.id.tie_register_address, 14);
        VIEWS_WITH_IDS.put(R.id.radiogroup, 15);
        VIEWS_WITH_IDS.put(R.id.radioMale, 16);
        VIEWS_WITH_IDS.put(R.id.radioFemale, 17);
    }
    @Override
    public void executeBindings() {
        // Reads and clears the flags together under the lock, so a concurrent setClickListener
        // leaves its bit for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.mClickListener;
        RegisterFormClickForwarder forwarder = null;
        
        // Example: after construction with a listener set, dirtyFlags is 0x2 or 0x3, the 0x3 mask
        // matches, and the forwarder is created once and pointed at the listener. With a null
        // listener the forwarder stays null.
        if ((dirtyFlags & 0x3L) != 0 && clickListener != null) {
            // one forwarder is reused and pointed at the current listener
            forwarder = clickForwarder;
            if (forwarder == null) {
                forwarder = new RegisterFormClickForwarder();
                clickForwarder = forwarder;
            }
            forwarder.clickListener = clickListener;
        }
        // The three views share one forwarder. With a null listener each of them is given null,
        // which removes any earlier handler.
        if ((dirtyFlags & 0x3L) != 0) {
            
            this.submitButton.setOnClickListener(forwarder);
            this.headerText.setOnClickListener(forwarder);
            this.footerText.setOnClickListener(forwarder);
        }
    }
    
    /**
     * There are no child bindings, so only this binding's bits count.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Replaces the bits with 0x2, so the next pass rewires all three views whatever the listener
     * is.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    /**
     * Uses id 7, the only id setVariable accepts.
     */
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    
    /**
     * onClick calls the current target. executeBindings() attaches this forwarder only after
     * giving it a non-null target.
     */
    public static class RegisterFormClickForwarder implements android.view.View.OnClickListener {
        public android.view.View.OnClickListener clickListener;
    
        @Override
        public void onClick(android.view.View view) {
            this.clickListener.onClick(view);
        }
    }
    

    /**
     * Any other id returns false, and a value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 7) setClickListener((android.view.View.OnClickListener) variable);
        else return false;
        return true;
    }

    /**
     * There are no observed fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
