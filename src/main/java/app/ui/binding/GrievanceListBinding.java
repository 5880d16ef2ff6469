/*
 * Binds a list screen made of an included smart-card toolbar, a recycler view and a no-data text
 * view. The only variable is a click handler kept in clickHandler2. executeBindings hands that
 * handler to the toolbar binding and, on a full rebind, sets the toolbar title from a string
 * resource. It then runs the toolbar's own pending bindings. invalidateAll also invalidates the
 * toolbar, and hasPendingBindings reports work pending in either binding.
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

public class GrievanceListBinding extends RecyclerToolbarBaseBinding {

    /**
     * Bit 2 marks a new click handler and bit 4 the full rebind from invalidateAll. -1 keeps every
     * bit set until the constructor narrows it.
     */
    public long mDirtyFlags = -1;
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots in all. The toolbar layout included under slot 0 becomes slot 1. The list and
        // the no-data view at slots 2 and 3 are found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_smart_card_toolbar"},
                        new int[]{1},
                        new int[]{R.layout.include_smart_card_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_list, 2);
        sViewsWithIds.put(R.id.tv_no_data_found, 3);
    }

    public final LinearLayout rootLayout;

    private GrievanceListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (SmartCardToolbarBinding) bindings[1], (RecyclerView) bindings[2], (TextView) bindings[3]
            );
        // Registers the included toolbar binding as contained by this one.
        if (this.toolbarBinding != null) {
            setContainedBinding(this.toolbarBinding);
        }
        rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public GrievanceListBinding(DataBindingComponent bindingComponent, View root) {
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
            mDirtyFlags = 4;
        }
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
        View.OnClickListener clickHandler = clickHandler2;

        // Example: after setClickHandler the flags are 2 and 2 & 6 = 2; after invalidateAll they
        // are 4 and 4 & 6 = 4. Either path pushes the handler, but only the full rebind (4 & 4)
        // sets the title.
        if ((dirtyFlags & 6) != 0) {
            this.toolbarBinding.setClickListener(clickHandler);
        }
        if ((dirtyFlags & 4) != 0) {
            this.toolbarBinding.setTitle(getRoot().getResources().getString(R.string.my_grievance));
        }
        // Runs last so the listener and title just given to the toolbar reach its views in this
        // same pass.
        executeBindingsOn(toolbarBinding);
    }
    @Override
    public void setClickHandler(View.OnClickListener ClickHandler) {
        this.clickHandler2 = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 17) setClickHandler((View.OnClickListener) variable);
        else return false;
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
