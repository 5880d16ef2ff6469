/*
 * Abstract data-binding base for a route layout. The constructor keeps the two route text views as
 * public fields, and subclasses supply setAllRoutes for an AllRouteData value.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.draladex.commuter.api.bean.AllRouteData;

public abstract class AbstractAllRoutesBinding extends ViewDataBinding {
    public final TextView routeNoView;
    public final TextView routeNameView;
    /**
     * Holds the value a subclass stores from setAllRoutes; nothing in this class reads or writes
     * it.
     */
    public AllRouteData mAllRoutes;
    public AbstractAllRoutesBinding(Object _bindingComponent, View _root,int _localFieldCount
        , LinearLayout root_view
        , TextView text_all_route
        , TextView text_all_route2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.routeNoView = text_all_route;
        this.routeNameView = text_all_route2;
    }
    public abstract void setAllRoutes(AllRouteData AllRoutes);

}
