/*
 * Sets up static map factory delegates once per process. It looks up a creator, stores the result
 * of X() in c.e.a.a.b.a_2.d and the result of G0() in c.e.a.a.b.a_2.e, and then sets a, so that
 * later calls return 0 at once. If the lookup fails, it returns the error code instead of
 * throwing.
 */
package c.e.a.a.h;

import android.content.Context;
import android.os.RemoteException;

import app.maps.api.internal.r;
import app.maps.api.internal.u;
import c.e.a.a.h.i.i_2;

import java.util.Objects;

import javax.annotation.concurrent.GuardedBy;

public final class c_2 {
  @GuardedBy("MapsInitializer.class")
  public static boolean a;

  public static synchronized int a(Context context) {
    c.e.a.a.b.a_2.h(context, "Context is null");
    if (a)
      return 0;
    u creator;
    try {
      creator = r.a(context);
    } catch (c.e.a.a.c.f_2 e) {
      // report the error code of the failed lookup
      return e.b;
    }
    try {
      c.e.a.a.h.h.a_2 cameraUpdateFactoryDelegate = creator.X();
      Objects.requireNonNull(cameraUpdateFactoryDelegate, "null reference");
      c.e.a.a.b.a_2.d = cameraUpdateFactoryDelegate;
      c.e.a.a.f.e.f_2 delegate = creator.G0();
      // An existing e is kept, but d is overwritten on every run that gets this far.
      if (c.e.a.a.b.a_2.e == null) {
        Objects.requireNonNull(delegate, "null reference");
        c.e.a.a.b.a_2.e = delegate;
      } 
    } catch (RemoteException remoteException) {
      throw new i_2(remoteException);
    } 
    a = true;
    return 0;
  }
}
