/*
 * Maps each category constant to a fixed wire number and back. forNumber returns null for any
 * number outside 0 to 6, and Itinerary relies on that null to drop unknown values.
 */
package unnamed;

public enum Category
{

    EAT(0),
    PLAY(1),
    SHOP(2),
    PAMPER(3),
    ALL(4),
    VOUCHER(5),
    SUGGESTED(6);

    private final int number;

    static 
    {
        // Runs once at class initialization, after every constant exists; the created object is
        // not stored in any field here.
        new CategoryValueMap();
    }

    public final int getNumber()
    {
        return number;
    }

    public static Category forNumber(int i)
    {
        switch (i)
        {
            default:
                return null;

            case 0: // '\0'
                return EAT;

            case 1: // '\001'
                return PLAY;

            case 2: // '\002'
                return SHOP;

            case 3: // '\003'
                return PAMPER;

            case 4: // '\004'
                return ALL;

            case 5: // '\005'
                return VOUCHER;

            case 6: // '\006'
                return SUGGESTED;
        }
    }

    Category(int number)
    {
        this.number = number;
    }
}
