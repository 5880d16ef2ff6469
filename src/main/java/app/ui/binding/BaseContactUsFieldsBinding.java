/*
 * Abstract binding for the contact-us screen body that keeps the included toolbar binding, a title
 * text view and a phone text view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseContactUsFieldsBinding extends ViewDataBinding {
  @NonNull
  public final ImageTitleBinding toolbarBinding;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView phoneView;

  /**
   * ContactUsFieldsBinding passes the views it finds under the tv_language_title and txtPhoneNo
   * ids as titleView and phoneView.
   */
  public BaseContactUsFieldsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageTitleBinding toolbarBinding, LinearLayout emailLayout, LinearLayout layout,
      TextView titleView, TextView phoneView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
    this.titleView = titleView;
    this.phoneView = phoneView;
  }
}
