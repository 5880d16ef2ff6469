/*
 * Abstract binding base for the toolbar included by several screens. It holds a back icon, a help
 * icon and a title view, plus click-listener and title variables whose setters a subclass
 * implements. Parent bindings such as CardRechargeBindingImpl push values into it through these
 * setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.draladex.commuter.custom_view.CustomTextview;

public abstract class SmartCardToolbarBinding extends ViewDataBinding {
    public final ImageView backIcon;
    public final ImageView helpIcon;
    public final CustomTextview titleView;
    public View.OnClickListener mClickListener;
    public String mTitle;
    public SmartCardToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ImageView backIcon, ImageView helpIcon, CustomTextview titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.helpIcon = helpIcon;
        this.titleView = titleView;
    }

    public abstract void setClickListener(View.OnClickListener ClickListener);

    public abstract void setTitle(String Title);
}
