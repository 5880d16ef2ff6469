package app.api;

import android.widget.EditText;
import android.widget.TextView;

import com.draladex.commuter.MyApplication;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;

import app.adapter.ErrorClearWatcher;
import app.util.SessionHelper;

/**
 * Request parameter maps, the chosen language code, and the binding adapters the layouts use.
 */
public class ParamMapFactory {

    /** A fresh, empty map for a JSON request body. */
    public static HashMap<String, Object> createParams() {
        return new HashMap<>();
    }

    /** A fresh, empty map for form fields. */
    public static HashMap<String, String> createStringParams() {
        return new HashMap<>();
    }

    /** The language the user chose ("en" when none), read from the app's preferences. */
    public static String getLanguageCode() {
        return SessionHelper.getLanguage(MyApplication.getInstance());
    }

    /** With true, typing in the layout's field clears the error shown on it. */
    public static void setEnabledState(TextInputLayout layout, boolean clearErrorOnChange) {
        EditText editText = layout.getEditText();
        if (editText != null) {
            editText.addTextChangedListener(new ErrorClearWatcher(clearErrorOnChange, layout));
        }
    }

    /** Sets the text only when there is one; a null leaves the view's text as it was. */
    public static void setTextIfNotNull(TextView view, String text) {
        if (text != null) {
            view.setText(text);
        }
    }
}
