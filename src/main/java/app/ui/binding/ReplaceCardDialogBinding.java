/*
 * Binds a replace-card dialog whose titleView shows a fees message with the card number filled in.
 * setCardNumber, or setVariable with id 22, stores the number, sets bit 0x2 and requests a rebind.
 * executeBindings formats the replace_card_fees_msg string with it and writes the result. Bit 0x4
 * from invalidateAll forces the same write. The OK button, cancel image and tv_title view are only
 * looked up by id.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draladex.R;

public class ReplaceCardDialogBinding extends BaseReplaceCardDialogBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 come from these ids. Slot 1, passed on as titleView, is found by its
        // binding tag, and slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.iv_cancel_image, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.btn_ok, 4);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ReplaceCardDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ReplaceCardDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order maps slot 4 to okButton, slot 2 to cancelImage, slot 1 to titleView and
        // slot 3, the tv_title view, to subtitleView.
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the all-ones starting value with bit 0x4, which the 0x6 mask
                // in executeBindings matches.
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
    public void setCardNumber(@Nullable String CardNumber) {
        this.cardNumber = CardNumber;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        String cardNumber = this.cardNumber;
        String feesMessage = null;

        if ((dirtyFlags & 0x6L) != 0) {
            // The format string is taken from titleView's resources, and the card number is passed
            // as given, including null. Example: setCardNumber sets 0x2, and 0x2 & 0x6 is
            // non-zero, so the message is rebuilt and set.
            feesMessage = String.format(this.titleView.getResources().getString(R.string.replace_card_fees_msg), cardNumber);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, feesMessage);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 22) setCardNumber((String) variable);
        else return false;
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
