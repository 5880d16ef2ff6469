/*
 * Holds four fixed groups of integer attribute ids as shared public static arrays, each a constant
 * table that other code reads by its group name.
 */
package app.emergency;

public final class AttrGroups {

    public static final int[] toolbarAttrs = {
            2130969013,
            2130969022,
            2130969050,
            2130969051,
            2130969052
    };

    public static final int[] buttonAttrs = {
            2130968862,
            2130969075,
            2130969077,
            2130969080
    };

    public static final int[] iconAttrs = {
            2130968834
    };

    public static final int[] tabAttrs = {
            2130968610,
            2130968790,
            2130968791,
            2130969179
    };
}
