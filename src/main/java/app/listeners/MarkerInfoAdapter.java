/*
 * Supplies the map's marker info windows by inflating a custom layout that shows the marker's
 * title, while leaving the window frame to the map.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import com.draladex.R;
import com.draladex.commuter.activity.FullScreenStopsMapActivity;

public class MarkerInfoAdapter implements com.google.android.gms.maps.GoogleMap.InfoWindowAdapter {

    public final FullScreenStopsMapActivity activity;

    public MarkerInfoAdapter(final FullScreenStopsMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public View getInfoWindow(final com.google.android.gms.maps.model.Marker marker) {
        // Returning null makes the Maps API draw its default window frame and call getInfoContents
        // for the inside.
        return null;
    }

    @Override
    public View getInfoContents(final com.google.android.gms.maps.model.Marker marker) {
        // A new view is inflated, with no parent, on every call.
        final View v = this.activity.getLayoutInflater().inflate(R.layout.custom_infowindow, null);

        final TextView tv_name = (TextView) v.findViewById(R.id.tv_iamhere);
        // The text shown comes from the marker's getTitle() value.
        tv_name.setText(marker.getTitle());

        return v;
    }
}
