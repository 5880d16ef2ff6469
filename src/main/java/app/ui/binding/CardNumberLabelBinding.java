/*
 * Concrete data binding for a card number row. It maps the layout's views into a five-slot array
 * and hands the guideline, label, value and divider to the base. It declares no variables. Its
 * only binding work is writing null text into labelView on a pass with the full-rebind bit set,
 * which the constructor triggers through invalidateAll().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draladex.R;

public class CardNumberLabelBinding extends AbstractCardNumberLabelBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // view goes to slot 2 as the divider, tv_card_number_label to slot 3 as valueView and
        // start_guideline to slot 4; slot 1, labelView, is found by its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 2);
        sViewsWithIds.put(R.id.tv_card_number_label, 3);
        sViewsWithIds.put(R.id.start_guideline, 4);
    }
    // views
    public final ConstraintLayout mboundView0;

    public CardNumberLabelBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 plus the four views above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private CardNumberLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Guideline) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (View) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // labelView is the only view with a binding, so it alone has its binding tag cleared.
        this.labelView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Bit 0x2 is the full-rebind bit. This class has no setter, so the pass after invalidateAll() is the only
     * one this code starts.
     */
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
        // 0x3 covers the full-rebind bit 0x2 and bit 0x1, which only the initial all-ones flags
        // hold; such a pass sets labelView's text to null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change is ever reported.
        return false;
    }
}
