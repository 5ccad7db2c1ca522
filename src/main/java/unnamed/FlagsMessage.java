/*
 * Message of eight optional booleans, fields 1 to 8, each with a presence bit in bits: field n
 * uses bit n-1, so field 8 uses 0x80. The stream constructor first sets defaults through
 * initFields, with flag eight true and the rest false. It then reads tags and sets a value and its
 * bit for each known field. FlagsMessageBuilder fills the package-private fields directly after
 * the builder constructor runs, and toBuilder goes the other way. writeTo and getSerializedSize
 * emit only fields whose bit is set, in field order, and the size is computed once and cached.
 */
package unnamed;

import java.io.IOException;

/**
 * message FlagsMessage {
 * bool flag_one = 1;
 * bool flag_two = 2;
 * bool flag_three = 3;
 * bool flag_four = 4;
 * bool flag_five = 5;
 * bool flag_six = 6;
 * bool flag_seven = 7;
 * bool flag_eight = 8 [default = true];
 * }
 */
public final class FlagsMessage extends GeneratedMessage implements MessageOrBuilder {
    public static Parser parser = new FlagsMessageParser();
    public static final Parser PARSER = parser;
    FlagsMessage(CodedInputStream input, ExtensionRegistry extensionRegistry){
        this(input, extensionRegistry, (byte)0);
    }
    FlagsMessage(AbstractBuilder builder){
        this(builder, (byte)0);
    }
    /**
     * Field values and bits are left to FlagsMessageBuilder.buildPartial, which assigns them right
     * after construction.
     */
    private FlagsMessage(AbstractBuilder builder, byte noInit){
        initialized = -1;
        memoizedSize = -1;
    }
    private FlagsMessage() {
        super((byte) 0);
        this.initialized = -1;
        this.memoizedSize = -1;
    }

