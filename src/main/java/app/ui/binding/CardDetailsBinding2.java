/*
 * Binds a CardDetailsResponse to four text views: card number, validity, category, and the holder
 * name in mboundView4. setCardDetails stores the object, sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears the flags under the lock, reads the four getters once and
 * writes each view. Flag access is synchronized on the binding, but cardDetails itself is read
 * without the lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.draladex.R;
import com.draladex.commuter.api.bean.smart_card_recharge.CardDetailsResponse;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

/**
 * Flag bit 1 marks new cardDetails and bit 2 the full rebind from invalidateAll().
 */
public class CardDetailsBinding2 extends CardDetailsBaseBinding {

    /**
     * Starts at -1 so hasPendingBindings reports true even before the constructor's invalidateAll
     * narrows it to 2.
     */
    public long mDirtyFlags = -1;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Id-only views fill slots 5 to 9 of 10. Slots 1 to 4 are the text views that executeBindings() writes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_card_chip, 5);
        sViewsWithIds.put(R.id.start_guideline, 6);
        sViewsWithIds.put(R.id.top_guideline, 7);
        sViewsWithIds.put(R.id.bottom_guideline, 8);
        sViewsWithIds.put(R.id.end_guideline, 9);
    }
    public final ConstraintLayout mboundView0;
    public final TextView mboundView4;

    /**
     * Slot 0 is the root ConstraintLayout. Slots 1, 2 and 3 go to the base class as category,
     * validity and card number. Slot 4 is the holder-name view.
     */
    private CardDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Guideline) bindings[8], (Guideline) bindings[9], (ImageView) bindings[5]
            , (Guideline) bindings[6], (Guideline) bindings[7], (TextView) bindings[3]
            , (TextView) bindings[2], (TextView) bindings[1]);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView4 = (TextView) bindings[4];
        mboundView4.setTag(null);
        cardNumberView.setTag(null);
        validityView.setTag(null);
        categoryView.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, where it can be looked up
        // from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public CardDetailsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any pending bit 1. Mask 3 in executeBindings() still covers it.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step matters when setCardDetails runs
            // during a pass. Its bit then survives for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so all four views come from the same object. With a null object
        // every string stays null, and null is passed to each setText.
        CardDetailsResponse cardDetails = this.cardDetails;
        String cardDetailsStrCardNo = null;
        String cardDetailsStrCardHolderName = null;
        String cardDetailsDteCardSoftValidity = null;
        String cardDetailsStrCardCategory = null;

        // Example: after setCardDetails the flags are 1 and 1 & 3 = 1. After invalidateAll they
        // are 2 and 2 & 3 = 2. Either path reaches the reads and the writes.
        if ((dirtyFlags & 3) != 0) {

                if (cardDetails != null) {
                    // read cardDetails.strCardNo
                    cardDetailsStrCardNo = cardDetails.getStrCardNo();
                    // read cardDetails.strCardHolderName
                    cardDetailsStrCardHolderName = cardDetails.getStrCardHolderName();
                    // read cardDetails.dteCardSoftValidity
                    cardDetailsDteCardSoftValidity = cardDetails.getDteCardSoftValidity();
                    // read cardDetails.strCardCategory
                    cardDetailsStrCardCategory = cardDetails.getStrCardCategory();
                }
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, cardDetailsStrCardHolderName);
            TextViewBindingAdapter.setText(this.cardNumberView, cardDetailsStrCardNo);
            TextViewBindingAdapter.setText(this.validityView, cardDetailsDteCardSoftValidity);
            TextViewBindingAdapter.setText(this.categoryView, cardDetailsStrCardCategory);
        }
    }
    @Override
    public void setCardDetails(CardDetailsResponse CardDetails) {
        this.cardDetails = CardDetails;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        // Uses the same id that setVariable routes to this setter.
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false and changes nothing.
        if (variableId == 6) setCardDetails((CardDetailsResponse) variable);
        else return false;
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so returning false means a field change never requests
        // a rebind.
        return false;
    }
}
