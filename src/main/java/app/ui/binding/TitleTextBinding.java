/*
 * Abstract binding base with no variables that only keeps the one title TextView its subclass
 * passes in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleTextBinding extends ViewDataBinding {
    public final TextView titleText;
    public TitleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
}
