/*
 * Lists three build outcomes with fixed numbers 0, 1 and 2, which BuildReport writes on the wire.
 * forNumber maps a number back to its constant and returns null for any other number, and the
 * parser then treats the status as absent. Loading the enum also constructs a BuildStatusValueMap.
 */
package unnamed;

public enum BuildStatus {
    ERROR(0),
    UP_TO_DATE(1),
    SUCCESS(2),
    
    ;

    static {
        new BuildStatusValueMap();
    }


    public final int getNumber() {
        return value;
    }


    public static BuildStatus forNumber(int number) {
        BuildStatus result;
        
        switch (number) {
            case 0:
                result = ERROR;
                break;
                
            case 1:
                result = UP_TO_DATE;
                break;
                
            case 2:
                result = SUCCESS;
                break;
                
            default:
                result = null;
                break;
        }
        
        return result;
    }
    
//-------------------------------------
    private final int value;

    BuildStatus(int number) {
        this.value = number;
    }
}
