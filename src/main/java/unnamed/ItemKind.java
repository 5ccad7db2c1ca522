/*
 * Maps the four item kinds to and from their wire numbers 1 to 4; forNumber returns null for any
 * other number, so callers must check its result.
 */
package unnamed;

public enum ItemKind {
    DATE(1),
    NUMBER(2),
    TEXT(3),
    ENUM(4);

    private final int number;

    static {
        new KindHolder();
    }

    public final int getNumber() {
        return this.number;
    }

    public static ItemKind forNumber(int i) {
        switch (i) {
            case 1:
                return DATE;
            case 2:
                return NUMBER;
            case 3:
                return TEXT;
            case 4:
                return ENUM;
            default:
                return null;
        }
    }

    ItemKind(int i) {
        this.number = i;
    }
}
