/*
 * Binds a card recharge screen built from one action button and three included layouts: a toolbar,
 * an available-balance block and a card-details block. The public constructor maps six slots, and
 * the private one registers the three child bindings and calls invalidateAll(). Each setter stores
 * its value, sets its own dirty bit and requests a rebind. executeBindings() clears the bits under
 * the lock, pushes only the changed values into the children, then runs each child's own bindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draladex.R;
import com.draladex.commuter.api.bean.smart_card_recharge.CardDetailsResponse;

public class CardRechargeBindingImpl extends CardDetailsBinding {
    /**
     * Two include groups. The root (index 0) holds the toolbar in slot 3, and the content layout
     * (index 1) holds the balance and details layouts in slots 4 and 5.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public CardRechargeClickForwarder clickForwarder;
    // bit 0: title, bit 1: card details, bit 2: click listener, bit 3: full rebind pending
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final LinearLayout contentLayout;
    public final AvailableBalanceBinding availableBalanceBinding;
    public final CardDetailsBaseBinding cardDetailsBinding;
    public final SmartCardToolbarBinding toolbarBinding;
    public CardRechargeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                6, INCLUDES, null));
    }
    private CardRechargeBindingImpl(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        // Slot 2 is the action button. Slots 0 and 1 are the root and content layouts, which are
        // assigned below.
        super(bindingComponent, root, 0,
                (android.widget.Button) bindings[2]);
        this.actionButton.setTag(null);
        this.availableBalanceBinding = (AvailableBalanceBinding) bindings[4];
        if (this.availableBalanceBinding != null) {
            setContainedBinding(this.availableBalanceBinding);
        }
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.cardDetailsBinding = (CardDetailsBaseBinding) bindings[5];
        if (this.cardDetailsBinding != null) {
            setContainedBinding(this.cardDetailsBinding);
        }
        this.toolbarBinding = (SmartCardToolbarBinding) bindings[3];
        if (this.toolbarBinding != null) {
            setContainedBinding(this.toolbarBinding);
        }
        root.setTag(R.id.dataBinding, this);
        // Sets 0x8 and invalidates all three children, so the first pass loads the balance label
        // and reapplies everything.
        invalidateAll();
    }
    
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES.setIncludes(0,
                new String[]{"include_smart_card_toolbar"},
                new int[]{3},
                new int[]{R.layout.include_smart_card_toolbar});
        INCLUDES.setIncludes(1,
                new String[]{"merge_available_balance", "include_card_details"},
                new int[]{4, 5},
                new int[]{R.layout.merge_available_balance, R.layout.include_card_details});
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.mTitle;
        CardRechargeClickForwarder forwarder = null;
        android.view.View.OnClickListener clickListener = this.mClickListener;
        java.lang.String availableBalanceBindingCardNumber = null;
        CardDetailsResponse cardDetails = this.mCardDetails;
        
        // Bit 0x8 loads the available_balance string resource. It is the only value computed here
        // rather than set from outside.
        if ((dirtyFlags & 0x8L) != 0) {
            
                availableBalanceBindingCardNumber = getRoot().getResources().getString(R.string.available_balance);
        }
        // 0xc means the listener changed (0x4) or a full rebind (0x8). For example, after
        // setClickListener alone dirtyFlags is 0x4 and 0x4 & 0xc = 0x4, so the button and toolbar
        // are rewired while the title and details are left alone.
        if ((dirtyFlags & 0xcL) != 0 && clickListener != null) {
            // one forwarder is reused and pointed at the current listener
            forwarder = clickForwarder;
            if (forwarder == null) {
                forwarder = new CardRechargeClickForwarder();
                clickForwarder = forwarder;
            }
            forwarder.clickListener = clickListener;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            
            this.actionButton.setOnClickListener(forwarder);
            this.toolbarBinding.setClickListener(clickListener);
        }
        // 0x9 means a new title (0x1) or a full rebind (0x8). Because invalidateAll() sets 0x8,
        // the title is pushed even if setTitle was never called, and then it passes null.
        if ((dirtyFlags & 0x9L) != 0) {
            
            this.toolbarBinding.setTitle(title);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            
            // The balance label string is pushed through the child's setCardNumber setter.
            this.availableBalanceBinding.setCardNumber(availableBalanceBindingCardNumber);
        }
        // 0xa means the details changed (0x2) or a full rebind (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
            
            this.cardDetailsBinding.setCardDetails(cardDetails);
        }
        // executeBindingsOn runs all three included bindings on every pass, in toolbar, balance, details
        // order.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(availableBalanceBinding);
        executeBindingsOn(cardDetailsBinding);
    }
    
    /**
     * Reports pending work if any bit is set here or in any of the three children, checked in that
     * order.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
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
    
    /**
     * Unlike the setters, this replaces all bits with 0x8 instead of OR-ing. It then invalidates
     * each child before making one rebind request.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x8L;
        }
        toolbarBinding.invalidateAll();
        availableBalanceBinding.invalidateAll();
        cardDetailsBinding.invalidateAll();
        requestRebind();
    }
    
    /**
     * Uses bit 0x2 and id 6, and setVariable maps id 6 back to this setter.
     */
    @Override
    public void setCardDetails(CardDetailsResponse CardDetails) {
        this.mCardDetails = CardDetails;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    
    /**
     * Uses bit 0x4 and id 7.
     */
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    
    /**
     * Uses bit 0x1 and id 33. This binding does not show the title itself; the next pass forwards
     * it to the toolbar's setTitle.
     */
    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    
    /**
     * A stable listener attached to the action button. executeBindings() sets its target before
     * attaching it, and onClick forwards each click to that target.
     */
    public static class CardRechargeClickForwarder implements android.view.View.OnClickListener {
        public android.view.View.OnClickListener clickListener;
    
        @Override
        public void onClick(android.view.View view) {
            this.clickListener.onClick(view);
        }
    }

    /**
     * Accepts ids 6, 7 and 33 and casts the value to the setter's type, so a wrong type throws
     * ClassCastException. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 6) setCardDetails((CardDetailsResponse) variable);
        else if (variableId == 7) setClickListener((android.view.View.OnClickListener) variable);
        else if (variableId == 33) setTitle((String) variable);
        else return false;
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
