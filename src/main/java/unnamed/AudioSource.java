/*
 * Maps three audio sources to the numbers 0–2 and back, and forNumber returns null for any number
 * outside that range. The static block constructs a ContextTypeRegistrar when the enum is first
 * initialized.
 */
package unnamed;

public enum AudioSource {
    MUSIC(0),
    TV(1),
    USER_FACING(2);
    
    private final int number;

    static {
        new ContextTypeRegistrar();
    }

    public final int getNumber() {
        return this.number;
    }

    public static AudioSource forNumber(int value) {
        switch (value) {
            case 0:
                return MUSIC;
            case 1:
                return TV;
            case 2:
                return USER_FACING;
            default:
                return null;
        }
    }

    private AudioSource(int value) {
        this.number = value;
    }
}
