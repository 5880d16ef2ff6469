/*
 * Shows the show/hide toggle of a password field only while the field holds text, checked on every
 * text change.
 */
package app.util;

import android.text.Editable;
import android.text.TextWatcher;

import com.draladex.commuter.utils.ShowHidePasswordEditText;

public class PasswordWatcher implements TextWatcher {

    public final ShowHidePasswordEditText editText;

    public PasswordWatcher(ShowHidePasswordEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Runs on each edit, so clearing the field hides the toggle again at once.
        if (s.length() > 0) {
            editText.setToggleVisible(true);
        } else {
            editText.setToggleVisible(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
