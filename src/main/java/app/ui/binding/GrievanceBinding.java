/*
 * Abstract binding for a layout with an included toolbar binding and two text views. It holds
 * those view references and the current click handler, and a subclass implements setClickHandler
 * to push the handler onto the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class GrievanceBinding extends ViewDataBinding {
    public final SmartCardToolbarBinding includedLayout;
    public final TextView primaryText;
    public final TextView secondaryText;
    public View.OnClickListener mClickHandler;
    public GrievanceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SmartCardToolbarBinding includedLayout
        , TextView primaryText
        , TextView secondaryText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedLayout = includedLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
    public abstract void setClickHandler(View.OnClickListener ClickHandler);
}
