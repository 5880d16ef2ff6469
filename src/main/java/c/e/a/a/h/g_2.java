/*
 * Wraps the settings delegate cached by b_2.e(). Each method forwards its boolean to W, N or w0
 * and rethrows RemoteException as the unchecked i_2.
 */
package c.e.a.a.h;

import android.os.RemoteException;

import c.e.a.a.h.i.i_2;

public final class g_2 {
  public final c.e.a.a.h.h.e_2 a;

  public g_2(c.e.a.a.h.h.e_2 delegate) {
    this.a = delegate;
  }

  public final void a(boolean enabled) {
    try {
      this.a.W(enabled);
    } catch (RemoteException e) {
      throw new i_2(e);
    } 
  }

  public final void b(boolean enabled) {
    try {
      this.a.N(enabled);
    } catch (RemoteException e) {
      throw new i_2(e);
    } 
  }

  public final void c(boolean enabled) {
    try {
      this.a.w0(enabled);
    } catch (RemoteException e) {
      throw new i_2(e);
    } 
  }
}
