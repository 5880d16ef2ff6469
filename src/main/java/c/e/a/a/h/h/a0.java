/*
 * Marker type for the camera-idle listener binder that b0 implements.
 */
package c.e.a.a.h.h;

import android.os.IInterface;

@FunctionalInterface
public interface a0 extends IInterface {
}
