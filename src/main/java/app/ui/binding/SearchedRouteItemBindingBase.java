/*
 * Holds a searched-route row's text views and mRouteData, the variable that a subclass's
 * setRouteData writes. A subclass passes the row's views into the constructor in a fixed order
 * that must match its own casts from the bindings array.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.draladex.commuter.api.bean.SearchedRouteData;

public abstract class SearchedRouteItemBindingBase extends ViewDataBinding {

    public SearchedRouteItemBindingBase(Object bindingComponent, View root, int localFieldCount
        , LinearLayout fromLabelLayout
        , LinearLayout nameOfApplicantLayout
        , TextView routeNameView
        , TextView routeNumberView
        , TextView fareView
        , TextView stopsView
        , TextView timeView
        , TextView statusView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.routeNameView = routeNameView;
        // Parameter and field names differ from here on: routeNumberView is kept as routeNumberTv,
        // fareView as tvFare, timeView as tvTime and statusView as tvStatus.
        this.routeNumberTv = routeNumberView;
        this.tvFare = fareView;
        this.stopsView = stopsView;
        this.tvTime = timeView;
        this.tvStatus = statusView;
    }
    /**
     * Abstract so that the route item can be set through this base type.
     */
    public abstract void setRouteData(SearchedRouteData RouteData);

    public SearchedRouteData mRouteData;
    public final TextView routeNameView;
    public final TextView routeNumberTv;
    public final TextView tvFare;
    public final TextView stopsView;
    public final TextView tvTime;
    public final TextView tvStatus;
}
