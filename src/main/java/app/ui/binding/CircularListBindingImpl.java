/*
 * Binds a list screen. It maps four slots, attaches the included toolbar as a child binding, and
 * forwards the bound click listener and a fixed title string to that toolbar. Setting the listener
 * sets bit 0x2 and requests a rebind, while invalidateAll() sets 0x4 and also invalidates the
 * toolbar. executeBindings() clears the bits under the lock, updates the toolbar only for the bits
 * that are set, then runs the toolbar's own bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draladex.R;

public class CircularListBindingImpl extends CircularListBinding {
    /**
     * Layout index 0 includes the toolbar into slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Places the list in slot 2 and the no-data text in slot 3 by view id.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    // bit 1: click listener changed, bit 2: full rebind pending
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public CircularListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                4, INCLUDES, VIEWS_WITH_IDS));
    }
    private CircularListBindingImpl(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        super(bindingComponent, root, 1,
                (app.ui.binding.SmartCardToolbarBinding) bindings[1],
                (androidx.recyclerview.widget.RecyclerView) bindings[2],
                (android.widget.TextView) bindings[3]);
        if (this.toolbarBinding != null) {
            setContainedBinding(this.toolbarBinding);
        }
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(0,
                new String[]{"include_smart_card_toolbar"},
                new int[]{1},
                new int[]{R.layout.include_smart_card_toolbar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.rv_circular_list, 2);
        VIEWS_WITH_IDS.put(R.id.tv_no_data_found, 3);
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.mClickListener;
        java.lang.String toolbarBindingTitle = null;
        // The title comes from the fare string resource and is loaded only on a full rebind (0x4).
        if ((dirtyFlags & 0x4L) != 0) {
            
                toolbarBindingTitle = getRoot().getResources().getString(R.string.fare);
        }
        // 0x6 means the listener changed (0x2) or a full rebind (0x4). There is no forwarder here:
        // the toolbar receives the listener itself, including null.
        if ((dirtyFlags & 0x6L) != 0) {
            
            this.toolbarBinding.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            
            this.toolbarBinding.setTitle(toolbarBindingTitle);
        }
        // Runs after both toolbar setters, so the changes they flagged apply in this pass.
        executeBindingsOn(toolbarBinding);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    /**
     * Overwrites any pending bits with 0x4, which already covers both branches in
     * executeBindings().
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }
    
    /**
     * The listener uses id 17 here, and setVariable accepts only 17.
     */
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 17) setClickListener((android.view.View.OnClickListener) variable);
        else return false;
        return true;
    }

    /**
     * There are no observable fields, so no field change causes a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
