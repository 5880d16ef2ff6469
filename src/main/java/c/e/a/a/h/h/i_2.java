/*
 * Handles the map-ready binder call. For code 1 it turns the received binder into a map delegate,
 * wraps it in c.e.a.a.h.b_2 and passes it to the u method of the callback held by c.e.a.a.h.k. A
 * null binder gives a null delegate, which the b_2 constructor rejects with a
 * NullPointerException. Other codes return false.
 */
package c.e.a.a.h.h;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class i_2 extends c.e.a.a.f.e.d_2 implements h_2 {
  public i_2() {
    super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
  }

  @Override
  public final boolean f(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    if (code != 1)
      return false;
    b_2 googleMapImpl;
    IBinder binder = data.readStrongBinder();
    if (binder == null) {
      googleMapImpl = null;
    } else {
      // use the local implementation when the binder lives in this process
      IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
      if (iInterface instanceof b_2) {
        googleMapImpl = (b_2)iInterface;
      } else {
        googleMapImpl = new w(binder);
      } 
    } 
    ((c.e.a.a.h.k)this).b.u(new c.e.a.a.h.b_2(googleMapImpl));
    reply.writeNoException();
    return true;
  }
}
