package unnamed;

/**
 * Each constant carries its numeric wire value, which getNumber returns and forNumber maps back.
 */
public enum ImageFormat2
{
    /**
     * {@code JPEG = 0;}
     */
    JPEG(0),
    /**
     * {@code PNG = 1;}
     */
    PNG(1),
    ;

    private final int number;

    public final int getNumber()
    {
        return number;
    }

    /**
     * @return The enum associated with the given numeric wire value.
     */
    public static ImageFormat2 forNumber(int value)
    {
        switch(value)
        {
            case 0: return JPEG;
            case 1: return PNG;
            // Any number other than 0 or 1 yields null, and callers must handle that case.
            default: return null;
        }
    }

    static
    {
        new ImageFormatHelper();
    }

    private ImageFormat2(int value)
    {
        this.number = value;
    }
}
