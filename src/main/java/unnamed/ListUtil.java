/*
 * Has no members; the private constructor stops any instance from being created.
 */
package unnamed;

public final class ListUtil {

    private ListUtil() {}
}
