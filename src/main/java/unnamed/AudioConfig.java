/*
 * Holds an audio setting made of a format and an encoding, each with its own has-bit in bitField,
 * and converts it to and from a tagged binary stream. The private stream constructor reads tags
 * until it gets 0 or until the inherited a(input, tag) returns false, and AudioConfigParser
 * reaches that constructor through PARSER. Writing through a(lY) and sizing through i() emit only
 * fields whose bit is set. i() caches its total in memoizedSerializedSize, so fields must not
 * change after the first size call. Unset fields read as WAV and PCM.
 */
package unnamed;

import java.io.IOException;

public final class AudioConfig extends mb implements ml {
    public static mm PARSER = new AudioConfigParser();
    /**
     * The default instance has bitField 0, so both has methods return false on it, while the
     * getters still return WAV and PCM from initFields.
     */
    private static final AudioConfig DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new AudioConfig();
        DEFAULT_INSTANCE.initFields();
    }

    int bitField;
    AudioEncoding encoding;
    AudioFormat format;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    AudioConfig(lX input, ma extensionRegistry) {
        this(input, extensionRegistry, (byte) 0);
    }

    AudioConfig(mc builder) {
        this(builder, (byte) 0);
    }

    private AudioConfig(mc builder, byte b) {
    }

    private AudioConfig() {
        super((byte) 0);
    }

    public static AudioConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private AudioConfig(lX input, ma extensionRegistry, byte b) {
        super((byte) 0);
        try {
            boolean done = false;
            // Defaults are set before reading, so a field missing from the stream reads as WAV or
            // PCM rather than null.
            initFields();
            while (!done) {
                try {
                    try {
                        int tag = input.a();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tags follow the protobuf wire encoding: 8 is field 1 as a varint
                            // (1<<3|0), and 16 is field 2 as a varint (2<<3|0).
                            case 8:
                                AudioFormat value = AudioFormat.forNumber(input.k());
                                // A number outside 0–3 makes forNumber return null. The value is
                                // then dropped, leaving the default in place and the has-bit
                                // clear.
                                if (value != null) {
                                    this.bitField |= 1;
                                    this.format = value;
                                    break;
                                }
                                break;
                            case 16:
                                AudioEncoding value2 = AudioEncoding.forNumber(input.k());
                                if (value2 != null) {
                                    this.bitField |= 2;
                                    this.encoding = value2;
                                    break;
                                }
                                break;
                            default:
                                // Any other tag goes to the inherited a(input, tag), and a false
                                // result stops reading just as tag 0 does.
                                if (!a(input, tag)) {
                                    done = true;
                                    break;
                                }
                                break;
                        }
                    } catch (me e) {
                        // The partly filled message is attached to the exception so a builder can
                        // merge what was read before the failure. An IOException is wrapped in me
                        // and gets the same attachment.
                        throw e.a(this);
                    } catch (IOException e2) {
                        throw new me(e2.getMessage()).a(this);
                    }
                } catch (Throwable th) {
                    throw th;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final boolean hasFormat() {
        return (this.bitField & 1) == 1;
    }

    public final AudioFormat getFormat() {
        return this.format;
    }

    public final boolean hasEncoding() {
        return (this.bitField & 2) == 2;
    }

    public final AudioEncoding getEncoding() {
        return this.encoding;
    }

    private void initFields() {
        this.format = AudioFormat.WAV;
        this.encoding = AudioEncoding.PCM;
    }

    @Override
    public final boolean h() {
        // The value -1 means not yet checked. There are no required fields, so the first call
        // stores 1 and every call returns true.
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public final void a(lY output) throws lZ {
        // Computes and caches the size before any field is written.
        i();
        if ((this.bitField & 1) == 1) {
            output.c(1, this.format.getNumber());
        }
        if ((this.bitField & 2) == 2) {
            output.c(2, this.encoding.getNumber());
        }
    }

    @Override
    public final int i() {
        // The value -1 marks a size not yet computed. A message with neither bit set computes and
        // caches 0.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField & 1) == 1) {
            size = lY.f(1, this.format.getNumber()) + 0;
        }
        if ((this.bitField & 2) == 2) {
            size += lY.f(2, this.encoding.getNumber());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }

    public static FormatBuilder newBuilder() {
        return new FormatBuilder();
    }

    /**
     * Only the fields the prototype has set are copied into the fresh FormatBuilder.
     */
    public static FormatBuilder newBuilder(AudioConfig prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public final FormatBuilder toBuilder() {
        return newBuilder().mergeFrom(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
