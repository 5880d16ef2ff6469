/*
 * Holds the listener that the camera-idle handler in c.e.a.a.h.h.b0 casts.
 */
package c.e.a.a.h;

import app.maps.api.internal.b0;

public final class p extends b0 {
  public final b_2.c_2 b;

  public p(b_2.c_2 listener) {
    this.b = listener;
  }
}
