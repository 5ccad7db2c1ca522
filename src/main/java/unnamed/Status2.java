/*
 * Login outcome codes, 1 for success and 2 for failure, with a lookup from code back to constant.
 */
package unnamed;

public enum Status2 {
    LOGIN_SUCCESS(1),
    LOGIN_FAILED(2),
    ;

    public final int getCode() {
        return code;
    }

    public static Status2 fromCode(int code) {
        Status2 result = null;
        // Any other code yields null, which StatusResponse5 parsing uses to drop unknown values.
        switch (code) {
            case 1:
                result = LOGIN_SUCCESS;
                break;
            case 2:
                result = LOGIN_FAILED;
                break;
        }
        return result;
    }

    static {
        new StatusInitializer();
    }

    private final int code;

    private Status2(int code) {
        this.code = code;
    }
}
