/*
 * Holds the reason text view together with mReason, the variable that ReplaceReasonBinding's
 * setReason writes and its executeBindings reads; setReason is abstract so the item can be set
 * through this base type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.draladex.commuter.api.bean.smart_card_recharge.ReplaceCardReason;

public abstract class ReplaceReasonBindingBase extends ViewDataBinding {

    public ReplaceReasonBindingBase(Object bindingComponent, View root, int localFieldCount
        , TextView reasonNameView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.reasonNameView = reasonNameView;
    }
    public abstract void setReason(ReplaceCardReason Reason);

    public ReplaceCardReason mReason;
    public final TextView reasonNameView;
}
