/*
 * Maps the four audio formats to the fixed wire numbers 0–3. forNumber is the reverse lookup and
 * returns null for any other number, which AudioConfig's parser treats as an absent field.
 */
package unnamed;

public enum AudioFormat {
    WAV(0),
    OGG(1),
    THREEGP(2),
    PROTO(3);
    
    private final int number;

    static {
        new AudioFormatRegistrar();
    }

    public final int getNumber() {
        return this.number;
    }

    public static AudioFormat forNumber(int value) {
        switch (value) {
            case 0:
                return WAV;
            case 1:
                return OGG;
            case 2:
                return THREEGP;
            case 3:
                return PROTO;
            default:
                return null;
        }
    }

    private AudioFormat(int value) {
        this.number = value;
    }
}
