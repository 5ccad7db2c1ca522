/*
 * Mutable counterpart of FlagsMessage that keeps the same eight values and the same presence bits.
 * mergeFrom copies present fields from a message, and mergeFromStream parses a message and merges
 * it. buildPartial copies every value plus the set bits into a new message, and build adds the
 * isInitialized check. The copy methods build a snapshot and merge it into a fresh builder, so
 * only present fields carry over.
 */
package unnamed;

/**
 * message FlagsMessage {
 *      bool flag_one = 1;
 *      bool flag_two = 2;
 *      bool flag_three = 3;
 *      bool flag_four = 4;
 *      bool flag_five = 5;
 *      bool flag_six = 6;
 *      bool flag_seven = 7;
 *      bool flag_eight = 8 [default = true];
 * }
 */
public final class FlagsMessageBuilder extends AbstractBuilder implements MessageOrBuilder {
    /**
     * Bit n-1 marks field n as set, matching FlagsMessage.bits.
     */
    private int bits;
    private boolean flagOne;
    private boolean flagTwo;
    private boolean flagThree;
    private boolean flagFour;
    private boolean flagFive;
    private boolean flagSix;
    private boolean flagSeven;
    /**
     * Matches the message default of true for field 8.
     */
    private boolean flagEight = true;

    @Override
    public final MessageLite mergeFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) {
        return this.mergeFromStream(input, extensionRegistry);
    }

    @Override
    public final AbstractBuilder newBuilderForType() {
        return this.cloneBuilder();
    }

    @Override
    public final Object clone() {
        return this.cloneBuilder();
    }

    @Override
    public final AbstractBuilder clear() {
        // Each field goes back to its default and its bit is cleared. Each mask has a single zero
        // bit: 0xFFFFFFFE clears bit 0 for field 1, and 0xFFFFFF7F clears bit 7 for field 8.
        super.clear();
        this.flagOne = false;
        this.bits = (this.bits & 0xFFFFFFFE);
        this.flagTwo = false;
        this.bits = (this.bits & 0xFFFFFFFD);
        this.flagThree = false;
        this.bits = (this.bits & 0xFFFFFFFB);
        this.flagFour = false;
        this.bits = (this.bits & 0xFFFFFFF7);
        this.flagFive = false;
        this.bits = (this.bits & 0xFFFFFFEF);
        this.flagSix = false;
        this.bits = (this.bits & 0xFFFFFFDF);
        this.flagSeven = false;
        this.bits = (this.bits & 0xFFFFFFBF);
        // Field 8 resets to true, not false, matching its default.
        this.flagEight = true;
        this.bits = (this.bits & 0xFFFFFF7F);
        return this;
    }

    @Override
    public final MessageLite newBuilderInstance() {
        return this.cloneBuilder();
    }

    @Override
    public final MessageLite2 buildPartialMessage() {
        return this.buildPartial();
    }

    FlagsMessageBuilder() {

    }

    private FlagsMessageBuilder cloneBuilder() {
        // Because mergeFrom copies only present fields, the clone gets defaults for unset fields
        // and the same bits.
        return new FlagsMessageBuilder().mergeFrom(this.buildPartial());
    }

    public final FlagsMessage build() {
        FlagsMessage result = this.buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    public final FlagsMessage buildPartial() {
        FlagsMessage result = new FlagsMessage(this);
        // Values are copied whether set or not; only the bits say which ones count as present.
        // Example: bits 0x05 gives toBits 0x05, so the message reports flags one and three as
        // present.
        int toBits = 0;
        int from = this.bits;

        // The first check assigns instead of ORing because toBits is still 0.
        if ((from & 0x1) == 1)
            toBits = 1;
        result.flagOne = this.flagOne;
        if ((from & 0x2) == 2)
            toBits |= 0x2;
        result.flagTwo = this.flagTwo;
        if ((from & 0x4) == 4)
            toBits |= 0x4;
        result.flagThree = this.flagThree;
        if ((from & 0x8) == 8)
            toBits |= 0x8;
        result.flagFour = this.flagFour;
        if ((from & 0x10) == 16)
            toBits |= 0x10;
        result.flagFive = this.flagFive;
        if ((from & 0x20) == 32)
            toBits |= 0x20;
        result.flagSix = this.flagSix;
        if ((from & 0x40) == 64)
            toBits |= 0x40;
        result.flagSeven = this.flagSeven;
        if ((from & 0x80) == 128)
            toBits |= 0x80;
        result.flagEight = this.flagEight;
        // Bits are assigned last, after all values.
        result.bits = toBits;
        return result;
    }

    public final FlagsMessageBuilder mergeFrom(FlagsMessage other) {
        // The default instance is skipped by identity; any other message contributes only the
        // fields its has-methods report.
        if (other != FlagsMessage.getDefaultInstance()) {
            if (other.hasFlagOne()) {
                boolean value = other.getFlagOne();
                // Merging sets the builder's bit, so a merged false value is still present
                // afterwards.
                this.bits |= 1;
                this.flagOne = value;
            }
            if (other.hasFlagTwo()) {
                boolean value = other.getFlagTwo();
                this.bits |= 2;
                this.flagTwo = value;
            }
            if (other.hasFlagThree()) {
                boolean value = other.getFlagThree();
                this.bits |= 4;
                this.flagThree = value;
            }
            if (other.hasFlagFour()) {
                boolean value = other.getFlagFour();
                this.bits |= 8;
                this.flagFour = value;
            }
            if (other.hasFlagFive()) {
                boolean value = other.getFlagFive();
                this.bits |= 16;
                this.flagFive = value;
            }
            if (other.hasFlagSix()) {
                boolean value = other.getFlagSix();
                this.bits |= 32;
                this.flagSix = value;
            }
            if (other.hasFlagSeven()) {
                boolean value = other.getFlagSeven();
                this.bits |= 64;
                this.flagSeven = value;
            }
            if (other.hasFlagEight()) {
                boolean value = other.getFlagEight();
                this.bits |= 128;
                this.flagEight = value;
            }
        }
        return this;
    }

    @Override
    public final boolean isInitialized() {
        // No field is required, so build never fails this check.
        return true;
    }

    private FlagsMessageBuilder mergeFromStream(CodedInputStream input, ExtensionRegistry extensionRegistry) {
        try {
            FlagsMessage parsedMessage = null;
            try {
                parsedMessage = (FlagsMessage) FlagsMessage.parser.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // The unfinished message is taken from the exception, so the finally block merges
                // whatever was parsed before the exception is rethrown.
                parsedMessage = (FlagsMessage) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    this.mergeFrom(parsedMessage);
                }
            }
            return this;
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    // checked 예외를 선언 없이 그대로 던진다
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        // The cast is erased, so the original throwable is rethrown as is.
        throw (T) t;
    }

}
