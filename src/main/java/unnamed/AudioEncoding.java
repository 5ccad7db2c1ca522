/*
 * Maps the four audio encodings to the fixed wire numbers 0–3. forNumber is the reverse lookup and
 * returns null for any other number, which AudioConfig's parser treats as an absent field.
 */
package unnamed;

public enum AudioEncoding {
    PCM(0),
    VORBIS(1),
    AMR(2),
    FINGERPRINT(3);
    
    private final int number;

    static {
        new AudioEncodingRegistrar();
    }

    public final int getNumber() {
        return this.number;
    }

    public static AudioEncoding forNumber(int value) {
        switch (value) {
            case 0:
                return PCM;
            case 1:
                return VORBIS;
            case 2:
                return AMR;
            case 3:
                return FINGERPRINT;
            default:
                return null;
        }
    }

    private AudioEncoding(int value) {
        this.number = value;
    }
}
