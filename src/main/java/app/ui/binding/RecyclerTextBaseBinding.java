/*
 * Declares a binding that holds a recycler view, a title text view and a click handler field,
 * clickHandler3. In TransactionHistoryBinding, setClickHandler fills that field and
 * executeBindings reads it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTextBaseBinding extends ViewDataBinding {
    public View.OnClickListener clickHandler3;
    public final RecyclerView recyclerView;
    public final TextView titleView;

    public RecyclerTextBaseBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView, TextView titleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
    public abstract void setClickHandler(View.OnClickListener ClickHandler);

}
