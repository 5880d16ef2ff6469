// Stand-in for com.google.android.gms.maps.UiSettings (play-services-maps): the map's control switches.
package com.google.android.gms.maps;

/**
 * Only stored; no controls are drawn here.
 */
public final class UiSettings {
    private boolean compassEnabled = true, myLocationButtonEnabled = true, zoomControlsEnabled;

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
