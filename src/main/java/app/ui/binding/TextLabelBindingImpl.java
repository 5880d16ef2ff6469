/*
 * Binds a layout holding a single label inside a constraint-layout root. Every pass after
 * invalidateAll sets the label's text to null. No variables are accepted.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draladex.R;

public class TextLabelBindingImpl extends TextLabelBinding {
    

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts at -1, then the constructor's invalidateAll sets it to 2. No other method in this
     * class writes it.
     */
    public long dirtyFlags = -1L;

    public TextLabelBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Two slots and no id map: 0 is the root and 1 is the label, both found by their tags.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, null));
    }

    
    private TextLabelBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (TextView) objArr[1]);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.labelText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 2 from invalidateAll falls inside mask 3 (2 & 3 = 2), so each invalidation resets
        // the label text to null.
        if ((j & 3) != 0) {
            TextViewBindingAdapter.setText(this.labelText, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, since this binding has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
