/*
 * Declares a toolbar binding with back and share image views, a title text view and a title
 * variable; ImageTitleBindingImpl shows the title and attaches position callbacks to the two
 * images.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTitleBinding extends ViewDataBinding {
  public final ImageView ivBusEditCardBack;

  public final ImageView ivBusEditCardDetailShare;

  public final TextView tvBusEditCardScreenTitle;

  /**
   * Last value passed to setTitle, shown in the title text view on the next bind.
   */
  public String mTitle;

  public ImageTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBusEditCardBack, ImageView ivBusEditCardDetailShare,
      TextView tvBusEditCardScreenTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBusEditCardBack = ivBusEditCardBack;
    this.ivBusEditCardDetailShare = ivBusEditCardDetailShare;
    this.tvBusEditCardScreenTitle = tvBusEditCardScreenTitle;
  }

  public abstract void setTitle(String title);
}
