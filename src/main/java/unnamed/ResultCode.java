/*
 * Result codes, each bound to the number used on the wire; the numbers run 0, 1, 2, then 50 and
 * 51. forNumber maps a wire number back to its constant, and ImageResponse skips the status when
 * forNumber returns null.
 */
package unnamed;

public enum ResultCode
{
    /**
     * {@code SUCCESS = 0;}
     */
    SUCCESS(0),
    /**
     * {@code UNKNOWN_ERROR = 1;}
     */
    UNKNOWN_ERROR(1),
    /**
     * {@code INVALID_REQUEST = 2;}
     */
    INVALID_REQUEST(2),
    /**
     * {@code IMAGE_RETRIEVAL_ERROR = 50;}
     */
    IMAGE_RETRIEVAL_ERROR(50),
    /**
     * {@code IMAGE_RESIZE_ERROR = 51;}
     */
    IMAGE_RESIZE_ERROR(51),;

    private final int number;

    public final int getNumber()
    {
        return number;
    }

    /**
     * @return The enum associated with the given numeric wire value.
     */
    public static ResultCode forNumber(int value)
    {
        switch(value)
        {
            case 0:
                return SUCCESS;
            case 1:
                return UNKNOWN_ERROR;
            case 2:
                return INVALID_REQUEST;
            case 50:
                return IMAGE_RETRIEVAL_ERROR;
            case 51:
                return IMAGE_RESIZE_ERROR;
            default:
                // Numbers not listed, such as 3 or 49, give null rather than an exception.
                return null;
        }
    }

    static
    {
        // Loading the enum class also creates one ResultCodeHelper.
        new ResultCodeHelper();
    }

    private ResultCode(int value)
    {
        this.number = value;
    }
}
