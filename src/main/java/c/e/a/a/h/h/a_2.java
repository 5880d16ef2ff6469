/*
 * Remote factory that builds camera update delegates from a point, a point with zoom, or bounds
 * with padding. c_2 stores an instance of it after setup.
 */
package c.e.a.a.h.h;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public interface a_2 extends IInterface {
  c.e.a.a.d.b_2 I0(LatLng latLng) throws RemoteException;
  c.e.a.a.d.b_2 a0(LatLng latLng, float zoom) throws RemoteException;

  c.e.a.a.d.b_2 s(LatLngBounds bounds, int padding) throws RemoteException;
}
