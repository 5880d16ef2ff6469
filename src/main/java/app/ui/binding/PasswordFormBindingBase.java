/*
 * Holds the view references shared by password-form bindings such as ChangePasswordBinding. A
 * subclass passes in eight input, layout and text views, and stores the handler given to its
 * setClickHandler in mClickHandler before requesting a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class PasswordFormBindingBase extends ViewDataBinding {

    /**
     * The parameter order must match the order in which the subclass casts views out of its
     * bindings array; swapping two parameters of the same type would still compile but bind the
     * wrong view.
     */
    public PasswordFormBindingBase(Object bindingComponent, View root, int localFieldCount
        , TextInputEditText confirmPasswordInput
        , TextInputEditText mobileNumberInput
        , TextInputEditText newPasswordInput
        , TextInputLayout newPasswordLayout
        , TextInputLayout mobileNumberLayout
        , TextInputLayout passwordLayout
        , TextView submitView
        , TextView cancelView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.confirmPasswordInput = confirmPasswordInput;
        this.mobileNumberInput = mobileNumberInput;
        this.newPasswordInput = newPasswordInput;
        this.newPasswordLayout = newPasswordLayout;
        this.mobileNumberLayout = mobileNumberLayout;
        this.passwordLayout = passwordLayout;
        this.submitView = submitView;
        this.cancelView = cancelView;
    }
    /**
     * In ChangePasswordBinding this stores the handler, raises dirty bit 0x1 and requests a
     * rebind.
     */
    public abstract void setClickHandler(View.OnClickListener ClickHandler);

    /**
     * Read by executeBindings; it is null until a handler is set.
     */
    public View.OnClickListener mClickHandler;
    public final TextInputEditText confirmPasswordInput;
    public final TextInputEditText mobileNumberInput;
    public final TextInputEditText newPasswordInput;
    public final TextInputLayout newPasswordLayout;
    public final TextInputLayout mobileNumberLayout;
    public final TextInputLayout passwordLayout;
    public final TextView submitView;
    public final TextView cancelView;
}
