/*
 * Remote settings delegate with three boolean setters, which g_2 forwards to.
 */
package c.e.a.a.h.h;

import android.os.IInterface;
import android.os.RemoteException;

public interface e_2 extends IInterface {
  void N(boolean enabled) throws RemoteException;
  void W(boolean enabled) throws RemoteException;
  void w0(boolean enabled) throws RemoteException;
}
