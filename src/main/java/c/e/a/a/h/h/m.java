/*
 * Handles the my-location-button binder call. For code 1, when the activity has a current
 * location, it checks the latitude. If the latitude is nonzero, it sets locationState to 1,
 * updates the address, handles and saves the location, fetches nearby stops, and moves the camera.
 * A zero latitude shows a toast, and a null location does nothing. Every code-1 call replies 0,
 * meaning not handled.
 */
package c.e.a.a.h.h;

import android.os.Parcel;
import android.os.RemoteException;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.draladex.commuter.activity.search_bus_stops_near_me.StopActivity;

public abstract class m extends c.e.a.a.f.e.d_2 implements l {
    public m() {
        super("com.google.android.gms.maps.internal.IOnMyLocationButtonClickListener");
    }

    @Override
    public final boolean f(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1)
            return false;
        StopActivity.MyLocationButtonClickListener listener = (StopActivity.MyLocationButtonClickListener) ((c.e.a.a.h.o) this).b;
        if (listener.activity.currentLocation != null) {
            // a latitude of exactly 0.0 means no fix has been received yet
            if (!("" + listener.activity.currentLocation.getLatitude()).equalsIgnoreCase("0.0")) {
                StopActivity activity = listener.activity;
                activity.locationState = 1;
                activity.updateAddress(activity.currentLocation);
                StopActivity activity1 = listener.activity;
                activity1.handleLocation(activity1.currentLocation);
                StopActivity activity2 = listener.activity;
                activity2.savePinLocation(activity2.currentLocation);
                StopActivity activity3 = listener.activity;
                // Both coordinates are sent as default double strings; for example, 12.5 becomes
                // "12.5".
                activity3.fetchNearbyStops(String.valueOf(activity3.currentLocation.getLatitude()), String.valueOf(listener.activity.currentLocation.getLongitude()));
                StopActivity activity4 = listener.activity;
                // The camera move uses lastLocation rather than currentLocation, passing it with
                // 14.0F to z and the result to the f method of the map.
                activity4.googleMap.f(c.e.a.a.b.a_2.z(new LatLng(activity4.lastLocation.getLatitude(), listener.activity.lastLocation.getLongitude()), 14.0F));
            } else {
                Toast.makeText(listener.activity.context, "Location not found.", Toast.LENGTH_SHORT).show();
            }
        }
        reply.writeNoException();
        int unused = c.e.a.a.f.e.e_2.a;
        // Writing 0 tells the caller the click was not handled.
        boolean handled = false;
        reply.writeInt(handled ? 1 : 0);
        return true;
    }
}
