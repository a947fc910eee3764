/*
 * Holds four constant int arrays of attribute ids, with 2, 5, 19 and 14 entries. Within each array
 * the values are consecutive and ascending, so a value's position matches its order.
 */
package unnamed;

public final class StyleableIds {
    public static final int[] stateAttrs = {2130771968, 2130771969};
    public static final int[] ratingAttrs = {2130772003, 2130772004, 2130772005, 2130772006, 2130772007};
    public static final int[] itemAttrs = {2130771984, 2130771985, 2130771986, 2130771987, 2130771988, 2130771989, 2130771990,
            2130771991, 2130771992, 2130771993, 2130771994, 2130771995, 2130771996, 2130771997, 2130771998, 2130771999,
            2130772000, 2130772001, 2130772002};
    public static final int[] iconAttrs = {2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976,
            2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983};
}
