/*
 * Holds the views of a card issuance form for a binding subclass: two buttons, six text inputs
 * each with a wrapping input layout, and a status text view. The subclass maps the views and
 * passes them in through the constructor. It also implements setClickListener, which stores the
 * listener in clickListener for the next rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class CardIssuanceBaseBinding extends ViewDataBinding {
    public final Button firstButton, secondButton;
    public final TextInputLayout amountPaidLayout,
                                 cardCategoryLayout,
                                 issuanceFeeLayout,
                                 cardTypeLayout,
                                 cspCenterLayout,
                                 topUpLayout;
    public final TextInputEditText amountPaidInput, cardCategoryInput, issuanceFeeInput, cardTypeInput, cspCenterInput, topUpInput;
    public final TextView statusView;
    /**
     * Last listener passed to setClickListener; the subclass reads it in executeBindings and wraps
     * it before attaching it to views.
     */
    public View.OnClickListener clickListener;

    /**
     * Only assigns the passed views. The caller decides which mapped slot fills which field, so
     * its argument order must match this parameter list.
     */
    public CardIssuanceBaseBinding(Object comp, View view, int localFieldCount, Button firstButton, Button secondButton, TextInputEditText amountPaidInput, TextInputEditText cardCategoryInput, TextInputEditText issuanceFeeInput, TextInputEditText cardTypeInput, TextInputEditText cspCenterInput, TextInputEditText topUpInput, TextInputLayout amountPaidLayout, TextInputLayout cardCategoryLayout, TextInputLayout issuanceFeeLayout, TextInputLayout cardTypeLayout, TextInputLayout cspCenterLayout, TextInputLayout topUpLayout, TextView statusView) {
        super(comp, view, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.amountPaidInput = amountPaidInput;
        this.cardCategoryInput = cardCategoryInput;
        this.issuanceFeeInput = issuanceFeeInput;
        this.cardTypeInput = cardTypeInput;
        this.cspCenterInput = cspCenterInput;
        this.topUpInput = topUpInput;
        this.amountPaidLayout = amountPaidLayout;
        this.cardCategoryLayout = cardCategoryLayout;
        this.issuanceFeeLayout = issuanceFeeLayout;
        this.cardTypeLayout = cardTypeLayout;
        this.cspCenterLayout = cspCenterLayout;
        this.topUpLayout = topUpLayout;
        this.statusView = statusView;
    }

    /**
     * Implementations store the listener and schedule a rebind that applies it to the views.
     */
    public abstract void setClickListener(View.OnClickListener listener);
}
