/*
 * Abstract binding for a registration form. The form has a submit button, a gender radio group,
 * four text inputs for name, mobile, email and birth date, and the four TextInputLayout wrappers
 * around those inputs. It keeps references to these views and the click handler, and leaves
 * setClickHandler to a subclass that wires the handler onto the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class RegistrationFormBinding extends ViewDataBinding {
    public final Button submitButton;
    public final RadioGroup genderGroup;
    public final TextInputEditText birthDateInput;
    public final TextInputEditText emailInput;
    public final TextInputEditText mobileInput;
    public final TextInputEditText fullNameInput;
    public final TextInputLayout birthDateLayout;
    public final TextInputLayout emailLayout;
    public final TextInputLayout mobileLayout;
    public final TextInputLayout fullNameLayout;
    /**
     * Set by the subclass's setClickHandler and read when bindings execute. It is null until a
     * handler is given.
     */
    public View.OnClickListener mClickHandler;
    public RegistrationFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button submitButton
        , RadioButton genderRadioFemale
        , RadioButton genderRadioMale
        , RadioButton genderRadioOther
        , RadioGroup genderGroup
        , TextInputEditText birthDateInput
        , TextInputEditText emailInput
        , TextInputEditText mobileInput
        , TextInputEditText fullNameInput
        , TextInputLayout birthDateLayout
        , TextInputLayout emailLayout
        , TextInputLayout mobileLayout
        , TextInputLayout fullNameLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.genderGroup = genderGroup;
        this.birthDateInput = birthDateInput;
        this.emailInput = emailInput;
        this.mobileInput = mobileInput;
        this.fullNameInput = fullNameInput;
        this.birthDateLayout = birthDateLayout;
        this.emailLayout = emailLayout;
        this.mobileLayout = mobileLayout;
        this.fullNameLayout = fullNameLayout;
    }
    public abstract void setClickHandler(View.OnClickListener ClickHandler);
}
