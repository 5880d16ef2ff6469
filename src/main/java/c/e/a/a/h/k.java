/*
 * Adapts a d_2 map-ready callback into the app.maps.api.internal.i_2 binder type.
 */
package c.e.a.a.h;

import app.maps.api.internal.i_2;

public final class k extends i_2 {
  public final d_2 b;

  public k(d_2 callback) {
    this.b = callback;
  }
}
