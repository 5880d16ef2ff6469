/*
 * Concrete data binding for one route row. It maps the card, route number and route name views and
 * binds them from an RMTSRoute. setRoute stores the route, sets bit 0x1 and requests a rebind.
 * executeBindings() takes the bits and, if 0x1 or the full-rebind bit 0x2 is set, writes the
 * route's number and name into the two text views, or null into both when the route is null.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draladex.R;
import com.draladex.commuter.api.bean.RMTSRouteList;

public class RouteRowBinding extends AbstractRouteRowBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views without binding expressions are found by id: the inner layout at slot 3, the label
        // at 4 and the arrow at 5; slots 0 to 2 come from binding tags.
        sViewsWithIds.put(R.id.cl_RmtsRouteListAdapter_RouteRow, 3);
        sViewsWithIds.put(R.id.tv_RouteNumberLable, 4);
        sViewsWithIds.put(R.id.iv_RightArraw, 5);
    }

    public RouteRowBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: card 0, number 1, name 2, plus the three id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private RouteRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the card, is the row root; the route label view passed as the last argument
        // comes from slot 4.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[3]
            , (CardView) bindings[0]
            , (ImageView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        // The three bound views lose their binding tags before the root is tagged with this
        // binding.
        this.rowCard.setTag(null);
        this.routeNoView.setTag(null);
        this.routeNameView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so the first pass writes both text views even
                // before setRoute runs, with null values.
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
    public void setRoute(RMTSRouteList.RMTSRoute Route) {
        // Field first, then flag, so the pass that sees 0x1 reads the new route.
        this.route = Route;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 24 is the route variable id, the same one setVariable() accepts.
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RMTSRouteList.RMTSRoute route = this.route;
        String routeRouteno = null;
        String routeRoutename = null;
        // routeNull is true when route is non-null; when it is false both strings stay null.
        boolean routeNull = (route) != (null);
        boolean androidTextRoutesRouteLabelTextRMTSRouteRouteFlag = (dirtyFlags & 0x3L) != 0;
        if (androidTextRoutesRouteLabelTextRMTSRouteRouteFlag) {
                if (routeNull) {
                    // Values are read only when the flags are set. Changes inside the same route
                    // object after setRoute go unseen until setRoute or invalidateAll() runs again.
                    routeRouteno = route.getRouteno();
                    routeRoutename = route.getRoutename();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a route with number "12" and name "Central" shows those strings; a later
            // setRoute(null) sets both views to null text.
            TextViewBindingAdapter.setText(this.routeNoView, routeRouteno);
            TextViewBindingAdapter.setText(this.routeNameView, routeRoutename);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 24 only; other ids return false, and a value of the wrong type fails the cast.
        if (variableId == 24) setRoute((RMTSRouteList.RMTSRoute) variable);
        else return false;
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so no change is handled.
        return false;
    }
}
