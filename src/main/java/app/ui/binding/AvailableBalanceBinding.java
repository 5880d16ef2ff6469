/*
 * Abstract binding base that holds a card number and an integer balance as variables. Subclasses
 * implement the setters, and the constructor only forwards to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AvailableBalanceBinding extends ViewDataBinding {
    public String mCardNumber;
    public int mBalance;
    public AvailableBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setBalance(int Balance);

    public abstract void setCardNumber(String CardNumber);
}
