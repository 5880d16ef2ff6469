/*
 * Abstract data-binding base for a status screen with an action button, a title and a subtitle
 * view; subclasses supply setTitle, and mTitle is the field that holds that value.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractStatusBinding extends ViewDataBinding {
    public final Button actionButton;
    public final TextView titleView;
    public final TextView subtitleView;
    public String mTitle;
    /**
     * The views are located by a subclass from the inflated layout and passed in here.
     */
    public AbstractStatusBinding(Object _bindingComponent, View _root,int _localFieldCount
        , Button actionButton
        , ImageView iconView
        , TextView titleView
        , TextView tvStatusSubTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.subtitleView = tvStatusSubTitle;
    }
    public abstract void setTitle(String Title);

}
