/*
 * Binds the smart card recharge screen. A card-details object and a click listener are spread over
 * this layout and three included child bindings: the toolbar, the available balance and the card
 * details. The setters set bit 1 (details) or bit 2 (listener), and invalidateAll sets bit 4 and
 * invalidates all three children. executeBindings snapshots and clears the bits under the lock,
 * feeds the children and its own views, then runs each child's pending bindings, so one pass
 * updates the whole screen.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.draladex.R;
import com.draladex.commuter.api.bean.smart_card_recharge.CardDetailsResponse;
import app.api.ParamMapFactory;

public class SmartCardRechargeBinding2 extends BaseCardDetailsBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        // Twelve slots. Group 0, the root, includes the toolbar at slot 6. Group 1, the layout in
        // slot 1, includes the balance and card details layouts at slots 7 and 8.
        INCLUDES = new ViewDataBinding.IncludedLayouts(12);
        String[] toolbarLayouts = new String[]{"include_smart_card_toolbar"};
        int[] toolbarIndexes = new int[]{6};
        int[] toolbarLayoutIds = new int[]{R.layout.include_smart_card_toolbar};
        INCLUDES.setIncludes(0, toolbarLayouts, toolbarIndexes, toolbarLayoutIds);
        INCLUDES.setIncludes(1, new String[]{"merge_available_balance", "include_card_details"}, new int[]{7, 8}, new int[]{R.layout.merge_available_balance, R.layout.include_card_details});
        // These views have no binding tag and are found by id into slots 9 to 11, after the tagged
        // ones.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.scroll_view, 9);
        VIEW_IDS.put(R.id.til_extended_smart_card_warranty, 10);
        VIEW_IDS.put(R.id.tie_extended_smart_card_warranty, 11);
    }

    public final AvailableBalanceBinding availableBalanceBinding;
    public final LinearLayout bottomLayout;
    public SmartCardRechargeBinding2.ClickForwarder clickForwarder;
    public final CardDetailsBaseBinding cardDetailsBinding;
    public long dirtyFlags;
    public final SmartCardToolbarBinding toolbarBinding;
    public final LinearLayout topLayout;

    public SmartCardRechargeBinding2(DataBindingComponent comp, View view) {
        this(comp, view, mapBindings(comp, view, 12, INCLUDES, VIEW_IDS));
    }

    // The views are mapped once and shared by the superclass and this class.
    private SmartCardRechargeBinding2(DataBindingComponent comp, View view, Object[] bindings) {
        // The scroll view and the warranty input and layout come from the id-mapped slots 9, 11
        // and 10. The buttons, the card number input and its layout are tagged slots 2 to 5.
        super(comp, view, 0, (Button) bindings[4], (Button) bindings[5], (ScrollView) bindings[9], (TextInputEditText) bindings[3], (TextInputEditText) bindings[11], (TextInputLayout) bindings[2], (TextInputLayout) bindings[10]);
        this.dirtyFlags = -1L;
        this.cancelButton.setTag(null);
        this.submitButton.setTag(null);
        this.toolbarBinding = (SmartCardToolbarBinding) bindings[6];
        if (this.toolbarBinding != null) {
            setContainedBinding(this.toolbarBinding);
        }

        this.topLayout = (LinearLayout) bindings[0];
        this.topLayout.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[1];
        this.bottomLayout.setTag(null);
        this.availableBalanceBinding = (AvailableBalanceBinding) bindings[7];
        if (this.availableBalanceBinding != null) {
            setContainedBinding(this.availableBalanceBinding);
        }

        this.cardDetailsBinding = (CardDetailsBaseBinding) bindings[8];
        if (this.cardDetailsBinding != null) {
            setContainedBinding(this.cardDetailsBinding);
        }

        this.cardNumberField.setTag(null);
        this.cardNumberLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        int balance = 0;
        ClickForwarder forwarder = null;
        CardDetailsResponse cardDetails = this.mCardDetails;
        View.OnClickListener listener = this.mClickListener;
        // Bit 1: card details, bit 2: click listener, bit 4: rebind everything.
        long cardDetailsDirty = 5L & dirty;
        // balance stays 0 when the details are null, so clearing the details passes 0 to the
        // balance binding instead of the old value.
        if (cardDetailsDirty != 0L && cardDetails != null) {
            balance = cardDetails.getCurrentBalance();
        }

        // 6 means bit 2 (listener) or bit 4 (full rebind).
        long listenerDirty = 6L & dirty;
        // One forwarder is created lazily and reused; only its delegate changes. A null listener
        // leaves forwarder null, so the three views below get a null listener.
        if (listenerDirty != 0L && listener != null) {
            forwarder = this.clickForwarder;
            if (forwarder == null) {
                forwarder = new ClickForwarder();
                this.clickForwarder = forwarder;
            }

            forwarder.delegate = listener;
        }

        if (listenerDirty != 0L) {
            this.cancelButton.setOnClickListener(forwarder);

            this.submitButton.setOnClickListener(forwarder);

            // The toolbar binding gets the raw listener rather than the forwarder.
            this.toolbarBinding.setClickListener(listener);

            this.cardNumberField.setOnClickListener(forwarder);
        }

        // Full rebind only: sets static strings from resources and enables the card number layout
        // through ParamMapFactory. The balance binding's setCardNumber receives the
        // available-balance string resource.
        if ((4L & dirty) != 0L) {
            this.toolbarBinding.setTitle(getRoot().getResources().getString(R.string.smart_card_recharge));

            this.availableBalanceBinding.setCardNumber(getRoot().getResources().getString(R.string.available_balance));

            ParamMapFactory.setEnabledState(this.cardNumberLayout, true);
        }

        // Runs for bit 1 or bit 4; the details object is passed to the child as it is, null
        // included.
        if (cardDetailsDirty != 0L) {
            this.availableBalanceBinding.setBalance(balance);

            this.cardDetailsBinding.setCardDetails(cardDetails);
        }

        // The children run after this binding has fed them, in toolbar, balance, card details
        // order.
        executeBindingsOn(this.toolbarBinding);
        executeBindingsOn(this.availableBalanceBinding);
        executeBindingsOn(this.cardDetailsBinding);

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Any child with pending work makes this binding pending too.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }

        if (availableBalanceBinding.hasPendingBindings()) {
            return true;
        }

        if (cardDetailsBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits; bit 4 is in both masks, so the next pass still rewrites both the
            // details and the listener.
            this.dirtyFlags = 4L;
        }

        this.toolbarBinding.invalidateAll();
        this.availableBalanceBinding.invalidateAll();
        this.cardDetailsBinding.invalidateAll();

        this.requestRebind();
    }

    @Override
    public void setCardDetails(CardDetailsResponse cardDetails) {
        this.mCardDetails = cardDetails;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Id 6 here and id 7 for the listener are the ids that setVariable accepts.
        this.notifyPropertyChanged(6);
        this.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener listener) {
        this.mClickListener = listener;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(7);
        this.requestRebind();
    }

    /**
     * Calls go to delegate, which executeBindings sets to a non-null listener before attaching
     * this forwarder to any view.
     */
    public static class ClickForwarder implements View.OnClickListener {
        public View.OnClickListener delegate;

        @Override
        public void onClick(View view) {
            this.delegate.onClick(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 6) setCardDetails((CardDetailsResponse) variable);
        else if (variableId == 7) setClickListener((View.OnClickListener) variable);
        else return false;
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
