/*
 * Binds one TypeResponse.TypeData item to a layout whose root is itself the text view. setData
 * stores the item, sets bit 1, notifies observers and requests a rebind; invalidateAll sets bit 2.
 * executeBindings consumes the bits under a lock and writes the item's getData() text into the
 * label.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draladex.R;
import com.draladex.commuter.api.bean.TypeResponse;

public class TypeDataBindingImpl extends TypeDataBinding {

    /**
     * Bit 1 marks new data and bit 2 a full invalidation. The value starts at -1 until the
     * constructor's invalidateAll sets it to 2.
     */
    public long dirtyFlags = -1L;

    public TypeDataBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    
    private TypeDataBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // With a single slot, the root view in slot 0 is the label itself.
        super(bindingComponent, view, 0, (TextView) objArr[0]);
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
        TypeResponse.TypeData typeData = this.data;
        // For example, after setData(item) the flags are 1 and the label shows item.getData().
        // After setData(null), the label text becomes null.
        String data = ((j & 3) == 0 || typeData == null) ? null : typeData.getData();
        if ((j & 3) != 0) {
            TextViewBindingAdapter.setText(this.labelText, data);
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
    public void setData(@Nullable TypeResponse.TypeData obj) {
        this.data = obj;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Uses the same id that setVariable accepts, so both paths refer to the same property.
        notifyPropertyChanged(38);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 38) setData((TypeResponse.TypeData) variable);
        else return false;
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
