/*
 * Holds the view handles and bindable values for a form with card-number and PIN inputs and cancel
 * and submit buttons. It is an abstract ViewDataBinding whose subclasses supply the variable
 * setters. The constructor hands the binding component, root and local field count to
 * ViewDataBinding, then stores the views it keeps.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.draladex.commuter.api.bean.smart_card_recharge.CardDetailsResponse;

public abstract class BaseCardDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button submitButton;

  /**
   * The input fields and their layouts are marked nullable, so code that uses them must check for
   * null first.
   */
  @Nullable
  public final TextInputEditText cardNumberField;

  @Nullable
  public final TextInputEditText pinField;

  @Nullable
  public final TextInputLayout cardNumberLayout;

  @Nullable
  public final TextInputLayout pinLayout;

  /**
   * Both bindable values are public fields, written through the abstract setters below, which
   * subclasses implement.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  @Bindable
  public CardDetailsResponse mCardDetails;

  public BaseCardDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button submitButton, ScrollView rootLayout,
      TextInputEditText cardNumberField, TextInputEditText pinField,
      TextInputLayout cardNumberLayout, TextInputLayout pinLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.submitButton = submitButton;
    this.cardNumberField = cardNumberField;
    this.pinField = pinField;
    this.cardNumberLayout = cardNumberLayout;
    this.pinLayout = pinLayout;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setCardDetails(@Nullable CardDetailsResponse cardDetails);
}
