/*
 * Abstract data-binding base for a layout with one done button; construction goes straight to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractSingleButtonBinding extends ViewDataBinding {
    public AbstractSingleButtonBinding(Object _bindingComponent, View _root,int _localFieldCount
        , Button doneButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
