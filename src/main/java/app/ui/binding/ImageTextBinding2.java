/*
 * Wires one click handler to both an icon and a label. setClickHandler stores the handler in
 * mClickHandler and flags a rebind. executeBindings then points a cached ClickDelegate at the
 * handler and installs that delegate on both views, or installs null when no handler is set. The
 * delegate object is created once and reused, so a handler change only swaps its target.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.draladex.R;

import androidx.databinding.DataBindingComponent;

/**
 * Binds an icon and a label. Bit 1 marks a new click handler and bit 2 the full rebind from invalidateAll().
 */
public class ImageTextBinding2 extends ImageTextBinding {

    /**
     * Created on the first bind that has a non-null handler, then kept for the life of the
     * binding.
     */
    public ClickDelegate clickDelegate;
    /**
     * Starts at -1. The constructor's invalidateAll() sets it to 2.
     */
    public long mDirtyFlags = -1;
    public final LinearLayout mboundView0;

    private ImageTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root LinearLayout, slot 1 the label and slot 2 the icon. mapBindings gets
        // no id table for this layout.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[1]);
        iconImage.setTag(null);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        labelText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public ImageTextBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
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
        // Overwrites any pending bit 1. Mask 3 in executeBindings() still rewires the listeners.
        synchronized(this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays null when no handler is set. The writes below then pass null to
        // setOnClickListener, detaching the delegate from both views.
        ClickDelegate clickHandlerClickDelegate = null;
        View.OnClickListener clickHandler = mClickHandler;

        if ((dirtyFlags & 3) != 0) {
                if (clickHandler != null) {
                    // reuse the cached delegate, creating it on first use
                    clickHandlerClickDelegate = clickDelegate;
                    if (clickHandlerClickDelegate == null) {
                        clickHandlerClickDelegate = new ClickDelegate();
                        clickDelegate = clickHandlerClickDelegate;
                    }
                    // Retargeting the shared delegate changes what both views call without
                    // allocating a new listener.
                    clickHandlerClickDelegate.delegate = (clickHandler);
                }
        }
        if ((dirtyFlags & 3) != 0) {
            this.iconImage.setOnClickListener(clickHandlerClickDelegate);
            this.labelText.setOnClickListener(clickHandlerClickDelegate);
        }
    }
    // Listener Stub Implementations
    public static class ClickDelegate implements View.OnClickListener{
        /**
         * Assigned only in executeBindings, and only to a non-null handler before the delegate is
         * installed on the views.
         */
        public View.OnClickListener delegate;

        @Override
        public void onClick(View arg0) {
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
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 15) setClickHandler((View.OnClickListener) variable);
        else return false;
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
