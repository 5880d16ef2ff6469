/*
 * Stores the remarks edit text and its TextInputLayout for a subclass such as RemarksBinding,
 * which passes them in the order it casts them from its bindings array.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class RemarksBindingBase extends ViewDataBinding {
    public final TextInputEditText remarksInput;
    public final TextInputLayout remarksLayout;

    public RemarksBindingBase(Object bindingComponent, View root, int localFieldCount
        , TextInputEditText remarksInput
        , TextInputLayout remarksLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.remarksInput = remarksInput;
        this.remarksLayout = remarksLayout;
    }
}
