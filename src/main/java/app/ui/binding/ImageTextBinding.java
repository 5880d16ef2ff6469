package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for an icon with a label. The click handler is the only variable.
 */
public abstract class ImageTextBinding extends ViewDataBinding {

    public ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView firstImage, TextView tvText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = firstImage;
        this.labelText = tvText;
    }

    /**
     * Null is accepted. Implementations store the handler and schedule a rebind.
     */
    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);


    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView labelText;

    @Nullable
    public View.OnClickListener mClickHandler;
}
