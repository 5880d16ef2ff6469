/*
 * Holds the listener that c.e.a.a.h.h.m casts and then uses.
 */
package c.e.a.a.h;

public final class o extends c.e.a.a.h.h.m {
  public final b_2.f_2 b;

  public o(b_2.f_2 listener) {
    this.b = listener;
  }
}
