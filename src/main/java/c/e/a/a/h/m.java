/*
 * Holds the listener that the handler in c.e.a.a.h.h.g_2 reads.
 */
package c.e.a.a.h;

public final class m extends c.e.a.a.h.h.g_2 {
  public final b_2.d_2 b;

  public m(b_2.d_2 listener) {
    this.b = listener;
  }
}
