/*
 * Names the five request operations with wire numbers 0 to 4; getNumber gives the number that is
 * written out, and forNumber maps a read number back, returning null outside 0 to 4.
 */
package unnamed;

public enum ListOperation {
    GET_ALL_LISTS(0),
    GET_NAMED_LIST(1),
    ADD_ITEMS(2),
    REMOVE_ITEMS(3),
    GET_PRIVATE_LIST(4),
    ;

    public final int getNumber() { return value; }
    private final int value;

    public static ListOperation forNumber(int value) {
        switch (value) {
        case 0: return GET_ALL_LISTS;
        case 1: return GET_NAMED_LIST;
        case 2: return ADD_ITEMS;
        case 3: return REMOVE_ITEMS;
        case 4: return GET_PRIVATE_LIST;
        default: return null;
        }
    }
    private ListOperation(int value) {
        this.value = value;
    }

    static {
        new ListOperationPlaceholder();
    }
}
