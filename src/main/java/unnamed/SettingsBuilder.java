/*
 * Accumulates the seven boolean settings with presence bits and produces Settings messages.
 * mergeFrom(Settings) copies only the fields present in its argument, and mergeFromStream parses
 * input through Settings.PARSER and merges the result, even a partial one after a parse error.
 * build creates a Settings through its builder constructor and copies all values and bits into it.
 * cloneBuilder and newBuilderForType copy a builder by building a message and merging it into a
 * fresh builder.
 */
package unnamed;

public final class SettingsBuilder extends
        AbstractBuilder implements MessageOrBuilder {

    /**
     * Same layout as Settings.bitField0_: 0x01 for option1 up to 0x40 for option7.
     */
    private int bitField0_;

    private boolean option1;
    private boolean option2;
    private boolean option3;
    private boolean option4;
    private boolean option5;
    private boolean option6;
    private boolean option7;

    static SettingsBuilder create() {
        return new SettingsBuilder();
    }

    @Override
    public  MessageLite mergeFrom(
            CodedInputStream input, ExtensionRegistry extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    public AbstractBuilder cloneBuilder() {
        // The copy keeps both values and presence, since build passes the bits on and mergeFrom
        // copies only present fields.
        return
                create().mergeFrom(build());
    }

    @Override
    public Object clone() {
        return cloneBuilder();
    }

    @Override
    public AbstractBuilder clear() {
        // Each value returns to false along with its bit, so the builder matches a newly created
        // one.
        super.clear();
        option1 = false;
        bitField0_ = (bitField0_ & ~0x00000001);
        option2 = false;
        bitField0_ = (bitField0_ & ~0x00000002);
        option3 = false;
        bitField0_ = (bitField0_ & ~0x00000004);
        option4 = false;
        bitField0_ = (bitField0_ & ~0x00000008);
        option5 = false;
        bitField0_ = (bitField0_ & ~0x00000010);
        option6 = false;
        bitField0_ = (bitField0_ & ~0x00000020);
        option7 = false;
        bitField0_ = (bitField0_ & ~0x00000040);
        return this;
    }

    @Override
    public  MessageLite newBuilderForType() {
        return create().mergeFrom(build());
    }

    public  MessageLite2 buildPartial() {
        return build();
    }

    private SettingsBuilder mergeFromStream(
            CodedInputStream input, ExtensionRegistry extensionRegistry) {
        Settings parsedMessage = null;
        try {
            parsedMessage =
                    (Settings) Settings.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (Throwable e) {
            // The parser does not declare its exceptions; keep what was parsed before a parse error
            if (e instanceof InvalidProtocolBufferException) {
                // The exception carries the message built so far, so fields read before the
                // failure are not lost.
                parsedMessage = (Settings) ((InvalidProtocolBufferException) e).getUnfinishedMessage();
            }
            // The error still propagates, but only after the finally block merges the partial
            // message.
            throw sneakyThrow(e);
        } finally {
            if (parsedMessage != null) {
                // Runs after success or a parse error; for any other throwable parsedMessage stays
                // null and the builder is unchanged.
                mergeFrom(parsedMessage);
            }
        }
        return this;
    }

    public SettingsBuilder mergeFrom(Settings other) {
        // The default instance has no bits set, so merging it would change nothing.
        if (other == Settings.getDefaultInstance()) {
            return this;
        }
        // Only present fields overwrite: merging a message with just option3 set to false sets bit
        // 0x04 and option3 and leaves the other fields alone.
        if (other.hasOption1()) {
            boolean value = other.getOption1();
            bitField0_ |= 0x00000001;
            option1 = value;
        }
        if (other.hasOption2()) {
            boolean value = other.getOption2();
            bitField0_ |= 0x00000002;
            option2 = value;
        }
        if (other.hasOption3()) {
            boolean value = other.getOption3();
            bitField0_ |= 0x00000004;
            option3 = value;
        }
        if (other.hasOption4()) {
            boolean value = other.getOption4();
            bitField0_ |= 0x00000008;
            option4 = value;
        }
        if (other.hasOption5()) {
            boolean value = other.getOption5();
            bitField0_ |= 0x00000010;
            option5 = value;
        }
        if (other.hasOption6()) {
            boolean value = other.getOption6();
            bitField0_ |= 0x00000020;
            option6 = value;
        }
        if (other.hasOption7()) {
            boolean value = other.getOption7();
            bitField0_ |= 0x00000040;
            option7 = value;
        }
        return this;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    public Settings build() {
        Settings result =
                new Settings(this);
        // Values change only together with their bits, so copying every value keeps absent fields
        // false in the result.
        int builderBitField = bitField0_;
        int resultBitField = 0;
        if (((builderBitField & 0x00000001) == 0x00000001)) {
            resultBitField |= 0x00000001;
        }
        result.option1 = option1;
        if (((builderBitField & 0x00000002) == 0x00000002)) {
            resultBitField |= 0x00000002;
        }
        result.option2 = option2;
        if (((builderBitField & 0x00000004) == 0x00000004)) {
            resultBitField |= 0x00000004;
        }
        result.option3 = option3;
        if (((builderBitField & 0x00000008) == 0x00000008)) {
            resultBitField |= 0x00000008;
        }
        result.option4 = option4;
        if (((builderBitField & 0x00000010) == 0x00000010)) {
            resultBitField |= 0x00000010;
        }
        result.option5 = option5;
        if (((builderBitField & 0x00000020) == 0x00000020)) {
            resultBitField |= 0x00000020;
        }
        result.option6 = option6;
        if (((builderBitField & 0x00000040) == 0x00000040)) {
            resultBitField |= 0x00000040;
        }
        result.option7 = option7;
        result.bitField0_ = resultBitField;
        return result;
    }

    SettingsBuilder() {
    }

    // Rethrows the given throwable without having to declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
