/*
 * Marker type for the info-window-click binder that g_2 implements.
 */
package c.e.a.a.h.h;

import android.os.IInterface;

@FunctionalInterface
public interface f_2 extends IInterface {}
