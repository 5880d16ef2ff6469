/*
 * Shows a top-up amount as formatted text in a single text view that is also the layout root.
 * setTopUpInfo stores the info and sets bit 0x1, and invalidateAll sets the initial bit 0x2.
 * executeBindings takes and clears the bits under the lock, then formats and writes the text when
 * either bit is set.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draladex.R;
import com.draladex.commuter.api.bean.smart_card_recharge.SmartCardTopUpInfo;

public class TopUpAmountBindingImpl extends TopUpAmountBinding  {

    public TopUpAmountBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There is one slot, because the root is the amount view itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private TopUpAmountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.amountView.setTag(null);
        root.setTag(R.id.dataBinding,this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setTopUpInfo(SmartCardTopUpInfo TopUpInfo) {
        this.mTopUpInfo = TopUpInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 28 is the id that setVariable routes to this setter.
        notifyPropertyChanged(28);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.draladex.commuter.api.bean.smart_card_recharge.SmartCardTopUpInfo topUpInfo = mTopUpInfo;
        int topUpInfoIntTopUpAmount = 0;
        java.lang.String stringFormatAndroidContentResourcesGetStringR_String_rupeeSymbolWithDigitJavaLangObject0Null = null;

        // Mask 0x3 covers the info bit and the initial bit, so a fresh binding with no info still
        // writes text.
        if ((dirtyFlags & 0x3L) != 0) {



                // The format string is read from resources on each pass and given the integer
                // amount, for example 250 from getIntTopUpAmount. A null info leaves the amount at
                // 0, so 0 is formatted instead.
                if (topUpInfo != null) {
                    // read topUpInfo.intTopUpAmount
                    topUpInfoIntTopUpAmount = topUpInfo.getIntTopUpAmount();
                }

                // read String.format(amountView.getResources().getString(R.string.rupees_symbol_with_digit), topUpInfo.intTopUpAmount)
                stringFormatAndroidContentResourcesGetStringR_String_rupeeSymbolWithDigitJavaLangObject0Null = String.format(amountView.getResources().getString(R.string.rupees_symbol_with_digit), topUpInfoIntTopUpAmount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.amountView, stringFormatAndroidContentResourcesGetStringR_String_rupeeSymbolWithDigitJavaLangObject0Null);
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topUpInfo
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 28 is handled, and other ids return false. A value that is not a
        // SmartCardTopUpInfo makes the cast throw ClassCastException.
        if (variableId == 28) setTopUpInfo((SmartCardTopUpInfo) variable);
        else return false;
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
