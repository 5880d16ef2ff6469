/*
 * Abstract data-binding base for a form that adds a card. The constructor keeps a submit button,
 * four text inputs and two input layouts in public final fields. The click listener, input text
 * and title are held as variables, and subclasses implement their setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AddCardFormBinding extends ViewDataBinding {
    public final Button submitButton;
    public final TextInputEditText nameEdit;
    public final TextInputEditText numberEdit;
    public final TextInputEditText emailEdit;
    public final TextInputEditText addressEdit;
    public final TextInputLayout nameLayout;
    public final TextInputLayout numberLayout;
    public View.OnClickListener mClickListener;
    public String mInputText;
    public String mTitle;
    /**
     * Passes the binding component, root view and local field count straight to ViewDataBinding.
     * The views arrive already resolved, so each one is only assigned here and never looked up.
     */
    public AddCardFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 Button submitButton, TextInputEditText nameEdit, TextInputEditText
                                         numberEdit, TextInputEditText emailEdit, TextInputEditText
                                         addressEdit, TextInputLayout nameLayout,
                                 TextInputLayout numberLayout, TextInputLayout til_add_card_email) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.nameEdit = nameEdit;
        this.numberEdit = numberEdit;
        this.emailEdit = emailEdit;
        this.addressEdit = addressEdit;
        this.nameLayout = nameLayout;
        this.numberLayout = numberLayout;
    }

    public abstract void setClickListener(View.OnClickListener ClickListener);

    public abstract void setTitle(String Title);
}
