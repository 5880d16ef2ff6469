/*
 * Holds the views of a form: five text inputs, each inside its own input layout, plus a submit
 * button and a title. All of them are handed in once by a subclass constructor and kept final.
 * setClickHandler is left to the subclass, which can keep the handler in mClickHandler for its
 * binding pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base binding for a five-field form with a submit button and a title. Each input has a matching
 * layout. cityLayout is the only view marked nullable, so check it before use.
 */
public abstract class FormBinding extends ViewDataBinding {

    /**
     * Each parameter is stored in the field of the same role. The inputs and the layouts both come
     * in the same order: address, city, country, pincode, state. A caller that reorders arguments
     * of the same type swaps views without any compile error.
     */
    public FormBinding(Object _bindingComponent, View _root, int _localFieldCount, Button submitButton, TextInputEditText addressInput, TextInputEditText cityInput, TextInputEditText countryInput, TextInputEditText pincodeInput, TextInputEditText stateInput, TextInputLayout addressLayout, TextInputLayout cityLayout, TextInputLayout countryLayout, TextInputLayout pincodeLayout, TextInputLayout stateLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.countryInput = countryInput;
        this.pincodeInput = pincodeInput;
        this.stateInput = stateInput;
        this.addressLayout = addressLayout;
        this.cityLayout = cityLayout;
        this.countryLayout = countryLayout;
        this.pincodeLayout = pincodeLayout;
        this.stateLayout = stateLayout;
        this.titleText = titleText;
    }

    /**
     * Implemented by the subclass; the annotation permits null.
     */
    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);


    @NonNull
    public final Button submitButton;

    @NonNull
    public final TextInputEditText addressInput;

    @NonNull
    public final TextInputEditText cityInput;

    @NonNull
    public final TextInputEditText countryInput;

    @NonNull
    public final TextInputEditText pincodeInput;

    @NonNull
    public final TextInputEditText stateInput;

    @NonNull
    public final TextInputLayout addressLayout;

    @Nullable
    public final TextInputLayout cityLayout;

    @NonNull
    public final TextInputLayout countryLayout;

    @NonNull
    public final TextInputLayout pincodeLayout;

    @NonNull
    public final TextInputLayout stateLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Non-final and nullable, unlike every view reference here, so it is the only field in this
     * class that can change after construction.
     */
    @Nullable
    public View.OnClickListener mClickHandler;
}
