/*
 * Lists the two promotion kinds with their wire numbers. forNumber maps 0 and 1 back and returns
 * null otherwise.
 */
package unnamed;

@SuppressWarnings("all")
public enum PromotionType
{
    OFFER( 0), PRODUCT( 1);

    private final int value;

    static
    {
        new PromotionTypeMap();
    }

    public final int getNumber()
    {
        return value;
    }

    public static PromotionType forNumber(int f)
    {
        switch(f)
        {
        case 0: return OFFER;
        case 1: return PRODUCT;
        default: return null;
        }
    }

    private PromotionType(int i)
    {
        value = i;
    }
}
