/*
 * Abstract data-binding base for one applied smart card row. It exposes the card number, name,
 * amount and status text views plus a divider as public fields, set once by the constructor.
 * Subclasses implement setAppliedCards to hold an AppliedCardListResponse.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.draladex.commuter.api.bean.smart_card_recharge.AppliedCardListResponse;

public abstract class AbstractAppliedCardsBinding extends ViewDataBinding {
    public final TextView cardNumberView;
    public final TextView nameView;
    public final TextView amountView;
    public final TextView statusView;
    public final View dividerView;
    /**
     * Holds the response handed to setAppliedCards; this base class never reads it.
     */
    public AppliedCardListResponse mAppliedCards;
    public AbstractAppliedCardsBinding(Object _bindingComponent, View _root,int _localFieldCount
        , Guideline startGuideline
        , Guideline endGuideline
        , TextView tvAppliedCardNumber
        , TextView tvAppliedCardName
        , TextView tvAppliedCardAmount
        , TextView tvAppliedCardStatus
        , View dividerOne
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardNumberView = tvAppliedCardNumber;
        this.nameView = tvAppliedCardName;
        this.amountView = tvAppliedCardAmount;
        this.statusView = tvAppliedCardStatus;
        this.dividerView = dividerOne;
    }
    public abstract void setAppliedCards(AppliedCardListResponse AppliedCards);

}
