/*
 * Remote delegate interface. A takes a wrapped object, GoogleMapOptions and a Bundle. J takes a
 * wrapped inflater, a wrapped container and saved state, and returns a wrapped result. B registers
 * the h_2 callback. The remaining methods take a Bundle or nothing.
 */
package c.e.a.a.h.h;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

public interface c_2 extends IInterface {
  void A(c.e.a.a.d.b_2 wrapper, GoogleMapOptions options, Bundle bundle) throws RemoteException;
  void A0(Bundle bundle) throws RemoteException;
  void B(h_2 callback) throws RemoteException;
  void F0(Bundle bundle) throws RemoteException;
  c.e.a.a.d.b_2 J(c.e.a.a.d.b_2 inflaterWrapper, c.e.a.a.d.b_2 containerWrapper, Bundle savedState) throws RemoteException;

  void e() throws RemoteException;
  void e0() throws RemoteException;
  void g() throws RemoteException;
  void h0() throws RemoteException;
  void i() throws RemoteException;
  void onLowMemory() throws RemoteException;
  void p() throws RemoteException;
}
