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
    public final TextInputEditText nameInput;
    public final TextInputEditText mobileInput;
    public final TextInputEditText emailInput;
    public final TextInputEditText addressInput;
    public final TextInputLayout nameLayout;
    public final TextInputLayout mobileLayout;
    public final TextInputLayout emailLayout;
    public final TextInputLayout addressLayout;
    /**
     * Holds the last value passed to setClickHandler. The implementation reads it when binding.
     */
    public View.OnClickListener mClickHandler;
    /**
     * The three gender radio buttons are taken as parameters but not kept. Only genderGroup is
     * stored as a field.
     */
    public RegistrationFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button submitButton
        , RadioButton genderRadioFemale
        , RadioButton genderRadioMale
        , RadioButton genderRadioOther
        , RadioGroup genderGroup
        , TextInputEditText nameInput
        , TextInputEditText mobileInput
        , TextInputEditText emailInput
        , TextInputEditText addressInput
        , TextInputLayout nameLayout
        , TextInputLayout mobileLayout
        , TextInputLayout emailLayout
        , TextInputLayout addressLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.genderGroup = genderGroup;
        this.nameInput = nameInput;
        this.mobileInput = mobileInput;
        this.emailInput = emailInput;
        this.addressInput = addressInput;
        this.nameLayout = nameLayout;
        this.mobileLayout = mobileLayout;
        this.emailLayout = emailLayout;
        this.addressLayout = addressLayout;
    }
    public abstract void setClickHandler(View.OnClickListener ClickHandler);
}
