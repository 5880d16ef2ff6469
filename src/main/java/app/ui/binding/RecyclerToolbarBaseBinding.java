/*
 * Declares a binding with an included SmartCardToolbarBinding, a recycler view, a title text view
 * and the click handler field clickHandler2. GrievanceListBinding fills that field in
 * setClickHandler and passes it to the toolbar during executeBindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerToolbarBaseBinding extends ViewDataBinding {
    public View.OnClickListener clickHandler2;
    public final SmartCardToolbarBinding toolbarBinding;
    public final RecyclerView recyclerView;
    public final TextView titleView;

    public RecyclerToolbarBaseBinding(Object bindingComponent, View root, int localFieldCount
        , SmartCardToolbarBinding toolbarBinding, RecyclerView recyclerView, TextView titleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
    /**
     * GrievanceListBinding's implementation sets dirty bit 2 before requesting a rebind.
     */
    public abstract void setClickHandler(View.OnClickListener ClickHandler);

}
