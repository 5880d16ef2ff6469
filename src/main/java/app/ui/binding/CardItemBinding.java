/*
 * Holds typed references to a card row's views for data binding: a constraint-layout root, an icon
 * image and a label, all stored once by a generated subclass's constructor. The subclass
 * implements setClickHandler, and mClickHandler is the mutable field it can keep that handler in
 * between binding passes.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding extends ViewDataBinding {

    public CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout root, ImageView imageView8, ImageView imageView6, TextView textView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = root;
        this.iconImage = imageView6;
        this.labelText = textView3;
    }

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView labelText;

    @Nullable
    public View.OnClickListener mClickHandler;
}
