/*
 * Binding for the type-filter layout. It maps seven slots, with the root layout in slot 0 and six
 * views found by id, hands the six views to the base class and keeps the root itself. It has no
 * variables, so its single dirty bit only tracks whether a pass is pending, and executeBindings()
 * clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draladex.R;

public class TypeFilterBindingImpl extends TypeFilterBinding {
    
    /**
     * Six view ids mapped to slots 1 to 6, while slot 0 is the root layout.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    
    /**
     * Every bit is set at first, until the constructor's invalidateAll() narrows it to 0x1.
     */
    public long dirtyFlags = -1L;
    
    public final LinearLayout rootLayout;
    
    public TypeFilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                7, null, VIEWS_WITH_IDS));
    }
    
    private TypeFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order: filter field 3,
        // clear button 4, search layout 2, list 5, no-data text 6, title 1.
        super(bindingComponent, root, 0,
                (android.widget.EditText) bindings[3],
                (android.widget.ImageView) bindings[4],
                (android.widget.LinearLayout) bindings[2],
                (androidx.recyclerview.widget.RecyclerView) bindings[5],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the single pending bit, so hasPendingBindings() reports pending work until executeBindings() runs.
        invalidateAll();
    }
    
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.tv_title, 1);
        VIEWS_WITH_IDS.put(R.id.ll_search_visibility, 2);
        VIEWS_WITH_IDS.put(R.id.et_filter_type, 3);
        VIEWS_WITH_IDS.put(R.id.iv_clear_search_btn, 4);
        VIEWS_WITH_IDS.put(R.id.rv_type_list, 5);
        VIEWS_WITH_IDS.put(R.id.tv_no_data_found, 6);
    }
    @Override
    public void executeBindings() {
        // no bound variables; only clears the pending flag
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
    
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
     * Overwrites rather than ORs, which makes no difference with a single bit.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    

    /**
     * There are no variables, so every id returns false.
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
