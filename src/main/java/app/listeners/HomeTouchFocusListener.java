/*
 * Makes the quick-search field on HomeActivity focusable, including by touch, as soon as the view
 * is touched.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.draladex.commuter.activity.HomeActivity;

public class HomeTouchFocusListener implements View.OnTouchListener {
    public final HomeActivity activity;

    public HomeTouchFocusListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.edtQuickSearch.setFocusable(true);
        activity.edtQuickSearch.setFocusableInTouchMode(true);
        // Returning false leaves the touch event unconsumed, so the view still handles it normally
        // and can take focus right away.
        return false;
    }
}
