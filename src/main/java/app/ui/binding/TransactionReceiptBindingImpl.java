/*
 * Fills a smart card top-up receipt from two variables: a transaction history record and card
 * details. setTransactionHistory sets bit 0x1, setCardDetails sets bit 0x2, and invalidateAll sets
 * the initial bit 0x4; each setter also notifies its id and requests a rebind. executeBindings
 * takes and clears the bits under the lock. It refreshes the history views when 0x1 or 0x4 is set,
 * and the card-holder name and mobile number when 0x2 or 0x4 is set, so updating one variable does
 * not rewrite the other's views. Numbers are turned into text with String.valueOf.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draladex.R;
import com.draladex.commuter.api.bean.smart_card_recharge.CardDetailsResponse;
import com.draladex.commuter.api.bean.smart_card_recharge.CommonTransactionHistory;

import app.api.ParamMapFactory;

public class TransactionReceiptBindingImpl extends TransactionReceiptBinding  {

    /**
     * Slots 14 to 33 hold views found by id: the separator, the label text views, three guidelines
     * and the barrier. executeBindings does not write to any of them.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.initial_separator, 14);
        sViewsWithIds.put(R.id.tv_transaction_date_label, 15);
        sViewsWithIds.put(R.id.tv_mobile_number_label, 16);
        sViewsWithIds.put(R.id.tv_transaction_number_label, 17);
        sViewsWithIds.put(R.id.tv_transaction_status_label, 18);
        sViewsWithIds.put(R.id.tv_smart_card_details_label, 19);
        sViewsWithIds.put(R.id.tv_smart_card_number_label, 20);
        sViewsWithIds.put(R.id.tv_smart_card_uid_label, 21);
        sViewsWithIds.put(R.id.tv_smart_card_holder_name_label, 22);
        sViewsWithIds.put(R.id.tv_balance_and_amount_details_label, 23);
        sViewsWithIds.put(R.id.tv_balance_before_topup_label, 24);
        sViewsWithIds.put(R.id.tv_expiry_date_before_topup_label, 25);
        sViewsWithIds.put(R.id.tv_topup_amount_label, 26);
        sViewsWithIds.put(R.id.tv_amount_to_be_added_label, 27);
        sViewsWithIds.put(R.id.tv_balance_after_topup_label, 28);
        sViewsWithIds.put(R.id.tv_expiry_date_after_topup_label, 29);
        sViewsWithIds.put(R.id.start_guideline, 30);
        sViewsWithIds.put(R.id.end_guideline, 31);
        sViewsWithIds.put(R.id.middle_guideline, 32);
        sViewsWithIds.put(R.id.bottom_barrier, 33);
    }
    /**
     * Slot 0 of the 34-slot array.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TransactionReceiptBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, null, sViewsWithIds));
    }
    private TransactionReceiptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order pairs each slot with a base-class field. The value views sit in slots
        // 1 to 13 and the views found by id in 14 to 33, so a layout change must keep these
        // indexes and the sViewsWithIds table in step.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[33]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (android.view.View) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            );
        this.amountToBeAddedView.setTag(null);
        this.balanceAfterTopupView.setTag(null);
        this.balanceBeforeTopupView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.expiryDateAfterTopupView.setTag(null);
        this.expiryDateBeforeTopupView.setTag(null);
        this.smartCardNumberView.setTag(null);
        this.smartCardUidView.setTag(null);
        this.cardHolderNameView.setTag(null);
        this.mobileNumberView.setTag(null);
        this.topUpAmountView.setTag(null);
        this.transactionDateView.setTag(null);
        this.transactionNumberView.setTag(null);
        this.transactionStatusView.setTag(null);
        root.setTag(R.id.dataBinding,this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the initial bit is set, so the first pass writes both groups of views even
                // if neither variable was given. In that case the numbers show as 0, or 0.0 for
                // the float balance.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTransactionHistory(CommonTransactionHistory TransactionHistory) {
        this.mTransactionHistory = TransactionHistory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 34 is the id that setVariable sends here.
        notifyPropertyChanged(34);
        requestRebind();
    }

    @Override
    public void setCardDetails(CardDetailsResponse CardDetails) {
        this.mCardDetails = CardDetails;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 6 is the id that setVariable sends here.
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter called during this pass leaves its
        // bit for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String transactionHistoryStrStatus = null;
        java.lang.String transactionHistoryDteCardValidityOld = null;
        java.lang.String cardDetailsStrCardHolderName = null;
        java.lang.String transactionHistoryIntNewCardBalanceJavaLangStringOfTransactionHistoryIntNewCardBalance = null;
        java.lang.String transactionHistoryStrTransactionReferenceNo = null;
        int transactionHistoryIntPrevCardBalance = 0;
        java.lang.String transactionHistoryIntAmountToBeAddedJavaLangStringOfTransactionHistoryIntAmountToBeAdded = null;
        java.lang.String transactionHistoryTransactionDate = null;
        java.lang.String transactionHistoryStrCardUID = null;
        java.lang.String cardDetailsStrPhoneNo = null;
        java.lang.String transactionHistoryIntPrevCardBalanceJavaLangStringOfTransactionHistoryIntPrevCardBalance = null;
        java.lang.String transactionHistoryDteCardValidityNew = null;
        int transactionHistoryIntAmountToBeAdded = 0;
        com.draladex.commuter.api.bean.smart_card_recharge.CommonTransactionHistory transactionHistory = mTransactionHistory;
        // The new balance is a float while the other amounts are ints, so it prints with a decimal
        // part.
        float transactionHistoryIntNewCardBalance = 0f;
        int transactionHistoryIntTopupAmount = 0;
        com.draladex.commuter.api.bean.smart_card_recharge.CardDetailsResponse cardDetails = mCardDetails;
        java.lang.String transactionHistoryIntTopupAmountJavaLangStringOfTransactionHistoryIntTopupAmount = null;
        java.lang.String transactionHistoryStrCardNo = null;

        // Mask 0x5 is the history bit plus the initial bit. For example, after only setCardDetails
        // dirty is 0x2, 0x2 & 0x5 is 0, and this block and the history view updates are skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null history the strings stay null and the numbers stay 0, and those
                // zeros are still converted to text below.
                if (transactionHistory != null) {
                    // read transactionHistory.intNewCardBalance
                    transactionHistoryIntNewCardBalance = transactionHistory.getIntNewCardBalance();
                    // read transactionHistory.strStatus
                    transactionHistoryStrStatus = transactionHistory.getStrStatus();
                    // read transactionHistory.intTopupAmount
                    transactionHistoryIntTopupAmount = transactionHistory.getIntTopupAmount();
                    // read transactionHistory.intPrevCardBalance
                    transactionHistoryIntPrevCardBalance = transactionHistory.getIntPrevCardBalance();
                    // read transactionHistory.intAmountToBeAdded
                    transactionHistoryIntAmountToBeAdded = transactionHistory.getIntAmountToBeAdded();
                    // read transactionHistory.transactionDate
                    transactionHistoryTransactionDate = transactionHistory.getTransactionDate();
                    // read transactionHistory.dteCardValidityOld
                    transactionHistoryDteCardValidityOld = transactionHistory.getDteCardValidityOld();
                    // read transactionHistory.strCardUID
                    transactionHistoryStrCardUID = transactionHistory.getStrCardUID();
                    // read transactionHistory.dteCardValidityNew
                    transactionHistoryDteCardValidityNew = transactionHistory.getDteCardValidityNew();
                    // read transactionHistory.strTransactionReferenceNo
                    transactionHistoryStrTransactionReferenceNo = transactionHistory.getStrTransactionReferenceNo();
                    // read transactionHistory.strCardNo
                    transactionHistoryStrCardNo = transactionHistory.getStrCardNo();
                }


                // read String.valueOf(transactionHistory.intAmountToBeAdded)
                transactionHistoryIntAmountToBeAddedJavaLangStringOfTransactionHistoryIntAmountToBeAdded = java.lang.String.valueOf(transactionHistoryIntAmountToBeAdded);
                // read String.valueOf(transactionHistory.intNewCardBalance)
                transactionHistoryIntNewCardBalanceJavaLangStringOfTransactionHistoryIntNewCardBalance = java.lang.String.valueOf(transactionHistoryIntNewCardBalance);
                // read String.valueOf(transactionHistory.intPrevCardBalance)
                transactionHistoryIntPrevCardBalanceJavaLangStringOfTransactionHistoryIntPrevCardBalance = java.lang.String.valueOf(transactionHistoryIntPrevCardBalance);
                // read String.valueOf(transactionHistory.intTopupAmount)
                transactionHistoryIntTopupAmountJavaLangStringOfTransactionHistoryIntTopupAmount = java.lang.String.valueOf(transactionHistoryIntTopupAmount);
        }
        // Mask 0x6 is the card-details bit plus the initial bit. A null cardDetails leaves the
        // name and phone null.
        if ((dirtyFlags & 0x6L) != 0) {


                if (cardDetails != null) {
                    // read cardDetails.strCardHolderName
                    cardDetailsStrCardHolderName = cardDetails.getStrCardHolderName();
                    // read cardDetails.strPhoneNo
                    cardDetailsStrPhoneNo = cardDetails.getStrPhoneNo();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.amountToBeAddedView, transactionHistoryIntAmountToBeAddedJavaLangStringOfTransactionHistoryIntAmountToBeAdded);
            // The float new balance becomes text such as 150.0, while an int amount of 150 becomes
            // 150.
            TextViewBindingAdapter.setText(this.balanceAfterTopupView, transactionHistoryIntNewCardBalanceJavaLangStringOfTransactionHistoryIntNewCardBalance);
            TextViewBindingAdapter.setText(this.balanceBeforeTopupView, transactionHistoryIntPrevCardBalanceJavaLangStringOfTransactionHistoryIntPrevCardBalance);
            TextViewBindingAdapter.setText(this.expiryDateAfterTopupView, transactionHistoryDteCardValidityNew);
            TextViewBindingAdapter.setText(this.expiryDateBeforeTopupView, transactionHistoryDteCardValidityOld);
            TextViewBindingAdapter.setText(this.smartCardNumberView, transactionHistoryStrCardNo);
            TextViewBindingAdapter.setText(this.smartCardUidView, transactionHistoryStrCardUID);
            TextViewBindingAdapter.setText(this.topUpAmountView, transactionHistoryIntTopupAmountJavaLangStringOfTransactionHistoryIntTopupAmount);
            TextViewBindingAdapter.setText(this.transactionDateView, transactionHistoryTransactionDate);
            // The reference number is the only value written through
            // ParamMapFactory.setTextIfNotNull rather than TextViewBindingAdapter.setText.
            ParamMapFactory.setTextIfNotNull(this.transactionNumberView, transactionHistoryStrTransactionReferenceNo);
            TextViewBindingAdapter.setText(this.transactionStatusView, transactionHistoryStrStatus);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.cardHolderNameView, cardDetailsStrCardHolderName);
            // The mobile number comes from the card details, not from the transaction record.
            TextViewBindingAdapter.setText(this.mobileNumberView, cardDetailsStrPhoneNo);
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): transactionHistory
        flag 1 (0x2L): cardDetails
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 34 goes to the transaction history and 6 to the card details, and other ids return
        // false. A value of the wrong type makes the cast throw ClassCastException.
        if (variableId == 34) setTransactionHistory((CommonTransactionHistory) variable);
        else if (variableId == 6) setCardDetails((CardDetailsResponse) variable);
        else return false;
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this reports no change for any field.
        return false;
    }
}
