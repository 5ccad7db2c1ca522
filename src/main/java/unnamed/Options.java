/*
 * Message with a repeated field 1 of ShoppingListEntry messages and an optional int64 field 2
 * timestamp, filled either by the parsing constructor or by OptionsBuilder.build. Bit 0x0001 of
 * bitField records whether the timestamp was present; when it is absent the timestamp reads -1.
 * getSerializedSize and writeTo emit the field 1 entries in list order followed by field 2, and
 * the computed size is cached in memoizedSerializedSize.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Options extends GeneratedMessage implements MessageOrBuilder {
    private static final Options DEFAULT_INSTANCE = new Options();
    public static Parser PARSER = new ListMessageParser();
    int bitField;
    List items;
    long timestamp;
    /**
     * -1 means not yet computed; 1 means initialized.
     */
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;

    Options(CodedInputStream input, ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
        super((byte) 0);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        initFields();
        boolean done = false;
        int mutable_bitField0 = 0;
        try {
            while (!done) {
                try {
                    int tag = input.readTag();
                    // A tag combines the field number and the wire type: 10 is field 1 as a
                    // length-delimited message, 16 is field 2 as a varint, and 0 marks the end of
                    // input.
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            // The list is created on the first entry, so a message with no entries
                            // keeps the shared empty list.
                            if ((mutable_bitField0 & 0x0001) != 0x0001) {
                                this.items = new ArrayList();
                                mutable_bitField0 |= 0x0001;
                            }
                            this.items.add(input.readMessage(ShoppingListEntry.PARSER, extensionRegistry));
                            break;
                        case 16:
                            this.bitField |= 0x0001;
                            this.timestamp = input.readInt64();
                            break;
                        default:
                            // Fields not known here go to parseUnknownField, and a false result
                            // stops the loop.
                            if (!parseUnknownField(input, tag)) {
                                done = true;
                                break;
                            }
                            break;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The exception carries this partly filled message so that callers can merge
                    // what was read.
                    Options thrownObj = (Options) Options.this;
                    throw e.setUnfinishedMessage(thrownObj);
                } catch ( IOException e2) {
                    Options thrownObj2 = (Options) Options.this;
                    // Other I/O errors are rethrown as InvalidProtocolBufferException with the
                    // same partial message.
                    throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(thrownObj2);
                }
            }
        } finally {
            if ((mutable_bitField0 & 0x0001) == 0x0001) {
                // Runs on both success and failure, so the list is read-only whether the message
                // is returned or attached to an exception.
                this.items = Collections.unmodifiableList(this.items);
            }
        }
    }

    /**
     * Leaves the fields unset; OptionsBuilder.build fills items, timestamp and bitField right
     * after.
     */
    Options(AbstractBuilder builder) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
    }

    private Options() {
        super((byte) 0);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.items = Collections.emptyList();
        this.timestamp = -1;
    }

    public static OptionsBuilder newBuilder(Options prototype) {
        return new OptionsBuilder().mergeFrom(prototype);
    }

    public static Options getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean hasTimestamp() {
        return (this.bitField & 0x0001) == 0x0001;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    private void initFields() {
        this.items = Collections.emptyList();
        this.timestamp = -1;
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        // Caches the answer; with no required fields the first call stores 1 and every call
        // returns true.
        if (isInitialized != (byte) -1) {
            return isInitialized == (byte) 1;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public final int getSerializedSize() {
        int memoizedSerializedSize = this.memoizedSerializedSize;
        if (memoizedSerializedSize != -1) {
            return memoizedSerializedSize;
        }
        int i = 0;
        // Example: two entries and a set timestamp give the two field 1 message sizes plus the
        // field 2 int64 size.
        for (int i2 = 0; i2 < this.items.size(); i2++) {
            i += CodedOutputStream.computeMessageSize(1, (MessageLite2) this.items.get(i2));
        }
        if ((this.bitField & 0x0001) == 0x0001) {
            i += CodedOutputStream.computeInt64Size(2, this.timestamp);
        }
        this.memoizedSerializedSize = i;
        return i;
    }

    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }

    public final OptionsBuilder toBuilder() {
        return new OptionsBuilder().mergeFrom(this);
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws WriteException {
        // Makes sure the cached size is computed before the fields are written.
        getSerializedSize();
        for (int i = 0; i < this.items.size(); i++) {
            output.writeMessage(1, (MessageLite2) this.items.get(i));
        }
        if ((this.bitField & 0x0001) == 0x0001) {
            long timestamp = this.timestamp;
            output.writeInt64(2, timestamp);
        }
    }
}
