package app.adapter;

import b.m.a.j;
import b.m.a.s;

/**
 * Pager adapter with a fixed page count.
 */
public class PassPagerAdapter extends s {
  public int count;

  public PassPagerAdapter(j fm, int count) {
    super(fm);
    // The page count is fixed by the caller when constructed, and nothing here adjusts it.
    this.count = count;
  }

  @Override
  public int c() {
    return this.count;
  }
}
