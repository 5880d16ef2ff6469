/*
 * Fills the detail rows of one transaction from a CommonTransactionHistory: reference number,
 * status, amount, balance after, route number and name, and boarding and alighting stations.
 * setTransactionHistory stores the record and sets bit 1, and invalidateAll sets bit 2. When
 * either bit is set, executeBindings reads every field once and writes all eight views. Labels,
 * the separator, guidelines and the barrier are only mapped, never written.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draladex.R;
import com.draladex.commuter.api.bean.smart_card_recharge.CommonTransactionHistory;
import app.api.ParamMapFactory;

public class TransactionDetailsBinding extends TicketExpandedRowBinding {

    /**
     * Untagged views are found by id into slots 9 to 23. The eight bound text views take tagged
     * slots 1 to 8, and slot 0 is the root layout.
     */
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;
    public final ConstraintLayout contentLayout;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.initial_separator, 9);
        VIEW_IDS.put(R.id.tv_transaction_details_label, 10);
        VIEW_IDS.put(R.id.tv_transaction_number_label, 11);
        VIEW_IDS.put(R.id.tv_transaction_status_label, 12);
        VIEW_IDS.put(R.id.tv_transaction_amount_label, 13);
        VIEW_IDS.put(R.id.tv_balance_after_transaction_label, 14);
        VIEW_IDS.put(R.id.tv_other_details_label, 15);
        VIEW_IDS.put(R.id.tv_route_no_label, 16);
        VIEW_IDS.put(R.id.tv_route_label, 17);
        VIEW_IDS.put(R.id.tv_boarding_station_label, 18);
        VIEW_IDS.put(R.id.tv_alighting_station_label, 19);
        VIEW_IDS.put(R.id.start_guideline, 20);
        VIEW_IDS.put(R.id.end_guideline, 21);
        VIEW_IDS.put(R.id.middle_guideline, 22);
        VIEW_IDS.put(R.id.bottom_barrier, 23);
    }

    public TransactionDetailsBinding(DataBindingComponent comp, View view) {
        // 24 slots: the root, eight bound views and fifteen id-mapped views.
        this(comp, view, mapBindings(comp, view, 24, null, VIEW_IDS));
    }

    // The views are mapped once and shared by the superclass and this class.
    private TransactionDetailsBinding(DataBindingComponent comp, View view, Object[] bindings) {
        super(comp, view, 0, (Barrier) bindings[23], (Guideline) bindings[21], (View) bindings[9], (Guideline) bindings[22], (Guideline) bindings[20], (TextView) bindings[8], (TextView) bindings[19], (TextView) bindings[4], (TextView) bindings[14], (TextView) bindings[7], (TextView) bindings[18], (TextView) bindings[2], (TextView) bindings[15], (TextView) bindings[6], (TextView) bindings[17], (TextView) bindings[16], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[13], (TextView) bindings[10], (TextView) bindings[1], (TextView) bindings[11], (TextView) bindings[12]);
        this.dirtyFlags = -1L;
        this.contentLayout = (ConstraintLayout) bindings[0];
        // Clears binding tags on the root and the eight bound views; the id-mapped views keep
        // theirs.
        this.contentLayout.setTag(null);
        this.tvAlightingStation.setTag(null);
        this.tvBalanceAfterTransaction.setTag(null);
        this.tvBoardingStation.setTag(null);
        this.tvTransactionStatus.setTag(null);
        this.tvRoute.setTag(null);
        this.tvRouteNo.setTag(null);
        this.tvTransactionAmount.setTag(null);
        this.tvTransactionNumber.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized(this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Defaults used when the history is null: numbers start at 0 and strings at null.
        int transactionAmount = 0;
        CommonTransactionHistory history = this.mTransactionHistory;
        String referenceNo = null;
        String routeName = null;
        String fromStation = null;
        String status = null;
        float newCardBalance = 0.0F;
        String toStation = null;
        String routeNo = null;
        String balanceText = null;
        String amountText = null;

        // 3 means bit 1 (new record) or bit 2 (full rebind).
        long historyDirty = dirty & 3L;
        if (historyDirty != 0L) {
            if (history != null) {
                referenceNo = history.getStrTransactionReferenceNo();
                routeName = history.getStrRouteName();
                fromStation = history.getFromStation();
                status = history.getStrStatus();
                // The balance is held as a float, so String.valueOf gives a decimal form. A
                // balance of 150 shows as "150.0", while an int amount of 150 shows as "150".
                newCardBalance = history.getIntNewCardBalance();
                toStation = history.getToStation();
                transactionAmount = history.getIntTransactionAmount();
                routeNo = history.getStrRouteNo();
            } else {
                toStation = null;
                routeName = null;
                fromStation = null;
                status = null;
                routeNo = null;
            }

            balanceText = String.valueOf(newCardBalance);
            amountText = String.valueOf(transactionAmount);
        } else {
            referenceNo = null;
            routeName = null;
            fromStation = null;
            status = null;
            balanceText = null;
            amountText = null;
            routeNo = null;
        }

        if (historyDirty != 0L) {
            // Both stations go through ParamMapFactory.setTextIfNotNull, while the other six views
            // use TextViewBindingAdapter.setText.
            ParamMapFactory.setTextIfNotNull(this.tvAlightingStation, toStation);

            TextViewBindingAdapter.setText(this.tvBalanceAfterTransaction, balanceText);

            ParamMapFactory.setTextIfNotNull(this.tvBoardingStation, fromStation);

            TextViewBindingAdapter.setText(this.tvTransactionStatus, status);

            TextViewBindingAdapter.setText(this.tvRoute, routeName);

            TextViewBindingAdapter.setText(this.tvRouteNo, routeNo);

            TextViewBindingAdapter.setText(this.tvTransactionAmount, amountText);

            TextViewBindingAdapter.setText(this.tvTransactionNumber, referenceNo);

        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns bit 2 rather than OR-ing it. The 3 mask covers it, so the pass after
            // construction writes all eight views from whatever history is stored, null included.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public void setTransactionHistory(CommonTransactionHistory history) {
        this.mTransactionHistory = history;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        // Id 32 is the id that setVariable maps to this setter.
        this.notifyPropertyChanged(32);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 32) setTransactionHistory((CommonTransactionHistory) variable);
        else return false;
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
