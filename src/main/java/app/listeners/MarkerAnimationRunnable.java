/*
 * Moves a map marker from start to target in steps over about 2000 ms. Each run computes the
 * elapsed uptime, maps it through the interpolator to a weight t, and places the marker at the
 * weighted mix of the two points. While t is below 1, it reposts itself on the handler every 16
 * ms. When t reaches 1, it sets the final visibility from hideAtEnd.
 */
package app.listeners;

import android.os.Handler;
import android.os.SystemClock;
import android.view.animation.Interpolator;

import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.maps.model.Marker;

public class MarkerAnimationRunnable implements Runnable {
    public final long startTime;
    public final Interpolator interpolator;
    public final LatLng target;
    public final LatLng start;
    public final Marker marker;
    public final Handler handler;
    public final boolean hideAtEnd;

    public MarkerAnimationRunnable(long startTime, Interpolator interpolator, LatLng target, LatLng start, Marker movingMarker, Handler handler, boolean hideAtEnd) {
        this.startTime = startTime;
        this.interpolator = interpolator;
        this.target = target;
        this.start = start;
        this.marker = movingMarker;
        this.handler = handler;
        this.hideAtEnd = hideAtEnd;
    }

    @Override
    public void run() {
        // startTime is in uptime milliseconds.
        long elapsed = SystemClock.uptimeMillis() - startTime;
        // Elapsed time is divided by 2000 ms before interpolation. For example, 500 ms elapsed
        // gives an input of 0.25, and 2400 ms gives 1.2.
        float t = interpolator.getInterpolation((float) elapsed / 2000.0F);
        // Weight t applies to target and 1 - t applies to start. For example, t = 0.25 gives 0.25
        // of target plus 0.75 of start.
        double lng = t * target.longitude + (1 - t) * start.longitude;
        double lat = t * target.latitude + (1 - t) * start.latitude;
        marker.setPosition(new LatLng(lat, lng));
        if (t < 1.0) {
            // The same instance is posted again, so all fields must remain valid for the whole
            // animation.
            handler.postDelayed(this, 16);
        } else {
            // The marker ends hidden when hideAtEnd is true and visible otherwise.
            if (hideAtEnd) {
                marker.setVisible(false);
            } else {
                marker.setVisible(true);
            }
        }
    }
}
