/*
 * Binding for a layout whose only mapped view is a TextView. With no variables, its dirty flag
 * only records whether a pass is pending, and executeBindings() just clears it.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draladex.R;

public class TitleTextBindingImpl extends TitleTextBinding {
    
    public long dirtyFlags = -1L;
    
    /**
     * mapBindings with one slot returns the text view in slot 0, which is cast and passed straight
     * to the base constructor.
     */
    public TitleTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                (android.widget.TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1,
                        null,
                        null)[0]);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        // no bound variables; only clears the pending flag
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
    
    /**
     * True from construction until the first executeBindings(), and again after each
     * invalidateAll().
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
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The only flag, which executeBindings() clears.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    

    /**
     * There are no variables, so every id is rejected.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
