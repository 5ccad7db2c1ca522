/*
 * Pairs each platform constant with an integer code and maps codes back to constants.
 */
package unnamed;

public enum Platform2 {
    ANDROID(0),
    IOS(1),
    ;

    public final int getCode() {
        return code;
    }

    public static Platform2 fromCode(int code) {
        Platform2 result = null;
        // Any code other than 0 or 1 yields null, so callers must check the result.
        switch (code) {
            case 0:
                result = ANDROID;
                break;
            case 1:
                result = IOS;
                break;
        }
        return result;
    }

    static {
        new PlatformInitializer();
    }

    private final int code;

    Platform2(int code) {
        this.code = code;
    }
}
