/*
 * Abstract data-binding base for a label and value row with a card number value and a divider
 * view; CardNumberLabelBinding fills it from the mapped layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractCardNumberLabelBinding extends ViewDataBinding {
    public final TextView labelView;
    public final TextView valueView;
    public final View dividerView;
    public AbstractCardNumberLabelBinding(Object _bindingComponent, View _root,int _localFieldCount
        , Guideline startGuideline
        , TextView labelView
        , TextView tvCardNumberLabel
        , View view
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
        // The tvCardNumberLabel argument becomes valueView, while labelView is the view passed
        // under that same name.
        this.valueView = tvCardNumberLabel;
        this.dividerView = view;
    }
}
