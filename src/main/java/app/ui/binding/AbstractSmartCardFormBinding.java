/*
 * Abstract data-binding base for a smart card form with an action button, an included toolbar
 * binding and a hint view. SmartCardFormBinding implements the three setters: it sends title to
 * the toolbar and buttonText to the button, and attaches clickListener to the button, the hint and
 * the toolbar.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractSmartCardFormBinding extends ViewDataBinding {
    public final Button actionButton;
    /**
     * Binding of the included toolbar layout rather than a plain view, so title and listener are
     * set on it through its own setters.
     */
    public final SmartCardToolbarBinding toolbar;
    public final TextView hintView;
    public String title;
    public View.OnClickListener clickListener;
    public String buttonText;
    public AbstractSmartCardFormBinding(Object _bindingComponent, View _root,int _localFieldCount
        , Button actionButton
        , SmartCardToolbarBinding includeToolbar
        , TextView tvHint
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.toolbar = includeToolbar;
        this.hintView = tvHint;
    }
    public abstract void setTitle(String Title);
    public abstract void setButtonText(String ButtonText);
    public abstract void setOnClick(View.OnClickListener clickListener);

}
