/*
 * Declares the common shape of a card-details binding. It has a public cardDetails slot that the
 * subclass setter fills and three text views that the subclass writes. The constructor also
 * receives four guidelines and an icon image, but it keeps none of them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.draladex.commuter.api.bean.smart_card_recharge.CardDetailsResponse;

public abstract class CardDetailsBaseBinding extends ViewDataBinding {
    public CardDetailsResponse cardDetails;
    public final TextView cardNumberView;
    public final TextView validityView;
    public final TextView categoryView;

    public CardDetailsBaseBinding(Object bindingComponent, View root, int localFieldCount
        , Guideline bottomGuideline, Guideline endGuideline, ImageView iconImage
        , Guideline startGuideline, Guideline topGuideline, TextView cardNumberView
        , TextView validityView, TextView categoryView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cardNumberView = cardNumberView;
        this.validityView = validityView;
        this.categoryView = categoryView;
    }
    /**
     * Implementations store the argument in cardDetails and schedule a rebind; CardDetailsBinding2
     * does this by setting dirty bit 1.
     */
    public abstract void setCardDetails(CardDetailsResponse CardDetails);

}
