/*
 * Holds a lite protocol buffer message with an optional name (field 1) and a repeated labels
 * string list (field 2). The stream constructor reads tags until end of input, marks name present
 * with bit 1, and appends labels into a fresh list that the finally block wraps read-only even on
 * failure. getSerializedSize caches the byte count, and writeTo calls it before writing name when
 * present and then one entry per label.
 */
package unnamed;

import java.io.IOException;

public final class Availability extends GeneratedMessageLite implements MessageLiteOrBuilder {

    public static Parser<Availability> PARSER = new AvailabilityParser();
    private static final Availability DEFAULT_INSTANCE = new Availability();

    static {
        DEFAULT_INSTANCE.initFields();
    }

    /**
     * -1 means not yet checked; the parsing constructor also resets it.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed; it is filled by getSerializedSize and reused on later calls.
     */
    private int memoizedSerializedSize = -1;

    // bit 1: name is set
    private int presenceBits;
    // holds either a String or a ByteString
    private Object name;
    /**
     * Field 2; it stays the shared empty list until parsing appends a label.
     */
    private LazyStringList labels;

    Availability(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        super((byte) 0);
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;

        // Bit 2 records that labels was replaced by a fresh mutable list during this parse.
        int mutable_bits;
        initFields();
        mutable_bits = 0;
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        done = true;
                        break;
                    }
                    default: {
                        // A false result from parseUnknownField stops parsing.
                        if (!parseUnknownField(input, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 10: {
                        presenceBits |= 1;
                        name = input.readBytes();
                        break;
                    }
                    case 18: {
                        // The first label creates a new list; later labels append to it.
                        if ((mutable_bits & 2) != 2) {
                            labels = new ArrayStringList();
                            mutable_bits |= 2;
                        }
                        labels.add(input.readBytes());
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException invalid) {
            // The partial message is attached so callers can recover what was read.
            throw invalid.setUnfinishedMessage(this);
        } catch (IOException ex) {
            throw new InvalidProtocolBufferException(ex.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on failure as well, so a created list is always wrapped read-only.
            if ((mutable_bits & 2) == 2) {
                labels = new UnmodifiableStringList(labels);
            }
        }
    }

    /**
     * Leaves name and labels null; the static block calls initFields for the default instance.
     */
    private Availability() {
        super((byte) 0);
    }

    // converts a String value to ByteString once and caches it
    private ByteString getNameBytes() {
        Object ref = name;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            return (ByteString) (name = b);
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Gives absent fields empty values instead of null before parsing.
     */
    private void initFields() {
        name = "";
        labels = ArrayStringList.EMPTY;
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws WriteException {
        // Filling the size cache first also caches name as a ByteString for the write below.
        getSerializedSize();
        if ((presenceBits & 1) == 1) {
            output.writeBytes(1, getNameBytes());
        }
        for (int i = 0; i < labels.size(); i++) {
            output.writeBytes(2, labels.getByteString(i));
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if ((presenceBits & 1) == 1) {
            size += CodedOutputStream.computeBytesSize(1, getNameBytes());
        }
        {
            int dataSize = 0;
            for (int i = 0; i < labels.size(); i++) {
                dataSize += CodedOutputStream.computeBytesSizeNoTag(labels.getByteString(i));
            }
            size += dataSize;
            // The tag for field 2 (value 18) takes one byte, so labels of 3 and 6 bytes give
            // (1+3)+(1+6)+2 = 13.
            size += 1 * labels.size();
        }
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected Object writeReplace() {
        return super.writeReplace();
    }
}
