/*
 * Extends an AppCompat edit text into a password field whose end compound drawable serves as a
 * show/hide toggle. The constructor sets password input, attaches a PasswordWatcher given this
 * view, and starts with the toggle hidden. setToggleVisible replaces only the end drawable and
 * keeps the other three. onTouchEvent treats a finger lift over the end drawable as a tap on the
 * toggle, flips between visible and hidden password input, and puts the cursor back where it was.
 */
package com.draladex.commuter.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import app.util.PasswordWatcher;

/**
 * A password field with an eye at its end, shown while it holds text; tapping the eye shows or
 * hides the password.
 */
public class ShowHidePasswordEditText extends AppCompatEditText {

    private final Drawable toggle;
    private boolean passwordShown;

    public ShowHidePasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The eye icon comes from the platform's own drawables.
        toggle = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_view);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        addTextChangedListener(new PasswordWatcher(this));
        setToggleVisible(false);
    }

    /**
     * The relative drawable array runs start, top, end, bottom; only slot 2 is swapped, with
     * intrinsic bounds so the icon keeps its own size.
     */
    public void setToggleVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawablesRelative();
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], visible ? toggle : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Slot 2 is the end drawable; when it is hidden the whole touch goes to normal editing.
        // The hit area is the drawable's width measured in from the right edge inside the padding.
        Drawable end = getCompoundDrawablesRelative()[2];
        if (end != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - end.getBounds().width()) {
            passwordShown = !passwordShown;
            // Changing the input type can move the cursor, so the selection end is saved first and
            // restored afterwards; Math.max turns -1, meaning no selection, into position 0.
            int selection = getSelectionEnd();
            setInputType(InputType.TYPE_CLASS_TEXT | (passwordShown
                    ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
            setSelection(Math.max(0, selection));
            // Consuming the event keeps the tap on the icon from also moving the cursor or opening
            // text selection.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
