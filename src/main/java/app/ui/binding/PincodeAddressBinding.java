/*
 * Binds a pincode address form made of a submit button, title text, text inputs and five input
 * layouts. A handler given to setClickHandler reaches five views through one cached ClickDelegate:
 * the button, the title, and the city, country and state inputs. The full rebind from
 * invalidateAll also passes each of the five layouts to ParamMapFactory.setEnabledState with true.
 * The two views found by id, under R.id.tie_pincode and R.id.tie_address, get no listener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.draladex.R;

import androidx.databinding.DataBindingComponent;
import app.api.ParamMapFactory;

/**
 * Binds the pincode address form. Flag bit 1 marks a new click handler and bit 2 a full rebind
 * requested by invalidateAll().
 */
public class PincodeAddressBinding extends FormBinding {

    /**
     * Built lazily in executeBindings and reused, so a new handler only retargets it.
     */
    public ClickDelegate clickDelegate;
    /**
     * Starts with every bit set. The constructor's call to invalidateAll() narrows it to 2, so the first pass
     * is a full bind.
     */
    public long mDirtyFlags = -1;
    public final LinearLayout mboundView0;

    private PincodeAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Thirteen slots: slot 0 is the root LinearLayout and slots 1 to 12 go to the base
        // constructor. Of these, only slots 11 and 12 are located through sViewsWithIds.
        super(bindingComponent, root, 0, (Button) bindings[10], (TextInputEditText) bindings[12],
                (TextInputEditText) bindings[7], (TextInputEditText) bindings[2], (TextInputEditText) bindings[11],
                (TextInputEditText) bindings[4], (TextInputLayout) bindings[8], (TextInputLayout) bindings[6],
                (TextInputLayout) bindings[1], (TextInputLayout) bindings[5], (TextInputLayout) bindings[3],
                (TextView) bindings[9]);
        submitButton.setTag(null);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        cityInput.setTag(null);
        countryInput.setTag(null);
        stateInput.setTag(null);
        addressLayout.setTag(null);
        cityLayout.setTag(null);
        countryLayout.setTag(null);
        pincodeLayout.setTag(null);
        stateLayout.setTag(null);
        titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public PincodeAddressBinding(DataBindingComponent bindingComponent, View root) {
        // sViewsWithIds is declared further down. Being static, it is filled when the class is
        // initialised, before this constructor can run.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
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
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tie_pincode, 11);
        sViewsWithIds.put(R.id.tie_address, 12);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickDelegate clickHandlerClickDelegate = null;
        View.OnClickListener clickHandler = mClickHandler;

        // Example: after setClickHandler the flags are 1 and 1 & 3 = 1. After invalidateAll they
        // are 2 and 2 & 3 = 2. Both paths rewire the listeners.
        if ((dirtyFlags & 3) != 0) {
                if (clickHandler != null) {
                    // reuse the cached delegate, creating it on first use
                    clickHandlerClickDelegate = clickDelegate;
                    if (clickHandlerClickDelegate == null) {
                        clickHandlerClickDelegate = new ClickDelegate();
                        clickDelegate = clickHandlerClickDelegate;
                    }
                    clickHandlerClickDelegate.delegate = (clickHandler);
                }
        }
        // With no handler the delegate local is null, so all five views have their listener set to
        // null.
        if ((dirtyFlags & 3) != 0) {
            this.submitButton.setOnClickListener(clickHandlerClickDelegate);
            this.cityInput.setOnClickListener(clickHandlerClickDelegate);
            this.countryInput.setOnClickListener(clickHandlerClickDelegate);
            this.stateInput.setOnClickListener(clickHandlerClickDelegate);
            this.titleText.setOnClickListener(clickHandlerClickDelegate);
        }
        // Only the full rebind gets here. A handler change leaves the flags at 1, and 1 & 2 = 0,
        // so the layouts are passed to setEnabledState once per invalidateAll rather than on every
        // handler update.
        if ((dirtyFlags & 2) != 0) {
            ParamMapFactory.setEnabledState(this.addressLayout, true);
            ParamMapFactory.setEnabledState(this.cityLayout, true);
            ParamMapFactory.setEnabledState(this.countryLayout, true);
            ParamMapFactory.setEnabledState(this.pincodeLayout, true);
            ParamMapFactory.setEnabledState(this.stateLayout, true);
        }
    }
    // Listener Stub Implementations
    public static class ClickDelegate implements View.OnClickListener{
        public View.OnClickListener delegate;

        @Override
        public void onClick(View arg0) {
            // Forwards without a null check. executeBindings assigns delegate a non-null handler
            // before installing this object.
            this.delegate.onClick(arg0);
        }
    }
    @Override
    public void setClickHandler(View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        // Uses the same id that setVariable routes to this setter.
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 7) setClickHandler((View.OnClickListener) variable);
        else return false;
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
