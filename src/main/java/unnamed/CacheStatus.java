/*
 * Ranks how much of a product is cached; toContentValues stores the ordinal and isNewerThan
 * compares it, so fromValue must keep 0 to 3 in declaration order.
 */
package unnamed;

public enum CacheStatus {
    MISSING,
    RESULT,
    DETAILS,
    COMPLETE;

    public static CacheStatus fromValue(int value) {
        switch (value) {
            case 0:
                return MISSING;
            case 1:
                return RESULT;
            case 2:
                return DETAILS;
            case 3:
                return COMPLETE;
            default:
                // Values outside 0 to 3 return null rather than throwing.
                return null;
        }
    }
}
