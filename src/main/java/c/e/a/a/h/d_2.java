/*
 * Callback that receives the ready map wrapper, invoked through k.
 */
package c.e.a.a.h;

public interface d_2 {
  void u(b_2 map);
}
