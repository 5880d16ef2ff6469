/*
 * Watches raw touches on the map before its children see them: a press hides the hosting
 * StopActivity's overlay view, and a release more than 200 ms later shows it again. Every event is
 * still passed on to the children unchanged.
 */
package app.util;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.draladex.commuter.activity.search_bus_stops_near_me.StopActivity;

public class MapTouchLayout extends FrameLayout {

    public long lastDownTime = 0;

    public interface MapInteractionListener {

    }

    public MapInteractionListener listener;

    /**
     * The context must be a StopActivity; otherwise the cast failure is rethrown with the context
     * named in the message.
     */
    public MapTouchLayout(Context context) {
        super(context);
        //check if the activity correctly implements the listener
        try {
            listener = (StopActivity) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement UpdateMapAfterUserInterection");
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Uses the uptime clock, so changes to the device wall clock cannot skew the press
                // duration.
                lastDownTime = SystemClock.uptimeMillis();
                System.out.println("=MMK=onTouchMap===");
                ((StopActivity) listener).overlayView.setVisibility(GONE);
                break;

            case MotionEvent.ACTION_UP:
                long eventUpTime = SystemClock.uptimeMillis();
                // A tap of 200 ms or less leaves the overlay hidden; only a longer press or drag
                // shows it again on release.
                if (eventUpTime - lastDownTime > 200) {
                    System.out.println("=MMK=onUpdateMapAfterUserInterection===");
                    ((StopActivity) listener).overlayView.setVisibility(VISIBLE);
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            default:
                break;
        }
        // Always forwards, so the map still receives every gesture.
        return super.dispatchTouchEvent(event);
    }

}
