/*
 * Abstract binding for one list row that shows a country, state or city name. It holds the name
 * view and the bindable data item that subclasses set via setItem.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.draladex.commuter.api.bean.smart_card_recharge.CountryStateCityResponse;

public abstract class BaseCountryStateCityItemBinding extends ViewDataBinding {
  /**
   * Nullable; in CountryStateCityItemBinding this view is the row's root.
   */
  @Nullable
  public final TextView nameView;

  @Bindable
  public CountryStateCityResponse.CountryStateCityData countryStateCityData;

  public BaseCountryStateCityItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
  }

  public abstract void setItem(@Nullable CountryStateCityResponse.CountryStateCityData countryStateCityData);
}
