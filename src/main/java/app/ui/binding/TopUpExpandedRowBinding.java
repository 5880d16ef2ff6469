package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.draladex.commuter.api.bean.smart_card_recharge.CardDetailsResponse;
import com.draladex.commuter.api.bean.smart_card_recharge.CommonTransactionHistory;

/**
 * Base for the expanded row of a top-up transaction (row_smart_card_transaction_top_up_expanded_view).
 * Only the value views are kept; the labels, guidelines and barrier are not.
 */
public abstract class TopUpExpandedRowBinding extends ViewDataBinding {
    public final TextView amountToBeAddedView;
    public final TextView balanceAfterTopupView;
    public final TextView balanceBeforeTopupView;
    public final TextView expiryDateAfterTopupView;
    public final TextView expiryDateBeforeTopupView;
    public final TextView mobileNumberView;
    public final TextView cardHolderNameView;
    public final TextView smartCardNumberView;
    public final TextView smartCardUidView;
    public final TextView topUpAmountView;
    public final TextView transactionDateView;
    public final TextView transactionNumberView;
    public final TextView transactionStatusView;
    public CommonTransactionHistory mTransactionHistory;
    public CardDetailsResponse mCardDetails;

    public TopUpExpandedRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Barrier bottomBarrier, Guideline endGuideline, View initialSeparator, Guideline middleGuideline, Guideline startGuideline
        , TextView amountToBeAddedView, TextView amountToBeAddedLabel
        , TextView balanceAfterTopupView, TextView balanceAfterTopupLabel, TextView balanceAndAmountDetailsLabel
        , TextView balanceBeforeTopupView, TextView balanceBeforeTopupLabel
        , TextView expiryDateAfterTopupView, TextView expiryDateAfterTopupLabel
        , TextView expiryDateBeforeTopupView, TextView expiryDateBeforeTopupLabel
        , TextView mobileNumberView, TextView mobileNumberLabel, TextView smartCardDetailsLabel
        , TextView cardHolderNameView, TextView cardHolderNameLabel
        , TextView smartCardNumberView, TextView smartCardNumberLabel
        , TextView smartCardUidView, TextView smartCardUidLabel
        , TextView topUpAmountView, TextView topUpAmountLabel
        , TextView transactionDateView, TextView transactionDateLabel
        , TextView transactionNumberView, TextView transactionNumberLabel
        , TextView transactionStatusView, TextView transactionStatusLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountToBeAddedView = amountToBeAddedView;
        this.balanceAfterTopupView = balanceAfterTopupView;
        this.balanceBeforeTopupView = balanceBeforeTopupView;
        this.expiryDateAfterTopupView = expiryDateAfterTopupView;
        this.expiryDateBeforeTopupView = expiryDateBeforeTopupView;
        this.mobileNumberView = mobileNumberView;
        this.cardHolderNameView = cardHolderNameView;
        this.smartCardNumberView = smartCardNumberView;
        this.smartCardUidView = smartCardUidView;
        this.topUpAmountView = topUpAmountView;
        this.transactionDateView = transactionDateView;
        this.transactionNumberView = transactionNumberView;
        this.transactionStatusView = transactionStatusView;
    }

    public abstract void setTransactionHistory(CommonTransactionHistory TransactionHistory);

    public abstract void setCardDetails(CardDetailsResponse CardDetails);
}
