/*
 * Holds a sync result with a timestamp, a nested TextRecord detail and a label. It is read from an
 * lX stream in protobuf wire format, or assembled by SyncResultBuilder, which writes the
 * package-private fields directly. Presence bits in bitField0 decide what the writer and size
 * methods emit. The label is kept as a String or an lV and converted to lV once, when first
 * written. No field is required, so h() always answers true; both h() and i() cache their answers
 * in fields that start at -1. A detail that appears twice in one stream is merged rather than
 * replaced.
 */
package unnamed;

import java.io.IOException;

public final class SyncResult extends mb implements ml {
    
    private static final SyncResult DEFAULT_INSTANCE;
        
    
    static {
        DEFAULT_INSTANCE = new SyncResult();
        DEFAULT_INSTANCE.initFields();
    }
    
    private void initFields() {
        timestamp = 0L;
        // detail starts as the shared default TextRecord rather than null, so getDetail on a
        // result without a detail returns an empty record.
        detail = TextRecord.getDefaultInstance();
        label = "";
    }
    
    SyncResult(lX input, ma extensionRegistry) {
        this(input, extensionRegistry, (byte) 0);
    }
    
    SyncResult(mc builder) {
        this(builder, (byte) 0);
    }
    
    /**
     * Leaves every field at its Java default. SyncResultBuilder.buildPartial assigns all fields
     * and the bits right after this returns.
     */
    private SyncResult(mc builder, byte dummy) {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
    }
    
    private SyncResult() {
        super((byte) 0);
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
    }
    
    
    public static SyncResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    
    private SyncResult(lX input, ma extensionRegistry, byte dummy) {
        super((byte) 0);
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        initFields();
        
        // Reads tag after tag until a zero tag or until a(input, tag) returns false. There is no
        // list here, so nothing needs freezing at the end.
        while (true) {
            try {
                int tag = input.a();
                // Tag 8 is field 1 as a varint; 18 and 26 are fields 2 and 3, both
                // length-delimited.
                switch (tag) {
                case 0:
                    // no additional field
                    return;
                    
                default:
                    if (a(input, tag)) {
                        continue;
                    }
                    // nothing else available to be read
                    return;
                    
                // optional int64 timestamp = 1;
                case 8:
                    bitField0 = 0x00000001 | bitField0;
                    timestamp = input.e();
                    continue;
                    
                // optional TextRecord detail = 2;
                case 18: {
                    // When a detail was already read, its contents go into a builder first so the
                    // new detail can be merged over it. Example: an earlier detail with title "a"
                    // and a later one with only body "b" yield a detail with both, since mergeFrom
                    // copies just the fields set in the later one.
                    TextRecordBuilder subBuilder = 
                            (bitField0 & 0x00000002) == 0x00000002? detail.toBuilder(): null;
                    
                    detail = (TextRecord) input.a(TextRecord.PARSER,
                         extensionRegistry);
                    if (subBuilder != null) {
                        subBuilder.mergeFrom(detail);
                        detail = subBuilder.buildPartial();
                    }
                    
                    // The bit is set only after the merge check, so on the first occurrence
                    // subBuilder is null and the parsed detail is kept as it is.
                    bitField0 = 0x00000002 | bitField0;
                    continue;
                }
                    
                // optional string label = 3;
                case 26:
                    bitField0 = 0x00000004 | bitField0;
                    label = input.i();
                    continue;
                }
                
            } catch (me e) {
                // Failures leave through sneakyThrow. An IOException is first wrapped in a new me
                // with its message.
                throw sneakyThrow(e.a(this));
                
            } catch (IOException ioe) {
                throw sneakyThrow(new me(ioe.getMessage())
                        .a(this));
            }
        }
    }

    /**
     * Presence bits are 0x1 for timestamp, 0x2 for detail and 0x4 for label.
     */
    int bitField0;

//=====================================
// optional int64 timestamp = 1;
    long timestamp;

    public final boolean hasTimestamp() {
        return (bitField0 & 0x00000001) == 0x00000001;
    }

    public final long getTimestamp() {
        return timestamp;
    }
    

//---------------------------------------------------------------------------------------------
// optional TextRecord detail = 2;
    TextRecord detail;
    
    public final boolean hasDetail() {
        return (bitField0 & 0x00000002) == 0x00000002;
    }

    public final TextRecord getDetail() {
        return detail;
    }

//---------------------------------------------------------------------------------------------
// optional string label = 3;
    Object label;
    
    public final boolean hasLabel() {
        return (bitField0 & 0x00000004) == 0x00000004;
    }
    
    /**
     * A String label is converted once and the lV is stored back in label, so the size pass and
     * the write pass reuse the same value.
     */
    private lV getLabelBytes() {
        final Object ref = label;
        final lV bs;
        
        if (ref instanceof String) {
            bs = lV.a((String)ref);
            label = bs;
        } else {
            bs = (lV) ref;
        }
        
        return bs;
    }


//-------------------------------------
    private byte memoizedIsInitialized;
    
    @Override
    public final boolean h() {
        // -1 means not yet asked, and the first call stores 1. No other value is ever stored, so
        // the answer is always true.
        final byte isInitialized = memoizedIsInitialized;
        final boolean result;
        
        if (isInitialized != -1) {
            result = isInitialized == 1;
        } else {
            memoizedIsInitialized = 1;
            result = true;
        }
        
        return result;
    }
    
//-------------------------------------
    private int memoizedSerializedSize;
    
    @Override
    public final void a(lY output) throws lZ {
        // Fills the size cache before writing; the returned size is discarded here.
        i();
        
        if ((bitField0 & 0x00000001) == 0x00000001) {
            output.b(1, timestamp);
        }
        if ((bitField0 & 0x00000002) == 0x00000002) {
            output.a(2, detail);
        }
        if ((bitField0 & 0x00000004) == 0x00000004) {
            output.a(3, getLabelBytes());
        }
    }
    
    @Override
    public final int i() {
        int size = memoizedSerializedSize;
        
        // -1 marks no cached size. For example, a result with only the timestamp bit set counts
        // just field 1.
        if (size == -1) {
            size = 0;
            if ((bitField0 & 0x00000001) == 0x00000001) {
                size += lY.e(1, timestamp);
            }
            if ((bitField0 & 0x00000002) == 0x00000002) {
                size += lY.b(2, detail);
            }
            if ((bitField0 & 0x00000004) == 0x00000004) {
                size += lY.b(3, getLabelBytes());
            }
            
            memoizedSerializedSize = size;
        }
        
        return size;
    }


    /**
     * SyncResultParser builds each result through the parsing constructor; SyncResultBuilder reads
     * streams through this shared instance.
     */
    public static mm PARSER = new SyncResultParser();

    
    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }


//=====================================
// Declaring Message Builder.
//=====================================
    public static SyncResultBuilder newBuilder() {
        return new SyncResultBuilder();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
