/*
 * Declares the view references of a stop-filter screen: a route search field, search and clear
 * buttons, a progress bar, a route list, an empty-state text and a toolbar title. A subclass
 * constructor supplies every view once. Its setClickHandler stores a handler in clickHandler,
 * which its executeBindings then reads and attaches to the two buttons.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FilterStopsListBinding extends ViewDataBinding {

    public FilterStopsListBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etRoute, ImageView imgClearSearch, ImageView imgSearch, ProgressBar pbFilterStopsFromListActivity, RecyclerView rvRoutes, TextView tvNoDataFound, TextView txtToolbarTitleFilter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.routeEditText = etRoute;
        this.clearButton = imgClearSearch;
        this.searchButton = imgSearch;
        this.progressBar = pbFilterStopsFromListActivity;
        this.routesList = rvRoutes;
        this.noDataText = tvNoDataFound;
        this.toolbarTitleText = txtToolbarTitleFilter;
    }


    public abstract void setClickHandler(View.OnClickListener clickHandler);


    public final EditText routeEditText;

    public final ImageView clearButton;

    public final ImageView searchButton;

    public final ProgressBar progressBar;

    public final RecyclerView routesList;

    public final TextView noDataText;

    public final TextView toolbarTitleText;

    /**
     * Written by the subclass's setClickHandler and read at the start of each binding pass; when
     * it is null, both buttons end up with no listener.
     */
    public View.OnClickListener clickHandler;
}
