/*
 * Lists the two visibilities with wire numbers 0 for PRIVATE_LIST and 1 for PUBLIC_LIST; forNumber
 * returns null for any other number.
 */
package unnamed;

public enum ListVisibility {
    PRIVATE_LIST(0),
    PUBLIC_LIST(1),
    ;

    public final int getNumber() { return value; }
    private final int value;

    public static ListVisibility forNumber(int value) {
        switch (value) {
        case 0: return PRIVATE_LIST;
        case 1: return PUBLIC_LIST;
        default: return null;
        }
    }
    private ListVisibility(int value) {
        this.value = value;
    }

    static {
        new ListVisibilityPlaceholder();
    }
}
