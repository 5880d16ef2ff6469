/*
 * Marker type for the map-ready callback binder that i_2 implements.
 */
package c.e.a.a.h.h;

import android.os.IInterface;

public interface h_2 extends IInterface {
}
