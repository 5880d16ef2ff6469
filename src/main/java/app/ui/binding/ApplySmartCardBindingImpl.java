/*
 * Binds the applied smart card screen. The public constructor maps the root's views into slots,
 * and the private one hands them to ButtonsRecyclerBinding, attaches the included toolbar binding
 * and marks everything dirty. Setting a click listener sets a dirty bit and requests a rebind.
 * executeBindings() then reads and clears the bits under the object lock and wraps the listener in
 * one reused forwarder for both buttons. It also gives the raw listener and a string-resource
 * title to the toolbar, and finally runs the toolbar's own pending bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draladex.R;

/**
 * Binding for the applied smart card screen. It holds two buttons, an included toolbar, a list and
 * a no-data layout and a list header in a seven-slot bindings array.
 */
public class ApplySmartCardBindingImpl extends ButtonsRecyclerBinding {
    
    /**
     * Seven slots, matching the count passed to mapBindings. Slot 3 is filled by the toolbar
     * layout that the static block registers as an include.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(7);
    
    /**
     * Maps the three view ids listed in the static block to slots 4, 5 and 6.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    
    /**
     * Created lazily in executeBindings() and kept, so later passes reuse the same object and only
     * swap its target.
     */
    public ApplySmartCardClickForwarder clickForwarder;
    
    // bit 0: click listener changed, bit 1: full rebind pending
    public long dirtyFlags = -1L;
    
    /**
     * Contained binding for the included toolbar. invalidateAll(), hasPendingBindings() and
     * executeBindings() all call into it directly.
     */
    public final SmartCardToolbarBinding toolbarBinding;
    
    public final LinearLayout rootLayout;

    public final LinearLayout listHeaderLayout;
    
    public ApplySmartCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The seven slots are 0 root layout, 1 and 2 the buttons, 3 the included toolbar, 4 the list
        // 5 the no-data layout and 6 the list header.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                7, INCLUDES, VIEWS_WITH_IDS));
    }
    
    private ApplySmartCardBindingImpl(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        // The superclass takes the no-data layout (slot 5) before the list (slot 4), so these
        // casts are not in slot order.
        super(bindingComponent, root, 0,
                (android.widget.Button) bindings[1],
                (android.widget.Button) bindings[2],
                (android.widget.LinearLayout) bindings[5],
                (androidx.recyclerview.widget.RecyclerView) bindings[4]);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.toolbarBinding = (SmartCardToolbarBinding) bindings[3];
        if (this.toolbarBinding != null) {
            setContainedBinding(this.toolbarBinding);
        }
        this.listHeaderLayout = (LinearLayout) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so it can be found from
        // that view.
        root.setTag(R.id.dataBinding, this);
        // invalidateAll() replaces the initial -1 with only the full-rebind bit (0x2).
        invalidateAll();
    }
    
    static {
        // Layout index 0, the root, includes the toolbar layout into slot 3.
        INCLUDES.setIncludes(0,
                new String[]{"include_smart_card_toolbar"},
                new int[]{3},
                new int[]{R.layout.include_smart_card_toolbar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.rv_applied_smart_card, 4);
        VIEWS_WITH_IDS.put(R.id.ll_no_data_found, 5);
        VIEWS_WITH_IDS.put(R.id.ll_list_header, 6);
    }
    @Override
    public void executeBindings() {
        // Reads and clears the flags together under the lock, so a setter that runs during this
        // pass sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String toolbarBindingTitle = null;
        ApplySmartCardClickForwarder forwarder = null;
        
        // 0x3 covers a changed listener (0x1) or a full rebind (0x2). After construction
        // dirtyFlags is 0x2, so 0x2 & 0x3 is nonzero and, if a listener is set, the forwarder is
        // built. With a null listener the forwarder stays null and the buttons get null below.
        if ((dirtyFlags & 0x3L) != 0 && clickListener != null) {
            // one forwarder is reused and pointed at the current listener
            forwarder = clickForwarder;
            if (forwarder == null) {
                forwarder = new ApplySmartCardClickForwarder();
                clickForwarder = forwarder;
            }
            forwarder.clickListener = clickListener;
        }
        // The title is a fixed string resource, so it is loaded only on a full rebind, not when
        // only the listener changes.
        if ((dirtyFlags & 0x2L) != 0) {
            
                toolbarBindingTitle = getRoot().getResources().getString(R.string.applied_smart_card);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            
            this.firstButton.setOnClickListener(forwarder);
            this.secondButton.setOnClickListener(forwarder);
            // The toolbar receives the raw listener, not the forwarder.
            this.toolbarBinding.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            
            this.toolbarBinding.setTitle(toolbarBindingTitle);
        }
        // Runs after the toolbar's listener and title were set above, so those changes apply in
        // this same pass.
        executeBindingsOn(toolbarBinding);
    }
    
    /**
     * Reports pending work if this binding has any dirty bit or if the toolbar still has work.
     */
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
     * Also invalidates the toolbar before requesting a rebind, so the toolbar's icon listeners and
     * title are reapplied on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }
    
    /**
     * Stores the listener in clickListener, sets bit 0x1, notifies id 7 and schedules a rebind.
     * The next executeBindings() then rewires both buttons and the toolbar.
     */
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    
    /**
     * A single listener object whose target is swapped on each pass. onClick expects clickListener
     * to be set, and executeBindings() sets it before attaching the forwarder.
     */
    public static class ApplySmartCardClickForwarder implements android.view.View.OnClickListener {
        public android.view.View.OnClickListener clickListener;
    
        @Override
        public void onClick(android.view.View view) {
            this.clickListener.onClick(view);
        }
    }
    

    /**
     * Only id 7 is accepted and routed to setClickListener. Any other id returns false and changes
     * nothing, and a value that is not an OnClickListener throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 7) setClickListener((android.view.View.OnClickListener) variable);
        else return false;
        return true;
    }

    /**
     * No observable fields are tracked, so a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
