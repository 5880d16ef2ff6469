/*
 * Abstract binding that exposes one included toolbar binding of type ImageTitleBinding, which
 * ContactUsBinding builds and registers as a contained binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseContactUsBinding extends ViewDataBinding {
  @NonNull
  public final ImageTitleBinding toolbarBinding;

  public BaseContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageTitleBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
  }
}
