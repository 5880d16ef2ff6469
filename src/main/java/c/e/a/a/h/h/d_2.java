/*
 * Remote delegate that converts between LatLng and wrapped points in both directions and also
 * exposes S; b_2.d() wraps it.
 */
package c.e.a.a.h.h;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public interface d_2 extends IInterface {
  c.e.a.a.h.i.j S() throws RemoteException;
  c.e.a.a.d.b_2 o(LatLng latLng) throws RemoteException;
  LatLng y(c.e.a.a.d.b_2 point) throws RemoteException;
}
