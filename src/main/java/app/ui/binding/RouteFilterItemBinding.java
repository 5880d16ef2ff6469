/*
 * Binds an AllRouteData entry to a route-filter list row: the route number goes to routeNoView and
 * the route name to routeNameView. The constructor passes a LinearLayout found by id in slot 3 and
 * the two tagged text views in slots 1 and 2 to AbstractAllRoutesBinding. setAllRoutes, or
 * setVariable with id 23, raises dirty bit 0x1 and requests a rebind, while invalidateAll raises
 * 0x2. executeBindings consumes both bits under the lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draladex.R;
import com.draladex.commuter.api.bean.AllRouteData;

public class RouteFilterItemBinding extends AbstractAllRoutesBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only this LinearLayout lacks an expression, so it alone is listed and gets slot 3.
        sViewsWithIds.put(R.id.ll_FilterStopsFromListAdapter_StopsBtn, 3);
    }
    public final LinearLayout mboundView0;

    public RouteFilterItemBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root, the two text views and the id-only LinearLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private RouteFilterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.routeNoView.setTag(null);
        this.routeNameView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Forces a first pass so the row starts cleared even before any route is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns the full-refresh bit; a pending 0x1 is covered because executeBindings tests
            // 0x3.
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
            // Taking and clearing the bits under the lock lets a setter running concurrently raise
            // bits for the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.draladex.commuter.api.bean.AllRouteData allRoutes = mAllRoutes;
        java.lang.String allRoutesRno = null;
        java.lang.String allRoutesRouteName = null;

        // Either bit rereads both strings; with a null item both stay null and the row is blanked.
        if ((dirtyFlags & 0x3L) != 0) {

            if (allRoutes != null) {
                // read allRoutes.route_name
                allRoutesRouteName = allRoutes.getRoute_name();
                // read allRoutes.rno
                allRoutesRno = allRoutes.getRno();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.routeNoView, allRoutesRno);
            TextViewBindingAdapter.setText(this.routeNameView, allRoutesRouteName);
        }
    }

    @Override
    public void setAllRoutes(AllRouteData AllRoutes) {
        // The field is written outside the lock; only the dirty bit update is guarded.
        this.mAllRoutes = AllRoutes;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 23 is the id that setVariable accepts.
        notifyPropertyChanged(23);
        requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): allRoutes
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, meaning this layout has no such variable.
        if (variableId == 23) setAllRoutes((AllRouteData) variable);
        else return false;
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
