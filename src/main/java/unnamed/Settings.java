/*
 * Holds seven optional boolean settings as an immutable message that is read from a
 * CodedInputStream and written to a CodedOutputStream. bitField0_ records which fields are
 * present, with bit 0x01 for option1 doubling up to 0x40 for option7, and the has methods, writeTo
 * and getSerializedSize consult only those bits. Parsing runs through PARSER into the stream
 * constructor, while SettingsBuilder.build fills an instance made by the builder constructor. A
 * shared default instance, with every field false and no bits set, is what builders skip when
 * merging.
 */
package unnamed;

import java.io.IOException;

public final class Settings
        extends GeneratedMessage
        implements MessageOrBuilder {
    /**
     * Field values; an absent field reads as false, so the value alone does not show presence.
     */
    boolean option1;
    boolean option2;
    boolean option3;
    boolean option4;
    boolean option5;
    boolean option6;
    boolean option7;
    /**
     * Presence bits; a set bit means the field was read or copied in, so an explicit false differs
     * from an absent field.
     */
    int bitField0_;

    /**
     * Stream decoding entry point, used by SettingsBuilder.mergeFromStream.
     */
    public static Parser PARSER =
            new SettingsParser();
    private static final Settings DEFAULT_INSTANCE = new Settings();

    static {
        // Sets every field to false; bitField0_ stays 0, so every has method on the default
        // instance returns false.
        DEFAULT_INSTANCE.initFields();
    }

    private Settings() {
        super((byte) 0);
    }


    Settings(CodedInputStream input, ExtensionRegistry extensionRegistry) {
        this(input, extensionRegistry,(byte) 0 );
    }
    private Settings(
            CodedInputStream input, ExtensionRegistry extensionRegistry, byte delegate) {
        this();
        // Defaults are set first, so fields missing from the input read as false.
        initFields();
        boolean done = false;
        try {
            try {
                while (!done) {
                    // Each tag is the field number times 8 plus wire type 0, so 8 through 56 match
                    // fields 1 to 7 as writeTo writes them; tag 0 ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                            case 8:
                                // The bit is set before the value is read, so a present false is
                                // still reported by hasOption1.
                                this.bitField0_ |= 0x00000001;
                                this.option1 = input.readBool();
                                break;
                                case 16:
                                    this.bitField0_ |= 0x00000002;
                                    this.option2 = input.readBool();
                                    break;
                                    case 24:
                                        this.bitField0_ |= 0x00000004;
                                        this.option3 = input.readBool();
                                        break;
                                        case 32:
                                            this.bitField0_ |= 0x00000008;
                                            this.option4 = input.readBool();
                                            break;
                                            case 40:
                                                this.bitField0_ |= 0x00000010;
                                                this.option5 = input.readBool();
                                                break;
                                                case 48:
                                                    this.bitField0_ |= 0x00000020;
                                                    this.option6 = input.readBool();
                                                    break;
                                                    case 56:
                                                        this.bitField0_ |= 0x00000040;
                                                        this.option7 = input.readBool();
                                                        break;
                                                        default:
                                                            // Any other tag goes to parseUnknownField; a false
                                                            // result ends parsing just as tag 0 does.
                                                            if (!parseUnknownField(
                                                                        input, tag)) {
                                                                done = true;
                                                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches this partly filled message so a caller can recover the fields read
                // before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O errors become the same exception type and carry this message too.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            }
        } catch (Throwable e) {
            // Parse errors leave this constructor without being declared
            throw sneakyThrow(e);
        }
    }

    public static Settings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * getOption1 alone can't tell an absent field from a false one; check this first.
     */
    public boolean hasOption1() {
        return (bitField0_ & 0x00000001) == 0x00000001;
    }

    public boolean getOption1() {
        return option1;
    }

    public boolean hasOption2() {
        return (bitField0_ & 0x00000002) == 0x00000002;
    }

    public boolean getOption2() {
        return option2;
    }

    public boolean hasOption3() {
        return (bitField0_ & 0x00000004) == 0x00000004;
    }

    public boolean getOption3() {
        return option3;
    }

    public boolean hasOption4() {
        return (bitField0_ & 0x00000008) == 0x00000008;
    }

    public boolean getOption4() {
        return option4;
    }

    public boolean hasOption5() {
        return (bitField0_ & 0x00000010) == 0x00000010;
    }

    public boolean getOption5() {
        return option5;
    }

    public boolean hasOption6() {
        return (bitField0_ & 0x00000020) == 0x00000020;
    }

    public boolean getOption6() {
        return option6;
    }

    public boolean hasOption7() {
        return (bitField0_ & 0x00000040) == 0x00000040;
    }

    public boolean getOption7() {
        return option7;
    }

    private void initFields() {
        option1 = false;
        option2 = false;
        option3 = false;
        option4 = false;
        option5 = false;
        option6 = false;
        option7 = false;
    }

    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        // No field is required, so the first call stores 1 and every call returns true.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws WriteException {
        // Fills the size cache before anything is written.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            // Field numbers 1 to 7 pair with bits 0x01 to 0x40; absent fields are not written at
            // all.
            output.writeBool(1, option1);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeBool(2, option2);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeBool(3, option3);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            output.writeBool(4, option4);
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            output.writeBool(5, option5);
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
            output.writeBool(6, option6);
        }
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
            output.writeBool(7, option7);
        }
    }

    /**
     * Holds -1 until the first call and is never reset, so fields must not change once the size is
     * cached.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // Sums only present fields; with no bits set the size is 0.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream.computeBoolSize(1, option1);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream.computeBoolSize(2, option2);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream.computeBoolSize(3, option3);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            size += CodedOutputStream.computeBoolSize(4, option4);
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
            size += CodedOutputStream.computeBoolSize(5, option5);
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
            size += CodedOutputStream.computeBoolSize(6, option6);
        }
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
            size += CodedOutputStream.computeBoolSize(7, option7);
        }
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }

    public static SettingsBuilder newBuilder(Settings prototype) {
        // Copies only the prototype's present fields; the default instance yields a builder with
        // nothing set.
        return SettingsBuilder.create().mergeFrom(prototype);
    }

    public SettingsBuilder toBuilder() {
        return SettingsBuilder.create().mergeFrom(this);
    }

    /**
     * Used by SettingsBuilder.build, which assigns every field and bitField0_ right after
     * construction.
     */
    Settings(AbstractBuilder builder) {
        this(builder, (byte) 0);
    }

    /**
     * Runs no initFields, so fields hold Java defaults until the builder assigns them.
     */
    private Settings(AbstractBuilder builder, byte delegate) {
    }

    // Rethrows the given throwable without having to declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is unchecked, so a checked exception passes through
        // undeclared; the return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

}
