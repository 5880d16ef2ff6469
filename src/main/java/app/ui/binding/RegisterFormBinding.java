/*
 * Abstract binding base for a registration form. The constructor keeps the submit button, five
 * input fields, four input layouts and the header and footer texts in public final fields.
 * RegisterFormBindingImpl implements the click-listener setter and wires the submit button, header
 * and footer to it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class RegisterFormBinding extends ViewDataBinding {
    public final AppCompatButton submitButton;
    public final TextInputEditText addressInput;
    public final TextInputEditText emailInput;
    public final TextInputEditText mobileInput;
    public final TextInputEditText passwordInput;
    public final TextInputEditText usernameInput;
    public final TextInputLayout emailLayout;
    public final TextInputLayout mobileLayout;
    public final TextInputLayout passwordLayout;
    public final TextInputLayout usernameLayout;
    public final TextView headerText;
    public final TextView footerText;
    /**
     * Backing field for the listener, which the subclass reads in executeBindings().
     */
    public View.OnClickListener mClickListener;
    /**
     * Parameters arrive in the order RegisterFormBindingImpl passes its slots. First come the
     * button, the card view, the two radio buttons and the group. Next are the five edit fields
     * and then the five layouts, each from address down to username, and last the two texts.
     */
    public RegisterFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  AppCompatButton submitButton, CardView cardView, RadioButton radioFemale,
                                  RadioButton radioMale, RadioGroup radiogroup, TextInputEditText tieRegisterAddress,
                                  TextInputEditText tieRegisterEmail, TextInputEditText tieRegisterMobileNo,
                                  TextInputEditText tieRegisterPassword, TextInputEditText tieRegisterUsername,
                                  TextInputLayout tilRegisterAddress, TextInputLayout tilRegisterEmail,
                                  TextInputLayout tilRegisterMobileNo, TextInputLayout tilRegisterPassword,
                                  TextInputLayout tilRegisterUsername, TextView tvRegisterHeader,
                                  TextView tvSignIn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.addressInput = tieRegisterAddress;
        this.emailInput = tieRegisterEmail;
        this.mobileInput = tieRegisterMobileNo;
        this.passwordInput = tieRegisterPassword;
        this.usernameInput = tieRegisterUsername;
        this.emailLayout = tilRegisterEmail;
        this.mobileLayout = tilRegisterMobileNo;
        this.passwordLayout = tilRegisterPassword;
        this.usernameLayout = tilRegisterUsername;
        this.headerText = tvRegisterHeader;
        this.footerText = tvSignIn;
    }

    public abstract void setClickListener(View.OnClickListener ClickListener);
}
