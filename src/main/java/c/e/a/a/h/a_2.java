/*
 * Holds a non-null delegate that b_2 passes to the map's camera calls.
 */
package c.e.a.a.h;

import java.util.Objects;

public final class a_2 {
  public final c.e.a.a.d.b_2 a;

  public a_2(c.e.a.a.d.b_2 delegate) {
    this.a = Objects.<c.e.a.a.d.b_2>requireNonNull(delegate, "null reference");
  }
}
