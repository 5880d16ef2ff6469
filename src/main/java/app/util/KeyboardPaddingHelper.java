/*
 * Pads a content view at the bottom by the height the soft keyboard covers, re-measured on every
 * global layout of the window's decor view, with the listener registered by the constructor.
 */
package app.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardPaddingHelper {

    // Top-level window decor view.
    public View rootView;
    // View whose bottom padding adjusts for the keyboard.
    public View contentView;

    /**
     * Keyboard height is the screen height minus the bottom of the visible frame; a 2000-pixel
     * screen whose visible frame ends at 1200 gives 800 pixels of padding.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener =
            new ViewTreeObserver.OnGlobalLayoutListener() {
                public void onGlobalLayout() {
                    Rect r = new Rect();
                    rootView.getWindowVisibleDisplayFrame(r);
                    int screenHeight = rootView.getContext().getResources().getDisplayMetrics().heightPixels;
                    int keyboardHeight = screenHeight - r.bottom;

                    if (keyboardHeight != 0) {
                        // Padding is set only when it changes, because setPadding causes another
                        // layout pass and so another call here; the check ends that loop. Left,
                        // top and right padding are reset to zero.
                        if (contentView.getPaddingBottom() != keyboardHeight) {
                            contentView.setPadding(0, 0, 0, keyboardHeight);
                        }
                    } else {
                        if (contentView.getPaddingBottom() != 0) {
                            contentView.setPadding(0, 0, 0, 0);
                        }
                    }
                }
            };

    public KeyboardPaddingHelper(Activity activity, View contentView) {
        rootView = activity.getWindow().getDecorView();
        this.contentView = contentView;
        // Registered at once, so padding follows the keyboard from the next layout pass on.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }
}
