/*
 * Holds the marker-click listener that the binder handler in k calls.
 */
package c.e.a.a.h;

public final class l extends c.e.a.a.h.h.k {
  public final b_2.e_2 b;

  public l(b_2.e_2 listener) {
    this.b = listener;
  }
}
