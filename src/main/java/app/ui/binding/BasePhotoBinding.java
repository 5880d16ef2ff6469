/*
 * Abstract binding for a photo view made of an icon image, an optional progress bar and an
 * optional Volley NetworkImageView, plus a bindable click listener that PhotoBinding wires onto
 * the icon.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.android.volley.toolbox.NetworkImageView;

public abstract class BasePhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @Nullable
  public final ProgressBar progressBar;

  /**
   * Nullable along with the progress bar; PhotoBinding takes both from the pb_img_loading and
   * photo ids.
   */
  @Nullable
  public final NetworkImageView photoView;

  @Bindable
  public View.OnClickListener clickListener;

  public BasePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, ProgressBar progressBar, NetworkImageView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.progressBar = progressBar;
    this.photoView = photoView;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
