/*
 * Binds a transaction-history screen: an included smart-card toolbar above a recycler view and a
 * no-data text view. setClickHandler stores the handler in clickHandler3. executeBindings passes
 * it to the toolbar binding, sets the toolbar title from a string resource on a full rebind, then
 * executes the toolbar's pending bindings. invalidateAll and hasPendingBindings cover both this
 * binding and the included toolbar.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draladex.R;

import androidx.databinding.DataBindingComponent;

public class TransactionHistoryBinding extends RecyclerTextBaseBinding {

    /**
     * Bit 1 marks a new click handler and bit 2 the full rebind. -1 keeps everything pending until
     * the constructor narrows it to 2.
     */
    public long mDirtyFlags = -1;
    /**
     * Held here because RecyclerTextBaseBinding has no toolbar field; it is filled from slot 1,
     * the included toolbar layout.
     */
    public final SmartCardToolbarBinding toolbarBinding;
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the toolbar layout included under the root at slot 0; slots 2 and 3 are found
        // by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_smart_card_toolbar"},
                        new int[]{1},
                        new int[]{R.layout.include_smart_card_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_transaction_history, 2);
        sViewsWithIds.put(R.id.tv_no_data_found, 3);
    }
    public final LinearLayout mboundView0;

    private TransactionHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2], (TextView) bindings[3]);
        this.toolbarBinding = (SmartCardToolbarBinding) bindings[1];
        if (this.toolbarBinding != null) {
            setContainedBinding(this.toolbarBinding);
        }
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public TransactionHistoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        // Invalidating the toolbar makes its next pass rewrite all of its views. That pass then
        // runs inside this binding's executeBindings.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickHandler = clickHandler3;

        // After setClickHandler the flags are 1 and 1 & 3 = 1; after invalidateAll they are 2 and
        // 2 & 3 = 2. Both paths push the handler, but only 2 & 2 sets the title.
        if ((dirtyFlags & 3) != 0) {
            this.toolbarBinding.setClickListener(clickHandler);
        }
        if ((dirtyFlags & 2) != 0) {
            this.toolbarBinding.setTitle(getRoot().getResources().getString(R.string.view_all_transaction_history));
        }
        // Runs last so the listener and title just given to the toolbar are applied in this pass.
        executeBindingsOn(toolbarBinding);
    }
    @Override
    public void setClickHandler(View.OnClickListener ClickHandler) {
        this.clickHandler3 = ClickHandler;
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
