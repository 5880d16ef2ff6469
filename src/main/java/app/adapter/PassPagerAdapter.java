/*
 * Supplies a fragment state pager whose page count is the number given to the constructor, which
 * getCount returns.
 */
package app.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Pager adapter with a fixed page count.
 */
public class PassPagerAdapter extends FragmentStatePagerAdapter {
  public int count;

  public PassPagerAdapter(FragmentManager fm, int count) {
    super(fm);
    this.count = count;
  }

  @Override
  public int getCount() {
    return this.count;
  }
}
