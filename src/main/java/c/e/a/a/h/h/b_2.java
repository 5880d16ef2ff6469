/*
 * Remote map delegate that b_2 forwards to, covering camera moves, markers, settings, listeners,
 * style and map type. Each method may throw RemoteException. i_2 gets an instance from the
 * map-ready binder: it uses the local object when one exists, and otherwise wraps the binder in w.
 */
package c.e.a.a.h.h;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

public interface b_2 extends IInterface {
  d_2 B0() throws RemoteException;
  boolean D(c.e.a.a.h.i.d_2 style) throws RemoteException;
  c.e.a.a.f.e.l I(c.e.a.a.h.i.h_2 options) throws RemoteException;
  e_2 L() throws RemoteException;
  void Q(boolean enabled) throws RemoteException;
  void T(x adapter) throws RemoteException;
  void U(f_2 listener) throws RemoteException;
  void b0(j listener) throws RemoteException;
  void k(int mapType) throws RemoteException;
  void n0(l listener) throws RemoteException;
  void p0(c.e.a.a.d.b_2 update, int duration, s callback) throws RemoteException;
  void t(c.e.a.a.d.b_2 update) throws RemoteException;
  CameraPosition u() throws RemoteException;
  void v(c.e.a.a.d.b_2 update) throws RemoteException;
  c.e.a.a.f.e.i_2 x0(c.e.a.a.h.i.f_2 options) throws RemoteException;
  void z(a0 listener) throws RemoteException;
}
