package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Shared shape for the card issuance form. Each input has a matching layout field.
 */
public abstract class CardIssuanceBaseBinding extends ViewDataBinding {
    public final Button firstButton, secondButton;
    /**
     * Layouts come in the same order as their inputs: card number, fees, name, phone, email,
     * address.
     */
    public final TextInputLayout cardNumberLayout,
                                 feesLayout,
                                 nameLayout,
                                 phoneLayout,
                                 emailLayout,
                                 addressLayout;
    public final TextInputEditText cardNumberInput, feesInput, nameInput, phoneInput, emailInput, addressInput;
    public final TextView statusView;
    /**
     * Read when bindings are executed. It stays null until setClickListener runs.
     */
    public View.OnClickListener clickListener;

    /**
     * Parameter order: two buttons, six inputs, six layouts in the same order as the inputs, then
     * the status view.
     */
    public CardIssuanceBaseBinding(Object comp, View view, int localFieldCount, Button firstButton, Button secondButton, TextInputEditText cardNumberInput, TextInputEditText feesInput, TextInputEditText nameInput, TextInputEditText phoneInput, TextInputEditText emailInput, TextInputEditText addressInput, TextInputLayout cardNumberLayout, TextInputLayout feesLayout, TextInputLayout nameLayout, TextInputLayout phoneLayout, TextInputLayout emailLayout, TextInputLayout addressLayout, TextView statusView) {
        super(comp, view, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.cardNumberInput = cardNumberInput;
        this.feesInput = feesInput;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.emailInput = emailInput;
        this.addressInput = addressInput;
        this.cardNumberLayout = cardNumberLayout;
        this.feesLayout = feesLayout;
        this.nameLayout = nameLayout;
        this.phoneLayout = phoneLayout;
        this.emailLayout = emailLayout;
        this.addressLayout = addressLayout;
        this.statusView = statusView;
    }

    /**
     * Implementations must schedule a rebind, so the new listener reaches the views.
     */
    public abstract void setClickListener(View.OnClickListener listener);
}
