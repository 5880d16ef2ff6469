/*
 * Binds one row whose root is a TextView showing the name of a CountryStateCityData item. setItem,
 * or setVariable with id 9, stores the item, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then reads getStrName and writes the result to the view. Bit 0x2 marks a full
 * invalidate and triggers the same write.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.draladex.R;
import com.draladex.commuter.api.bean.smart_card_recharge.CountryStateCityResponse;

public class CountryStateCityItemBinding extends BaseCountryStateCityItemBinding  {

    public CountryStateCityItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for a single slot with no includes or id map, so slot 0 is the root
        // view itself, used as nameView.
        super(bindingComponent, root, 0
            , (TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
            );
        // Clears the layout tag that mapBindings used to find this view.
        this.nameView.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
    public void setItem(@Nullable CountryStateCityResponse.CountryStateCityData CountryStateCityData) {
        this.countryStateCityData = CountryStateCityData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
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
        CountryStateCityResponse.CountryStateCityData countryStateCityData = this.countryStateCityData;
        String countryStateCityDataStrName = null;

        // Mask 0x3 covers both the item bit and the invalidate bit. With a null item the name
        // stays null, and the view's text is set from null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (countryStateCityData != null) {
                    countryStateCityDataStrName = countryStateCityData.getStrName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, countryStateCityDataStrName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, so the caller knows this binding has no such variable.
        if (variableId == 9) setItem((CountryStateCityResponse.CountryStateCityData) variable);
        else return false;
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
