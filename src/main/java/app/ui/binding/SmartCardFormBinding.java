/*
 * Concrete data binding for a smart card form. It maps the root, hint text, action button and an
 * included smart card toolbar, and binds a title, button text and click listener. Each setter
 * stores its value, sets its own dirty bit (title 0x2, button text 0x4, listener 0x8) and requests
 * a rebind. executeBindings() handles each set bit: the title goes to the toolbar, the text to the
 * button, and the listener to the button, hint and toolbar. It then runs the toolbar's pending
 * bindings, reusing one wrapper object for the listener across passes.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draladex.R;

public class SmartCardFormBinding extends AbstractSmartCardFormBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // The root (index 0) includes include_smart_card_toolbar at slot 3; the size 4 matches the
        // four-slot bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"include_smart_card_toolbar"}, new int[] { 3}, new int[] { R.layout.include_smart_card_toolbar});
    }
    // views
    public final ConstraintLayout mboundView0;
    // listeners
    public SmartCardFormClickListener mAndroidViewViewOnClickListener;

    public SmartCardFormBinding(DataBindingComponent bindingComponent, View root) {
        // No id table: the root, hint and button come from binding tags at slots 0, 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    private SmartCardFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Button from slot 2, toolbar binding from slot 3, hint from slot 1.
        super(bindingComponent, root, 1
            , (Button) bindings[2]
            , (SmartCardToolbarBinding) bindings[3]
            , (TextView) bindings[1]
            );
        this.actionButton.setTag(null);
        // Registers the toolbar so it is rebound with this binding; skipped when slot 3 held
        // nothing.
        if(this.toolbar != null) {
            setContainedBinding(this.toolbar);
        }
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.hintView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Bit 0x10 is the full-rebind bit and lies inside every mask in executeBindings(). The toolbar also gets a
     * full rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
    public void setTitle(String Title) {
        // Field first, then bit 0x2, so the pass that sees the bit also reads the new title.
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 33, 4 and 7 are the ids setVariable() routes to title, button text and listener.
        notifyPropertyChanged(33);
        requestRebind();
    }
    @Override
    public void setButtonText(String ButtonText) {
        // Stored before bit 0x4 is set, for the same read order as setTitle.
        this.buttonText = ButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }
    @Override
    public void setOnClick(android.view.View.OnClickListener clickListener) {
        // Stored before bit 0x8, so the pass that sees the bit reads this listener.
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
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
        String buttonText = this.buttonText;
        String title = this.title;
        android.view.View.OnClickListener onClick = this.clickListener;
        boolean androidViewViewOnClickListener1 = false;
        // Each mask pairs one setter bit with the full-rebind bit 0x10: title 0x12, button text
        // 0x14, listener 0x18. Example: after only setTitle the flags are 0x2, so titleFlag alone
        // is true and only the toolbar title is written.
        boolean titleFlag = (dirtyFlags & 0x12L) != 0;
        boolean buttonTextFlag = (dirtyFlags & 0x14L) != 0;
        boolean onClickNullAndroidViewViewOnClickListener = (dirtyFlags & 0x18L) != 0;
        // onClickNull is true when a listener is present; when it is false the wrapper local stays
        // null.
        boolean onClickNull = (onClick) != (null);
        SmartCardFormClickListener androidViewViewOnClickListener = null;
        if (onClickNullAndroidViewViewOnClickListener) {
                androidViewViewOnClickListener1 = onClickNull;
            if (androidViewViewOnClickListener1) {
                        // The cached wrapper is reused, and only its value changes, so the button
                        // and hint keep the same listener object across passes.
                        androidViewViewOnClickListener = mAndroidViewViewOnClickListener;
                if (androidViewViewOnClickListener == null) {
                    androidViewViewOnClickListener = new SmartCardFormClickListener();
                    mAndroidViewViewOnClickListener = androidViewViewOnClickListener;
                }
                androidViewViewOnClickListener.value = onClick;
            }
        }
        // With a null listener the button and hint get null, and the toolbar receives null as
        // well.
        if ((dirtyFlags & 0x18L) != 0) {
            this.actionButton.setOnClickListener(androidViewViewOnClickListener);
            // The toolbar gets the raw listener, not the wrapper.
            this.toolbar.setClickListener(onClick);
            this.hintView.setOnClickListener(androidViewViewOnClickListener);
        }
        if (buttonTextFlag) {
            // Button is a TextView, so the text adapter sets its label.
            TextViewBindingAdapter.setText(this.actionButton, buttonText);
        }
        if (titleFlag) {
            this.toolbar.setTitle(title);
        }
        // Runs last, so the toolbar's pass applies the title and listener just set on it.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    public static class SmartCardFormClickListener implements android.view.View.OnClickListener{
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
        if (variableId == 33) setTitle((String) variable);
        else if (variableId == 4) setButtonText((String) variable);
        else if (variableId == 7) setOnClick((android.view.View.OnClickListener) variable);
        else return false;
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so no change is handled.
        return false;
    }
}
