/*
 * Abstract data-binding base for one row of a route list: a card holding route number, route name
 * and route label text views. RouteRowBinding implements setRoute, storing the RMTSRoute in route
 * and writing its number and name into routeNoView and routeNameView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.draladex.commuter.api.bean.RMTSRouteList;

public abstract class AbstractRouteRowBinding extends ViewDataBinding {
    public final CardView rowCard;
    public final TextView routeNoView;
    public final TextView routeNameView;
    public final TextView routeLabelView;
    /**
     * Last route passed to setRoute; it may be null, in which case RouteRowBinding writes null
     * text to both views.
     */
    public RMTSRouteList.RMTSRoute route;
    public AbstractRouteRowBinding(Object _bindingComponent, View _root,int _localFieldCount
        , ConstraintLayout clRmtsRouteListAdapterRouteRow
        , CardView rowCard
        , ImageView ivRightArraw
        , TextView routeNoView
        , TextView routeNameView
        , TextView tvRouteNumberLable
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rowCard = rowCard;
        this.routeNoView = routeNoView;
        this.routeNameView = routeNameView;
        this.routeLabelView = tvRouteNumberLable;
    }
    public abstract void setRoute(RMTSRouteList.RMTSRoute Route);

}
