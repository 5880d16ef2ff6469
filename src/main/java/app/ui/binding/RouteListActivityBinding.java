/*
 * Concrete data binding for the route list screen. It maps the root, the included toolbar header
 * binding and the route RecyclerView, then registers the toolbar as a contained binding.
 * invalidateAll() and hasPendingBindings() also cover the toolbar. executeBindings() sets the
 * toolbar's click handler to null on a full rebind, then runs the toolbar's own pending bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draladex.R;

public class RouteListActivityBinding extends AbstractRouteListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root (index 0) includes toolbar_header_ at slot 1; the size 3 matches the three-slot
        // bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"toolbar_header_"}, new int[] { 1}, new int[] { R.layout.toolbar_header_});
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView has no binding expression, so it is found by id and placed in slot 2.
        sViewsWithIds.put(R.id.rv_RouteListActivity_List, 2);
    }
    // views
    public final ConstraintLayout mboundView0;

    public RouteListActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RouteListActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (CardItemBinding) bindings[1]
            , (RecyclerView) bindings[2]
            );
        // setContainedBinding ties the toolbar to this binding; the null check skips it when slot
        // 1 held nothing.
        if(this.toolbar != null) {
            setContainedBinding(this.toolbar);
        }
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The toolbar is invalidated as well, so the first pass also runs its full bind.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, since executeBindings() runs it.
        if (toolbar.hasPendingBindings()) {
            return true;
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
        // No setter here sets a bit. After invalidateAll(), it is the 0x4 bit that resets the toolbar header
        // value to null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbar.setClickHandler(null);
        }
        // Runs after the handler is set, so the toolbar's pass applies the new value in this same
        // pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables; every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so no change is handled.
        return false;
    }
}
