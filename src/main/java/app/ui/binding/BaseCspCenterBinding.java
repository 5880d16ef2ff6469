/*
 * Abstract binding for a row that shows a CSPCenterResponse through one name text view. Subclasses
 * implement setCspCenter as the write path for the bindable mCspCenter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draladex.commuter.api.bean.smart_card_recharge.CSPCenterResponse;

public abstract class BaseCspCenterBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameView;

  @Bindable
  public CSPCenterResponse mCspCenter;

  public BaseCspCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
  }

  public abstract void setCspCenter(@Nullable CSPCenterResponse cspCenter);
}
