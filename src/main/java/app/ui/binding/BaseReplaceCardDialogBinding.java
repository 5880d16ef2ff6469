/*
 * Abstract binding for a replace-card dialog with an OK button, a cancel image, two text views and
 * a bindable card number. ReplaceCardDialogBinding implements setCardNumber and formats that
 * number into titleView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseReplaceCardDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button okButton;

  @NonNull
  public final ImageView cancelImage;

  /**
   * In ReplaceCardDialogBinding this field holds the tag-bound view at slot 1, while the view with
   * the tv_title id is stored in subtitleView.
   */
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @Bindable
  public String cardNumber;

  public BaseReplaceCardDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button okButton, ImageView cancelImage, TextView titleView,
      TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.okButton = okButton;
    this.cancelImage = cancelImage;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setCardNumber(@Nullable String cardNumber);
}
