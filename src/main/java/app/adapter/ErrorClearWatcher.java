package app.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Custom implementation of {@link TextWatcher} class for clearing any currently displayed error
 * when the user starts typing a custom value.
 */
public class ErrorClearWatcher implements TextWatcher {

    /**
     * When false, typing never hides an error that is already shown.
     */
    public final boolean clearErrorOnChange;

    public final TextInputLayout layout;

    public ErrorClearWatcher(boolean clearErrorOnChange, TextInputLayout layout) {
        this.clearErrorOnChange = clearErrorOnChange;
        this.layout = layout;
    }

    /*
     * (non-Javadoc)
     * @see android.text.TextWatcher#afterTextChanged(android.text.Editable)
     */
    @Override
    public void afterTextChanged(Editable s) {}

    /*
     * (non-Javadoc)
     * @see android.text.TextWatcher#beforeTextChanged(java.lang.CharSequence, int, int, int)
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    /*
     * (non-Javadoc)
     * @see android.text.TextWatcher#onTextChanged(java.lang.CharSequence, int, int, int)
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Disabling error mode hides the error text. The check makes every edit after the first
        // one do nothing until an error is enabled again.
        if(clearErrorOnChange && layout.isErrorEnabled()){
            layout.setErrorEnabled(false);
        }
    }
}
