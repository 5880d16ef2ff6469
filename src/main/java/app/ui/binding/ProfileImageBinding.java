/*
 * Abstract binding base for a profile image made of a circular avatar and a badge image. The
 * constructor stores both views, and a subclass implements the click-listener setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileImageBinding extends ViewDataBinding {
    public final ImageView avatarBadge;
    public final CircleImageView avatar;
    public View.OnClickListener mClickListener;
    public ProfileImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView avatarBadge, CircleImageView avatar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarBadge = avatarBadge;
        this.avatar = avatar;
    }

    public abstract void setClickListener(View.OnClickListener ClickListener);
}
