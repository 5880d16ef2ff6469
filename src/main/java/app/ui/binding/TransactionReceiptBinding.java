/*
 * Data-binding base for the expanded top-up receipt row. The constructor takes the separator,
 * guidelines, barrier, labels and values, and keeps only the thirteen value text views as public
 * fields, renamed without the tv prefix. Content comes from two separate models, a transaction
 * history entry and the card details. Each model is handed over through its own abstract setter,
 * which a generated subclass implements.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.draladex.commuter.api.bean.smart_card_recharge.CardDetailsResponse;
import com.draladex.commuter.api.bean.smart_card_recharge.CommonTransactionHistory;

/**
 * The expanded top-up row of the card history (row_smart_card_transaction_top_up_expanded_view).
 * Parameters come in the layout's id order.
 */
public abstract class TransactionReceiptBinding extends ViewDataBinding {
    public final TextView amountToBeAddedView;
    public final TextView balanceAfterTopupView;
    public final TextView balanceBeforeTopupView;
    public final TextView expiryDateAfterTopupView;
    public final TextView expiryDateBeforeTopupView;
    public final TextView mobileNumberView;
    /**
     * Receives tvSmartCardHolderName. The field name drops the SmartCard part, unlike
     * smartCardNumberView and smartCardUidView.
     */
    public final TextView cardHolderNameView;
    public final TextView smartCardNumberView;
    public final TextView smartCardUidView;
    public final TextView topUpAmountView;
    public final TextView transactionDateView;
    public final TextView transactionNumberView;
    public final TextView transactionStatusView;
    /**
     * Model for the transaction values. It is null until setTransactionHistory runs.
     */
    public CommonTransactionHistory mTransactionHistory;
    /**
     * Second model, independent of the first and set through setCardDetails. Either field can be
     * null while the other is set.
     */
    public CardDetailsResponse mCardDetails;

    /**
     * Each value argument is followed by its label, for example tvAmountToBeAdded then
     * tvAmountToBeAddedLabel. The two section labels, tvBalanceAndAmountDetailsLabel and
     * tvSmartCardDetailsLabel, sit between pairs. Callers must keep this exact order, because
     * neighbouring TextView arguments can be swapped without a compile error and would bind a
     * label as a value.
     */
    public TransactionReceiptBinding(Object bindingComponent, View root, int localFieldCount
        , Barrier bottomBarrier, Guideline endGuideline, View initialSeparator, Guideline middleGuideline
        , Guideline startGuideline, TextView tvAmountToBeAdded, TextView tvAmountToBeAddedLabel
        , TextView tvBalanceAfterTopup, TextView tvBalanceAfterTopupLabel, TextView tvBalanceAndAmountDetailsLabel
        , TextView tvBalanceBeforeTopup, TextView tvBalanceBeforeTopupLabel, TextView tvExpiryDateAfterTopup
        , TextView tvExpiryDateAfterTopupLabel, TextView tvExpiryDateBeforeTopup, TextView tvExpiryDateBeforeTopupLabel
        , TextView tvMobileNumber, TextView tvMobileNumberLabel, TextView tvSmartCardDetailsLabel
        , TextView tvSmartCardHolderName, TextView tvSmartCardHolderNameLabel, TextView tvSmartCardNumber
        , TextView tvSmartCardNumberLabel, TextView tvSmartCardUid, TextView tvSmartCardUidLabel
        , TextView tvTopupAmount, TextView tvTopupAmountLabel, TextView tvTransactionDate
        , TextView tvTransactionDateLabel, TextView tvTransactionNumber, TextView tvTransactionNumberLabel
        , TextView tvTransactionStatus, TextView tvTransactionStatusLabel) {
        super(bindingComponent, root, localFieldCount);
        this.amountToBeAddedView = tvAmountToBeAdded;
        this.balanceAfterTopupView = tvBalanceAfterTopup;
        this.balanceBeforeTopupView = tvBalanceBeforeTopup;
        this.expiryDateAfterTopupView = tvExpiryDateAfterTopup;
        this.expiryDateBeforeTopupView = tvExpiryDateBeforeTopup;
        this.mobileNumberView = tvMobileNumber;
        this.cardHolderNameView = tvSmartCardHolderName;
        this.smartCardNumberView = tvSmartCardNumber;
        this.smartCardUidView = tvSmartCardUid;
        this.topUpAmountView = tvTopupAmount;
        this.transactionDateView = tvTransactionDate;
        this.transactionNumberView = tvTransactionNumber;
        this.transactionStatusView = tvTransactionStatus;
    }

    public abstract void setTransactionHistory(CommonTransactionHistory transactionHistory);

    public abstract void setCardDetails(CardDetailsResponse cardDetails);
}
