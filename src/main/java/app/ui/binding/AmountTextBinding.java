package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draladex.R;

/**
 * Spans several root views, and every root is tagged with this instance. Slot 0 holds the balance
 * view and slot 1 the card number view.
 */
public class AmountTextBinding extends AvailableBalanceBinding {

    // views
    public final TextView mboundView0;
    public final TextView mboundView1;

    public AmountTextBinding(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, mapRootBindings(bindingComponent, roots));
    }

    private AmountTextBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
        );
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        for (View root : roots) {
            root.setTag(R.id.dataBinding, this);
        }
        invalidateAll();
    }

    // Collects the bound views of all roots into one array
    private static Object[] mapRootBindings(DataBindingComponent bindingComponent, View[] roots) {
        // Each root fills the same two-slot array, so views found under any root end up side
        // by side.
        return ViewDataBinding.mapBindings(bindingComponent, roots, 2, null, null);
    }

    /**
     * Bit 0x4 is the full-rebind bit. It is inside both masks in executeBindings(), so the next pass writes both
     * views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setBalance(int Balance) {
        // The field is written first, then the flag is set under the lock. executeBindings() reads the field
        // only after it has taken the flags.
        this.mBalance = Balance;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }
    @Override
    public void setCardNumber(String CardNumber) {
        this.mCardNumber = CardNumber;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared together. A setter that runs during this pass therefore
        // sets bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int balance = mBalance;
        String cardNumber = mCardNumber;
        String balanceInt = null;
        boolean cardNumberFlag = (dirtyFlags & 0x5L) != 0;
        // 0x1 is the card number, 0x2 the balance and 0x4 the full rebind. After setBalance alone,
        // 0x2 & 0x5 is 0 and 0x2 & 0x6 is 2, so only the balance view is written.
        boolean androidTextBalance = (dirtyFlags & 0x6L) != 0;
        if (androidTextBalance) {
                // Plain decimal text: a balance of 250 becomes "250" and -5 becomes "-5".
                balanceInt = String.valueOf(balance);
        }
        if (androidTextBalance) {
            TextViewBindingAdapter.setText(this.mboundView0, balanceInt);
        }
        if (cardNumberFlag) {
            TextViewBindingAdapter.setText(this.mboundView1, cardNumber);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 11) setBalance((int) variable);
        else if (variableId == 16) setCardNumber((String) variable);
        else return false;
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
