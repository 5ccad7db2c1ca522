/*
 * Lists three entry kinds, each carrying a fixed int number. getNumber gives the number that Item2
 * writes, and forNumber maps a number back to its constant.
 */
package unnamed;

public enum ItemType2 {
    TEXT(0),
    LINK(1),
    SUBHEADER(2);

    private final int number;

    static {
        // Creates and discards an empty ItemTypeInit, which only causes that class to load.
        new ItemTypeInit();
    }


    public final int getNumber() {
        return this.number;
    }

    /**
     * Returns null for any value other than 0, 1 or 2; Item2 treats null as a value to drop.
     */
    public static ItemType2 forNumber(int value) {
        ItemType2 type;
        switch (value) {
            case 0:
                type = TEXT;
                break;
            case 1:
                type = LINK;
                break;
            case 2:
                type = SUBHEADER;
                break;
            default:
                type = null;
                break;
        }
        return type;
    }

    private ItemType2(int value) {
        this.number = value;
    }
}
