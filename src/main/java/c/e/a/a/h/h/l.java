/*
 * Marker type for the my-location-button listener binder that m implements.
 */
package c.e.a.a.h.h;

import android.os.IInterface;

@FunctionalInterface
public interface l extends IInterface {
}
