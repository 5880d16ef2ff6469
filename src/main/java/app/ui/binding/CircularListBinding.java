/*
 * Abstract binding base for a screen with an included toolbar, a list and an empty-state text. The
 * constructor stores the three views it is given under its own field names, and a subclass
 * implements the click-listener setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CircularListBinding extends ViewDataBinding {
    public final SmartCardToolbarBinding toolbarBinding;
    public final RecyclerView fareList;
    public final TextView emptyText;
    public View.OnClickListener mClickListener;
    public CircularListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  SmartCardToolbarBinding toolbarBinding, RecyclerView circularList,
                                  TextView noDataText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.fareList = circularList;
        this.emptyText = noDataText;
    }

    public abstract void setClickListener(View.OnClickListener ClickListener);
}
