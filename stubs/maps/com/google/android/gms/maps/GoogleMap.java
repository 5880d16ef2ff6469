// Stand-in for com.google.android.gms.maps.GoogleMap (play-services-maps): a map without tiles that keeps its markers,
// polylines, camera, listeners and info window; its view turns a tap on a marker, a tap on the shown info window and a
// drag into the listener calls the real map makes.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap implements Marker.Host {

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMyLocationButtonClickListener {
        boolean onMyLocationButtonClick();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final FrameLayout view;
    private final float density;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
    private InfoWindowAdapter infoWindowAdapter;
    private OnCameraIdleListener cameraIdleListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnMyLocationButtonClickListener myLocationButtonClickListener;
    private Marker infoWindowMarker;
    private View infoWindow;
    private boolean trafficEnabled;
    private int mapType = 1;
    private MapStyleOptions mapStyle;
    private final Runnable idle = new Runnable() {
        @Override
        public void run() {
            if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
        }
    };

    GoogleMap(Context context) {
        view = new MapView(context);
        density = context.getResources().getDisplayMetrics().density;
    }

    /** The map's view, shown by SupportMapFragment. */
    View getView() {
        return view;
    }

    /**
     * Nothing is drawn for the marker, unlike the library, which draws its icon.
     */
    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, this);
        markers.add(marker);
        return marker;
    }

    /**
     * The line is only kept, never drawn, unlike the library.
     */
    public final Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    public final void clear() {
        hideInfoWindow();
        markers.clear();
        polylines.clear();
    }

    public final CameraPosition getCameraPosition() {
        return camera;
    }

    /**
     * Ignores the camera's tilt and bearing, which the library's projection takes into account.
     */
    public final Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight(), density);
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    public final void moveCamera(CameraUpdate update) {
        if (update.bounds != null) {
            int width = view.getWidth() - 2 * update.padding, height = view.getHeight() - 2 * update.padding;
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0. Most likely, layout has not yet occurred for the map view.");
            }
            double west = Projection.unitX(update.bounds.southwest.longitude), east = Projection.unitX(update.bounds.northeast.longitude);
            if (east < west) east += 1;
            double north = Projection.unitY(update.bounds.northeast.latitude), south = Projection.unitY(update.bounds.southwest.latitude);
            double fit = Math.min(Math.max(width, 1) / Math.max(east - west, 1e-9), Math.max(height, 1) / Math.max(south - north, 1e-9));
            camera = new CameraPosition(Projection.fromUnit((west + east) / 2 % 1, (north + south) / 2),
                    zoom((float) (Math.log(fit / (256 * density)) / Math.log(2))), camera.tilt, camera.bearing);
        } else {
            camera = new CameraPosition(update.target, update.zoom != null ? zoom(update.zoom) : camera.zoom, camera.tilt, camera.bearing);
        }
        placeInfoWindow();
        handler.removeCallbacks(idle);
        handler.post(idle);
    }

    private static float zoom(float zoom) {
        return Math.max(2, Math.min(21, zoom));
    }

    /** Moves at once; the callback hears onFinish on the main thread. */
    public final void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /**
     * durationMs is ignored and the move is instant, unlike the library, which animates over that
     * many milliseconds.
     */
    public final void animateCamera(CameraUpdate update, int durationMs, final CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onFinish();
                }
            });
        }
    }

    public final void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    /**
     * Always returns true and never reads the JSON, unlike the library, which returns false when
     * the style cannot be parsed.
     */
    public final boolean setMapStyle(MapStyleOptions style) {
        mapStyle = style;
        return true;
    }

    /**
     * The map type here and traffic below are only stored; nothing on screen changes, unlike the
     * library.
     */
    public final void setMapType(int type) {
        mapType = type;
    }

    public final void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public final void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public final void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** Kept only: the button shows with the my-location layer, which the app never turns on. */
    public final void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
        myLocationButtonClickListener = listener;
    }

    @Override
    public void remove(Marker marker) {
        markers.remove(marker);
        if (marker == infoWindowMarker) hideInfoWindow();
    }

    /** As the real map: the adapter's window, else its contents in a frame, else title and snippet. */
    @Override
    public void showInfoWindow(final Marker marker) {
        hideInfoWindow();
        View content = infoWindowAdapter != null ? infoWindowAdapter.getInfoWindow(marker) : null;
        FrameLayout window = new FrameLayout(view.getContext()) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent event) {
                return true; // the real window is a picture: a tap anywhere on it is one click
            }
        };
        if (content == null) {
            content = infoWindowAdapter != null ? infoWindowAdapter.getInfoContents(marker) : null;
            if (content == null) {
                if (marker.getTitle() == null) return;
                TextView text = new TextView(view.getContext());
                text.setText(marker.getSnippet() == null ? marker.getTitle() : marker.getTitle() + "\n" + marker.getSnippet());
                content = text;
            }
            window.setBackgroundColor(Color.WHITE);
            window.setPadding(16, 16, 16, 16);
        }
        window.addView(content);
        window.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (infoWindowClickListener != null) infoWindowClickListener.onInfoWindowClick(marker);
            }
        });
        view.addView(window, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        infoWindowMarker = marker;
        infoWindow = window;
        placeInfoWindow();
    }

    private void hideInfoWindow() {
        if (infoWindow != null) view.removeView(infoWindow);
        infoWindow = null;
        infoWindowMarker = null;
    }

    private void placeInfoWindow() {
        if (infoWindow == null) return;
        infoWindow.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        Point anchor = getProjection().toScreenLocation(infoWindowMarker.getPosition());
        infoWindow.setX(anchor.x - infoWindow.getMeasuredWidth() / 2f);
        infoWindow.setY(anchor.y - 48 * density - infoWindow.getMeasuredHeight());
    }

    /** A tap on a marker (its 48dp icon box above the position), a tap elsewhere, or a drag that pans the camera. */
    private final class MapView extends FrameLayout {
        private float downX, downY, lastX, lastY;
        private boolean dragging;

        MapView(Context context) {
            super(context);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Only one-finger taps and pans are handled; pinch, double-tap zoom and fling do
            // nothing here, unlike the library's gestures.
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = lastX = event.getX();
                    downY = lastY = event.getY();
                    dragging = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    dragging |= Math.hypot(event.getX() - downX, event.getY() - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
                    if (dragging) {
                        LatLng target = getProjection().fromScreenLocation(new Point(Math.round(getWidth() / 2f - event.getX() + lastX), Math.round(getHeight() / 2f - event.getY() + lastY)));
                        camera = new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing);
                        placeInfoWindow();
                        lastX = event.getX();
                        lastY = event.getY();
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    if (dragging) {
                        handler.post(idle);
                    } else {
                        tap(event.getX(), event.getY());
                    }
                    return true;
                default:
                    return true;
            }
        }

        private void tap(float x, float y) {
            Projection projection = getProjection();
            for (int i = markers.size() - 1; i >= 0; i--) {
                Marker marker = markers.get(i);
                Point p = projection.toScreenLocation(marker.getPosition());
                if (marker.isVisible() && Math.abs(x - p.x) <= 24 * density && y <= p.y && y >= p.y - 48 * density) {
                    if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
                        marker.showInfoWindow();
                        animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
                    }
                    return;
                }
            }
            hideInfoWindow();
        }
    }
}
