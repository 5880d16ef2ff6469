/*
 * Marker type for the marker-click listener binder that k implements.
 */
package c.e.a.a.h.h;

import android.os.IInterface;

@FunctionalInterface
public interface j extends IInterface {}
