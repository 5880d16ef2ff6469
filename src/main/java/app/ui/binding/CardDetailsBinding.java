/*
 * Abstract binding base for a card-details screen with one action button. It keeps a click
 * listener, a title and a CardDetailsResponse as variables. CardRechargeBindingImpl implements
 * their setters by setting dirty bits and rebinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.draladex.commuter.api.bean.smart_card_recharge.CardDetailsResponse;

public abstract class CardDetailsBinding extends ViewDataBinding {
    public final Button actionButton;
    public View.OnClickListener mClickListener;
    public String mTitle;
    public CardDetailsResponse mCardDetails;
    public CardDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 Button actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }

    public abstract void setCardDetails(CardDetailsResponse CardDetails);

    public abstract void setClickListener(View.OnClickListener ClickListener);

    public abstract void setTitle(String Title);
}
