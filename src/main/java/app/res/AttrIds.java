/*
 * Holds one fixed table of attribute resource ids as a shared static array.
 */
package app.res;

/**
 * Attribute resource ids.
 */
public final class AttrIds {
    public static final int[] attrs = {
            2130968619,
            2130968620,
            2130968729,
            2130968806,
            2130969016
    };
}