    public static FlagsMessage getDefaultInstance()
    {
        return defaultInstance;
    }
    private FlagsMessage(CodedInputStream input, ExtensionRegistry extensionRegistry, byte noInit){
        super((byte) 0);
        try {
            initialized = -1;
            memoizedSize = -1;
            // Defaults go in before the loop, so a field absent from the input keeps its default;
            // for example, flagEight stays true.
            initFields();
            boolean done = false;
            while(!done){
                int tag = 0;
                try{
                    tag = input.readTag();
                    switch(tag){
                        // readTag gives 0 at end of input; parseUnknownField returning false also
                        // ends the loop.
                        case 0:
                            done = true;
                            break;
                        default:
                            if(!parseUnknownField(input, tag)){
                                done = true;
                            }
                            break;
                        // Each wire tag is the field number times eight plus wire type 0, so tag 8
                        // is field 1 and tag 64 is field 8. A field seen twice keeps the last
                        // value read.
                        case 8:
                            bits |= 1;
                            flagOne = input.readBool();
                            break;

                        case 16:
                            bits |= 2;
                            flagTwo = input.readBool();
                            break;

                        case 24:
                            bits |= 4;
                            flagThree = input.readBool();
                            break;

                        case 32:
                            bits |= 8;
                            flagFour = input.readBool();
                            break;

                        case 40:
                            bits |= 16;
                            flagFive = input.readBool();
                            break;

                        case 48:
                            bits |= 32;
                            flagSix = input.readBool();
                            break;

                        case 56:
                            bits |= 64;
                            flagSeven = input.readBool();
                            break;

                        // This is the last case, so the missing break only leaves the switch.
                        case 64:
                            bits |= 128;
                            flagEight = input.readBool();
                    }

                } catch(InvalidProtocolBufferException e){
                    // The partial message travels with the exception so a builder can merge what
                    // was read.
                    throw e.setUnfinishedMessage(this);
                } catch(IOException e){
                    throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
                } finally{
                }

            }
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Presence comes from bits, not from the value, so a field read as false still reports true
     * here.
     */
    public final boolean hasFlagOne() {
        return (bits & 0x1) == 1;
    }

    public final boolean getFlagOne() {
        return flagOne;
    }

    public final boolean hasFlagTwo() {
        return (bits & 0x2) == 2;
    }

    public final boolean getFlagTwo() {
        return flagTwo;
    }

    public final boolean hasFlagThree() {
        return (bits & 0x4) == 4;
    }

    public final boolean getFlagThree() {
        return flagThree;
    }

    public final boolean hasFlagFour() {
        return (bits & 0x8) == 8;
    }

    public final boolean getFlagFour() {
        return flagFour;
    }

    public final boolean hasFlagFive() {
        return (bits & 0x10) == 16;
    }

    public final boolean getFlagFive() {
        return flagFive;
    }

    public final boolean hasFlagSix() {
        return (bits & 0x20) == 32;
    }

    public final boolean getFlagSix() {
        return flagSix;
    }

    public final boolean hasFlagSeven() {
        return (bits & 0x40) == 64;
    }

    public final boolean getFlagSeven() {
        return flagSeven;
    }

    /**
     * A message without field 8 reports false here, while getFlagEight returns true from the
     * default.
     */
    public final boolean hasFlagEight() {
        return (bits & 0x80) == 128;
    }

    public final boolean getFlagEight() {
        return flagEight;
    }

    /**
     * Sets values only; bits is untouched, so defaults never count as present.
     */
    private void initFields() {
        flagOne = false;
        flagTwo = false;
        flagThree = false;
        flagFour = false;
        flagFive = false;
        flagSix = false;
        flagSeven = false;
        flagEight = true;
    }

    @Override
    public final boolean isInitialized() {
        // -1 means unchecked; no field is required, so the first call caches 1 and returns true.
        byte _initialized = initialized;
        if(_initialized == -1){
            initialized = 1;
            return true;
        }

        return _initialized == 1;
    }

    @Override
    public final void writeTo(CodedOutputStream output)throws WriteException{
        // Fills the size cache before writing; the value is discarded here.
        getSerializedSize();
        // Example: bits 0x81 writes field 1 and then field 8, and skips the rest.
        if((bits & 0x1) == 1)
            output.writeBool(1, flagOne);
        if((bits & 0x2) == 2)
            output.writeBool(2, flagTwo);
        if((bits & 0x4) == 4)
            output.writeBool(3, flagThree);
        if((bits & 0x8) == 8)
            output.writeBool(4, flagFour);
        if((bits & 0x10) == 16)
            output.writeBool(5, flagFive);
        if((bits & 0x20) == 32)
            output.writeBool(6, flagSix);
        if((bits & 0x40) == 64)
            output.writeBool(7, flagSeven);
        if((bits & 0x80) == 128)
            output.writeBool(8, flagEight);
    }
    @Override
    public final int getSerializedSize(){
        int size = memoizedSize;
        if(size != -1) return size;

        // Sums the encoded size of each present field; absent fields add nothing even when their
        // value is true, as with the default flagEight.
        size = 0;
        if((bits & 0x1) == 1)
            size += CodedOutputStream.computeBoolSize(1, flagOne);
        if((bits & 0x2) == 2)
            size += CodedOutputStream.computeBoolSize(2, flagTwo);
        if((bits & 0x4) == 4)
            size += CodedOutputStream.computeBoolSize(3, flagThree);
        if((bits & 0x8) == 8)
            size += CodedOutputStream.computeBoolSize(4, flagFour);
        if((bits & 0x10) == 16)
            size += CodedOutputStream.computeBoolSize(5, flagFive);
        if((bits & 0x20) == 32)
            size += CodedOutputStream.computeBoolSize(6, flagSix);
        if((bits & 0x40) == 64)
            size += CodedOutputStream.computeBoolSize(7, flagSeven);
        if((bits & 0x80) == 128)
            size += CodedOutputStream.computeBoolSize(8, flagEight);
        // Later calls return this cached value without recomputing, so fields must not change
        // after the first size call.
        memoizedSize = size;
        return size;
    }
    @Override
    protected final Object writeReplace(){
        return super.writeReplace();
    }

    /**
     * Package-private so FlagsMessageBuilder.buildPartial can set them on a new message.
     */
    boolean flagOne;
    boolean flagTwo;
    boolean flagThree;
    boolean flagFour;
    boolean flagFive;
    boolean flagSix;
    boolean flagSeven;
    boolean flagEight;
    /**
     * Presence bits for fields 1 to 8 in bits 0 to 7.
     */
    int bits;
    /**
     * Shared default instance; the builder's mergeFrom skips it by identity.
     */
    private static final FlagsMessage defaultInstance = new FlagsMessage();

    public static FlagsMessageBuilder newBuilder(FlagsMessage prototype){
        // Starts from builder defaults and copies only the fields present in prototype.
        return (FlagsMessageBuilder)(new FlagsMessageBuilder()).mergeFrom(prototype);
    }

    public final FlagsMessageBuilder toBuilder() {
        return newBuilder(this);
    }

    // checked 예외를 선언 없이 그대로 던진다
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        // Erasure makes the cast a no-op, so t leaves unchanged.
        throw (T)t;
    }

    private byte initialized;
    private int memoizedSize;

    static {
        // Gives the default instance the same defaults as a parsed message, with flagEight true.
        defaultInstance.initFields();
    }

}
