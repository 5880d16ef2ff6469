/*
 * Holds, with no null check, the delegate that b_2.d() gets from B0.
 */
package c.e.a.a.h;

public final class e_2 {
  public final c.e.a.a.h.h.d_2 a;

  public e_2(c.e.a.a.h.h.d_2 delegate) {
    this.a = delegate;
  }
}
