/*
 * Status codes for a ProcessResponse, mapping each constant to its number and back; forNumber
 * returns null for any other number.
 */
package unnamed;

public enum ResponseStatus {
    COMPLETE(0),
    INVALID_REQUEST(1),
    ;
    
    private final int code;
    
    static {
        new EnumInitHelper();
    }
    
    public final int getNumber() {
        return code;
    }
    
    public static ResponseStatus forNumber(int code) {
        switch (code) {
            case 0: return COMPLETE;
            case 1: return INVALID_REQUEST;
            default: return null;
        }
    }
    
    private ResponseStatus(int code) {
        this.code = code;
    }
}
