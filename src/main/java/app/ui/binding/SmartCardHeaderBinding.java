/*
 * Abstract binding base with no variables that holds two image views and two text views for a
 * header. A subclass passes them in, they are kept in public final fields, and nothing is added
 * beyond ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SmartCardHeaderBinding extends ViewDataBinding {
    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final TextView labelTop;
    public final TextView labelBottom;
    public SmartCardHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ImageView iconLeft, ImageView iconRight, TextView labelTop,
                                     TextView labelBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.labelTop = labelTop;
        this.labelBottom = labelBottom;
    }
}
