/*
 * Binds one AppliedCardListResponse to the four text views of an applied-card list row. The
 * constructor locates eight views through mapBindings, passes seven of them to the base class and
 * then requests a full rebind. setAppliedCards, or setVariable with id 3, stores the item and sets
 * dirty bit 0x1, while invalidateAll sets bit 0x2 for a full refresh. executeBindings later takes
 * and clears those bits under the instance lock, then writes the item's strings into the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draladex.R;
import com.draladex.commuter.api.bean.smart_card_recharge.AppliedCardListResponse;

public class AppliedCardItemBinding extends AbstractAppliedCardsBinding {
    /**
     * Gives the ids of views that carry no expressions their fixed slots 5, 6 and 7 in the array
     * mapBindings builds; the constructor casts those slots to the plain view and the two
     * guidelines.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.start_guideline, 6);
        sViewsWithIds.put(R.id.end_guideline, 7);
    }
    public final ConstraintLayout mboundView0;

    public AppliedCardItemBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the size of the bindings array: slot 0 is the root, slots 1 to 4 are the text views
        // and slots 5 to 7 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private AppliedCardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable field is watched, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (Guideline) bindings[7]
            , (Guideline) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (View) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags of the root and the four text views once they have been located.
        this.mboundView0.setTag(null);
        this.cardNumberView.setTag(null);
        this.nameView.setTag(null);
        this.amountView.setTag(null);
        this.statusView.setTag(null);
        // Stores this object on the root under R.id.dataBinding so the binding can be looked up
        // again from the view.
        root.setTag(R.id.dataBinding, this);
        // Runs after the field initializer, so the all-ones start value is replaced by 0x2 and the
        // first pass fills every view even before an item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; a pending 0x1 bit is dropped, but nothing is lost because
            // executeBindings treats 0x1 and 0x2 alike through the 0x3 mask.
            mDirtyFlags = 0x2L;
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass raises
            // fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.draladex.commuter.api.bean.smart_card_recharge.AppliedCardListResponse appliedCards = mAppliedCards;
        java.lang.String fullName = null;
        java.lang.String requestedOn = null;
        java.lang.String requestRefNo = null;
        java.lang.String complainStatus = null;
        java.lang.String applicantNameFormat = null;
        java.lang.String applicantName = null;

        // 0x3 covers both the item bit and the full-refresh bit, so either one recomputes all four
        // values.
        if ((dirtyFlags & 0x3L) != 0) {

            // With no item every string stays null, so the text views are cleared.
            if (appliedCards != null) {
                // read appliedCards.strFullName
                fullName = appliedCards.getStrFullName();
                // read appliedCards.dteRequestedOn
                requestedOn = appliedCards.getDteRequestedOn();
                // read appliedCards.strRequestRefNo
                requestRefNo = appliedCards.getStrRequestRefNo();
                // read appliedCards.strComplainStatus
                complainStatus = appliedCards.getStrComplainStatus();
            }

            // Runs even when appliedCards is null, in which case the applicant text is formatted
            // with a null name.
            applicantNameFormat = this.statusView.getResources().getString(R.string.name_of_applicant);

            applicantName = String.format(applicantNameFormat
                    , fullName);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The values land as written here: the reference number, the complaint status, the
            // request date and the formatted applicant name, in that order.
            TextViewBindingAdapter.setText(this.cardNumberView, requestRefNo);
            TextViewBindingAdapter.setText(this.nameView, complainStatus);
            TextViewBindingAdapter.setText(this.amountView, requestedOn);
            TextViewBindingAdapter.setText(this.statusView, applicantName);
        }
    }

    @Override
    public void setAppliedCards(AppliedCardListResponse AppliedCards) {
        // Only the dirty bit is written under the lock; the field itself is assigned before it.
        this.mAppliedCards = AppliedCards;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 3 is the same variable id that setVariable accepts.
        notifyPropertyChanged(3);
        requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appliedCards
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false for any other id tells the caller that this layout has no such variable.
        if (variableId == 3) setAppliedCards((AppliedCardListResponse) variable);
        else return false;
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
