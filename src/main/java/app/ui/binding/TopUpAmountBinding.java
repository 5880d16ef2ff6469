/*
 * Abstract binding for a single amount text view and the top-up info shown in it. setTopUpInfo is
 * left to a subclass, which keeps the info in mTopUpInfo and formats it into the view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.draladex.commuter.api.bean.smart_card_recharge.SmartCardTopUpInfo;

public abstract class TopUpAmountBinding extends ViewDataBinding {
    public final TextView amountView;
    public SmartCardTopUpInfo mTopUpInfo;
    public TopUpAmountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView amountView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountView = amountView;
    }
    public abstract void setTopUpInfo(SmartCardTopUpInfo TopUpInfo);
}
