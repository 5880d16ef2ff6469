/*
 * Value object that locates one row of a flattened expandable list by group index, child index,
 * flat index and row type. obtain takes an instance from a shared static pool when one is there,
 * resets it and fills in the given values, and creates a new one otherwise. equals and hashCode
 * both use all four fields.
 */
package app.expandable.model;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class ExpandableListPosition {

  /**
   * Static, so it is shared by every list; obtain synchronizes on this list before touching it.
   */
  public static ArrayList<ExpandableListPosition> pool = new ArrayList<ExpandableListPosition>(5);

  public int groupPos;
  public int childPos;
  public int flatListPos;
  public int type;

  public static ExpandableListPosition obtain(int type, int group, int child, int flatPos) {
    ExpandableListPosition elp;
    // reuse a pooled instance when one is available
    synchronized (pool) {
      if (pool.size() <= 0) {
        elp = new ExpandableListPosition();
      } else {
        elp = pool.remove(0);
        elp.groupPos = 0;
        elp.childPos = 0;
        elp.flatListPos = 0;
        elp.type = 0;
      }
    }
    // These fields are set outside the lock, which still holds because the instance has already
    // been removed from the pool and no other caller can receive it.
    elp.type = type;
    elp.groupPos = group;
    elp.childPos = child;
    elp.flatListPos = flatPos;
    return elp;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || ExpandableListPosition.class != o.getClass()) return false;

    ExpandableListPosition that = (ExpandableListPosition) o;

    if (groupPos != that.groupPos) return false;
    if (childPos != that.childPos) return false;
    if (flatListPos != that.flatListPos) return false;
    return type == that.type;
  }

  @Override
  public int hashCode() {
    // Uses the usual 31-multiplier combination over the same four fields that equals compares, so
    // equal positions get equal hashes.
    int result = groupPos;
    result = 31 * result + childPos;
    result = 31 * result + flatListPos;
    result = 31 * result + type;
    return result;
  }

  @NonNull
  @Override
  public String toString() {
    return "ExpandableListPosition{" +
        "groupPos=" + groupPos +
        ", childPos=" + childPos +
        ", flatListPos=" + flatListPos +
        ", type=" + type +
        '}';
  }
}
