/*
 * Wraps a c.e.a.a.h.h.b_2 map delegate and forwards each call to it. Any RemoteException is
 * rethrown as the unchecked i_2, so callers never handle checked exceptions. Returned delegates
 * come back wrapped: the marker from x0 in c.e.a.a.h.i.e_2, the result of B0 in e_2, and the
 * result of L in a g_2 that is cached in field b. The nested interfaces are callback types held by
 * the listener adapters in this package.
 */
package c.e.a.a.h;

import android.os.RemoteException;
import android.view.View;

import app.maps.api.internal.t;
import c.e.a.a.h.i.i_2;

import com.google.android.gms.maps.model.CameraPosition;

import java.util.Objects;

public final class b_2 {
  public final c.e.a.a.h.h.b_2 a;
  /**
   * Null until e() first succeeds; after that, every call to e() returns this same wrapper.
   */
  public c.e.a.a.h.g_2 b;

  public static final class g_2 extends t {
    public final a_2 b;

    public g_2(a_2 listener) {
      this.b = listener;
    }
  }

  public interface c_2 {
  }

  public interface a_2 {
  }

  public interface d_2 {
  }

  /**
   * Marker-click callback; l forwards the remote event here and replies with the result of k as
   * the handled flag.
   */
  public interface e_2 {
    boolean k(c.e.a.a.h.i.e_2 marker);
  }

  /**
   * Adapter that g() wraps in n; both methods receive the marker wrapper.
   */
  public interface b_3 {
    View a(c.e.a.a.h.i.e_2 marker);

    View b(c.e.a.a.h.i.e_2 marker);
  }

  public interface f_2 {
  }

  public b_2(c.e.a.a.h.h.b_2 delegate) {
    this.a = Objects.<c.e.a.a.h.h.b_2>requireNonNull(delegate, "null reference");
  }

  /**
   * Passes the delegate inside the update to v; f does the same through t.
   */
  public final void b(c.e.a.a.h.a_2 update) {
    try {
      this.a.v(update.a);
    } catch (RemoteException e) {
      throw new i_2(e);
    } 
  }

  public final void f(c.e.a.a.h.a_2 update) {
    try {
      this.a.t(update.a);
    } catch (RemoteException e) {
      throw new i_2(e);
    } 
  }

  /**
   * Returns null when x0 returns no marker; otherwise it wraps the marker.
   */
  public final c.e.a.a.h.i.e_2 a(c.e.a.a.h.i.f_2 options) {
    try {
      c.e.a.a.f.e.i_2 markerDelegate = this.a.x0(options);
      return (markerDelegate != null) ? new c.e.a.a.h.i.e_2(markerDelegate) : null;
    } catch (RemoteException e) {
      throw new i_2(e);
    } 
  }

  public final CameraPosition c() {
    try {
      return this.a.u();
    } catch (RemoteException e) {
      throw new i_2(e);
    } 
  }

  public final c.e.a.a.h.e_2 d() {
    try {
      return new c.e.a.a.h.e_2(this.a.B0());
    } catch (RemoteException e) {
      throw new i_2(e);
    } 
  }

  /**
   * A RemoteException from L leaves b null, so a later call tries again.
   */
  public final c.e.a.a.h.g_2 e() {
    try {
      c.e.a.a.h.g_2 uiSettings = this.b;
      if (uiSettings == null)
        this.b = new c.e.a.a.h.g_2(this.a.L());
      return this.b;
    } catch (RemoteException e) {
      throw new i_2(e);
    } 
  }

  /**
   * Wraps the adapter in n before handing it to T.
   */
  public final void g(b_3 adapter) {
    try {
      this.a.T(new n(adapter));
    } catch (RemoteException e) {
      throw new i_2(e);
    } 
  }

  /**
   * Returns the boolean result of D unchanged.
   */
  public final boolean h(c.e.a.a.h.i.d_2 style) {
    try {
      return this.a.D(style);
    } catch (RemoteException e) {
      throw new i_2(e);
    } 
  }

  public final void i(boolean enabled) {
    try {
      this.a.Q(enabled);
    } catch (RemoteException e) {
      throw new i_2(e);
    } 
  }
}
