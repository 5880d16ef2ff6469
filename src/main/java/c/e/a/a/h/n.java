/*
 * Holds the b_3 adapter that b_2.g() wraps and passes to T.
 */
package c.e.a.a.h;

import app.maps.api.internal.y;

public final class n extends y {
  public final b_2.b_3 b;

  public n(b_2.b_3 adapter) {
    this.b = adapter;
  }
}
