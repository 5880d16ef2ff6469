/*
 * Stores the routes list screen's progress bar, RecyclerView, toolbar view and no-data label for
 * RoutesListBinding, which passes them in the order it casts them from its bindings array; the
 * fields are public and final so callers can reach the views directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RoutesListBindingBase extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final RecyclerView routesList;
    public final View toolbarView;
    public final TextView noDataLabel;

    public RoutesListBindingBase(Object bindingComponent, View root, int localFieldCount
        , ProgressBar progressBar
        , RecyclerView routesList
        , View toolbarView
        , TextView noDataLabel
        ) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.routesList = routesList;
        this.toolbarView = toolbarView;
        this.noDataLabel = noDataLabel;
    }
}
