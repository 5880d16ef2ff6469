/*
 * Abstract data-binding base for the route list screen, holding the included toolbar header
 * binding and the RecyclerView for the routes.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractRouteListBinding extends ViewDataBinding {
    /**
     * A nested binding, not a view; the subclass registers it with setContainedBinding so it is
     * rebound along with the parent.
     */
    public final CardItemBinding toolbar;
    public final RecyclerView routeList;
    public AbstractRouteListBinding(Object _bindingComponent, View _root,int _localFieldCount
        , CardItemBinding toolbar
        , RecyclerView routeList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.routeList = routeList;
    }
}
