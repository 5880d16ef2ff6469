/*
 * Data-binding base for the expanded ticket-transaction row. The constructor receives the
 * separator, guidelines, barrier, labels and values, and stores only the eight value text views.
 * Filling them is left to a generated subclass's setTransactionHistory, which is given one
 * transaction history entry.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.draladex.commuter.api.bean.smart_card_recharge.CommonTransactionHistory;

/**
 * Base for the expanded row of a ticket transaction (row_smart_card_transaction_ticket_expanded_view).
 * Only the value views are kept; the labels, guidelines and barrier are not.
 */
public abstract class TicketExpandedRowBinding extends ViewDataBinding {
    public final TextView tvAlightingStation;
    public final TextView tvBalanceAfterTransaction;
    public final TextView tvBoardingStation;
    /**
     * This field takes the tvTransactionStatus argument, which sits next to tvOtherDetailsLabel in
     * the list rather than beside tvTransactionStatusLabel at the end.
     */
    public final TextView tvTransactionStatus;
    public final TextView tvRoute;
    public final TextView tvRouteNo;
    public final TextView tvTransactionAmount;
    public final TextView tvTransactionNumber;
    /**
     * Model for this row. It is null until setTransactionHistory is called.
     */
    public CommonTransactionHistory mTransactionHistory;

    /**
     * In most pairs the value comes before its label, but tvRouteNoLabel precedes tvRouteNo. Every
     * argument here after the helpers is a TextView, so a swapped order still compiles and would
     * store the label in place of the route number.
     */
    public TicketExpandedRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Barrier bottomBarrier, Guideline endGuideline, View initialSeparator, Guideline middleGuideline, Guideline startGuideline
        , TextView tvAlightingStation, TextView tvAlightingStationLabel
        , TextView tvBalanceAfterTransaction, TextView tvBalanceAfterTransactionLabel
        , TextView tvBoardingStation, TextView tvBoardingStationLabel
        , TextView tvTransactionStatus, TextView tvOtherDetailsLabel
        , TextView tvRoute, TextView tvRouteLabel, TextView tvRouteNoLabel, TextView tvRouteNo
        , TextView tvTransactionAmount, TextView tvTransactionAmountLabel, TextView tvTransactionDetailsLabel
        , TextView tvTransactionNumber, TextView tvTransactionNumberLabel, TextView tvTransactionStatusLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAlightingStation = tvAlightingStation;
        this.tvBalanceAfterTransaction = tvBalanceAfterTransaction;
        this.tvBoardingStation = tvBoardingStation;
        this.tvTransactionStatus = tvTransactionStatus;
        this.tvRoute = tvRoute;
        this.tvRouteNo = tvRouteNo;
        this.tvTransactionAmount = tvTransactionAmount;
        this.tvTransactionNumber = tvTransactionNumber;
    }

    public abstract void setTransactionHistory(CommonTransactionHistory history);
}
