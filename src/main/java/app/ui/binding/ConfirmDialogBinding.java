/*
 * Concrete data binding for a confirm dialog layout with a title, a subtitle and agree and deny
 * image views. It only locates the views and passes them to SmartCardHeaderBinding. There are no
 * variables, and executeBindings() only clears the dirty flags, so a binding pass writes nothing
 * to the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draladex.R;

public class ConfirmDialogBinding extends SmartCardHeaderBinding {

    /**
     * Ids map to slots: title 1, subtitle 2, agree 3, deny 4; slot 0 is cast to the root
     * LinearLayout below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_sub, 2);
        sViewsWithIds.put(R.id.iv_agree, 3);
        sViewsWithIds.put(R.id.iv_deny, 4);
    }
    // views
    public final LinearLayout mboundView00;

    public ConfirmDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots, the highest id slot (4) plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ConfirmDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: agree, deny, subtitle, then title.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView00 = (LinearLayout) bindings[0];
        // The root's binding tag is cleared, then the root is tagged with this binding so it can
        // be looked up from the view.
        this.mboundView00.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Sets the single bit so hasPendingBindings() reports pending work until executeBindings() clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public void executeBindings() {
        synchronized(this) {
            // Nothing to bind; the pass only resets the bit invalidateAll() set, after which
            // hasPendingBindings() returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
