/*
 * Handles the marker-click binder call. For code 1 it wraps the received marker and asks the
 * listener held by l whether it handled the click. It writes 1 to the reply for true and 0 for
 * false. Other codes return false.
 */
package c.e.a.a.h.h;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class k extends c.e.a.a.f.e.d_2 implements j {
  public k() {
    super("com.google.android.gms.maps.internal.IOnMarkerClickListener");
  }

  @Override
  public final boolean f(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    if (code != 1)
      return false;
    c.e.a.a.f.e.i_2 marker = c.e.a.a.f.e.j.h(data.readStrongBinder());
    boolean handled = ((c.e.a.a.h.l)this).b.k(new c.e.a.a.h.i.e_2(marker));
    reply.writeNoException();
    int unused = c.e.a.a.f.e.e_2.a;
    reply.writeInt(handled ? 1 : 0);
    return true;
  }
}
