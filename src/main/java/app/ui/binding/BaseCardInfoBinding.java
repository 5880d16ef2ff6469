/*
 * Abstract binding for a card-info view with an action button, body and header text views, and
 * nullable bindable header, body and footer strings that subclasses set through the abstract
 * setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseCardInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView bodyView;

  @NonNull
  public final TextView headerView;

  /**
   * These strings may be null, and the setters below take nullable values for the same three
   * slots.
   */
  @Nullable
  @Bindable
  public String bodyText;

  @Nullable
  @Bindable
  public String headerText;

  @Nullable
  @Bindable
  public String footerText;

  public BaseCardInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, TextView bodyView, TextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.bodyView = bodyView;
    this.headerView = footerView;
  }

  public abstract void setHeader(@Nullable String header);

  public abstract void setBody(@Nullable String body);

  public abstract void setFooter(@Nullable String footer);
}
