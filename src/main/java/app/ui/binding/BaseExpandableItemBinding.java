/*
 * Abstract binding for an expandable list item with title and subtitle texts, an arrow icon and
 * top and bottom dividers. The title and subtitle are bindable strings written through setTitle
 * and setSubtitle, which ExpandableItemBinding implements.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseExpandableItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View topDivider;

  /**
   * Only the bottom divider is nullable; ExpandableItemBinding fills it from the view with the
   * view_separator id.
   */
  @Nullable
  public final View bottomDivider;

  @Bindable
  public String subtitleText;

  @Bindable
  public String titleText;

  public BaseExpandableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowIcon, TextView subtitleView, TextView titleView, View topDivider,
      View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIcon = arrowIcon;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  public abstract void setSubtitle(@Nullable String subtitleText);

  public abstract void setTitle(@Nullable String titleText);
}
