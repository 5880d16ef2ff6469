/*
 * Binds one ReplaceCardReason to a single text view that is also the layout's root. setReason, or
 * setVariable with id 21, stores the reason and raises dirty bit 0x1, while invalidateAll raises
 * bit 0x2. executeBindings clears the bits under the lock and writes the reason's name, or null
 * when no reason is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draladex.R;
import com.draladex.commuter.api.bean.smart_card_recharge.ReplaceCardReason;

public class ReplaceReasonBinding extends ReplaceReasonBindingBase {

    public ReplaceReasonBinding(DataBindingComponent bindingComponent, View root) {
        // With one slot and no include or id tables, mapBindings returns only the root at index 0,
        // so reasonNameView and root are the same view.
        super(bindingComponent, root, 0
            , (TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
            );
        this.reasonNameView.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.draladex.commuter.api.bean.smart_card_recharge.ReplaceCardReason reason = mReason;
        java.lang.String reasonStrReasonName = null;

        // Either the reason bit or the full-refresh bit rereads the name.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null reason leaves the name null, which clears the text view.
            if (reason != null) {
                // read reason.strReasonName
                reasonStrReasonName = reason.getStrReasonName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.reasonNameView, reasonStrReasonName);
        }
    }

    @Override
    public void setReason(ReplaceCardReason Reason) {
        this.mReason = Reason;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 21 is the same id that setVariable accepts.
        notifyPropertyChanged(21);
        requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reason
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false because this layout has no such variable.
        if (variableId == 21) setReason((ReplaceCardReason) variable);
        else return false;
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
