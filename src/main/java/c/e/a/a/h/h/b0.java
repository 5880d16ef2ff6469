/*
 * Handles the camera-idle binder call. For code 1 it reads the camera target through the map
 * wrapper. When both the target and the current location of the activity exist, it shows or hides
 * the recenter button and text according to the distance between them. Other codes return false.
 */
package c.e.a.a.h.h;

import android.location.Location;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.draladex.commuter.activity.search_bus_stops_near_me.StopActivity;

public abstract class b0 extends c.e.a.a.f.e.d_2 implements a0 {
  public b0() {
    super("com.google.android.gms.maps.internal.IOnCameraIdleListener");
  }

  @Override
  public final boolean f(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    if (code != 1)
      return false;
    // Assumes this object is a p whose listener is a StopActivity.CameraIdleListener; any other
    // type throws ClassCastException.
    StopActivity.CameraIdleListener listener = (StopActivity.CameraIdleListener) ((c.e.a.a.h.p) this).b;
    LatLng target = listener.activity.googleMap.c().target;
    if (target != null) {
      Location currentLocation = listener.activity.currentLocation;
      if (currentLocation != null) {
        // distanceBetween writes the distance in metres to results[0]. For example, a target 1.5 m
        // away hides the views, and one 3 m away shows them.
        float[] results = new float[1];
        Location.distanceBetween(target.latitude, target.longitude, currentLocation.getLatitude(), listener.activity.currentLocation.getLongitude(), results);
        // hide the recenter views while the map is centred on the user's location
        if (results[0] < 2.0) {
          listener.activity.recenterButton.setVisibility(View.GONE);
          listener.activity.recenterText.setVisibility(View.GONE);
        } else {
          listener.activity.recenterText.setVisibility(View.VISIBLE);
          listener.activity.recenterButton.setVisibility(View.VISIBLE);
        }
      }
    }
    // The call is reported as handled even when the target or the location is null.
    reply.writeNoException();
    return true;
  }
}
