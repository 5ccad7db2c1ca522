/*
 * Gathers a timestamp, a TextRecord detail and a label for SyncResult, tracking in bitField0 which
 * were set. It produces a result through buildPartial, which copies every value but only the set
 * presence bits. The setters mark fields present, and mergeFrom copies the fields present in
 * another result, merging details field by field. a(input, registry) parses a stream and merges
 * what it read. Copies are made by building a partial result and merging it into a fresh builder.
 */
package unnamed;

public final class SyncResultBuilder extends mc
                           implements ml {

//-------------------------------------
    private int bitField0;

//-------------------------------------
// optional int64 timestamp = 1;
    private long timestamp;

    /**
     * The bit is set even for 0, so a timestamp of 0 still counts as present and is written.
     */
    public final SyncResultBuilder setTimestamp(long newTimestamp) {
        bitField0 |= 0x00000001;
        this.timestamp = newTimestamp;
        
        return this;
    }

//-------------------------------------
// optional TextRecord detail = 2;
    private TextRecord detail = TextRecord.getDefaultInstance();

    
    /**
     * Stores a built snapshot of the builder. TextRecord.h() is always true, so build does not
     * throw here, and later setTitle calls on that builder leave the stored detail unchanged.
     */
    public final SyncResultBuilder setDetail(TextRecordBuilder builderForValue) {
        detail = builderForValue.build();
        
        bitField0 |= 0x00000002;
        return this;
    }
    
//-------------------------------------
// optional string label = 3;
    private Object label = "";

    
//-------------------------------------
    @Override
    public final mc d() {
        // Resets each field to its empty value and clears its bit, so a buildPartial afterwards
        // yields a result with nothing present.
        super.d();
        
        timestamp = 0L;
        bitField0 &= ~0x00000001;
        detail = TextRecord.getDefaultInstance();
        bitField0 &= ~0x00000002;
        
        label = "";
        bitField0 &= ~0x00000004;
        
        return this;
    }


//-------------------------------------
    @Override
    public final mc c() {
        return copyInternal();
    }
    
    @Override
    public final Object clone() {
        return copyInternal();
    }
    
    private SyncResultBuilder copyInternal() {
        return new SyncResultBuilder().mergeFrom(buildPartial());
    }

//-------------------------------------
    public final SyncResult build() {
        // SyncResult.h() is always true, so this check never throws and build returns the same as
        // buildPartial.
        SyncResult result = buildPartial();
        if (!result.h()) {
            throw a(result);
        }
        return result;
    }
    
    private SyncResult buildPartial() {
        SyncResult result = new SyncResult(this);
        int bitField0 = this.bitField0;
        int from_bitField0 = 0;
        
        if ((bitField0 & 0x00000001) == 0x00000001) {
            from_bitField0 |= 0x00000001;
        }
        result.timestamp = timestamp;
        
        if ((bitField0 & 0x00000002) == 0x00000002) {
            from_bitField0 |= 0x00000002;
        }
        // Values are copied whether set or not; the bits alone decide presence.
        result.detail = detail;

        if ((bitField0 & 0x00000004) == 0x00000004) {
            from_bitField0 |= 0x00000004;
        }
        result.label = label;
        
        result.bitField0 = from_bitField0;
        
        return result;
    }
    
//-------------------------------------
    @Override
    public final lT e() {
        return copyInternal();
    }

    @Override
    public final mj f() {
        return buildPartial();
    }

//-------------------------------------
    @Override
    public final boolean h() {
        return true;
    }


//=====================================
// Declaring Message Builder.
//=====================================
    SyncResultBuilder() {
        // Nothing to do here.
    }

//-------------------------------------
    private SyncResultBuilder mergeFrom(SyncResult other) {
        // The default result has no bits set, so the identity shortcut gives the same outcome as
        // the checks below.
        if (other == SyncResult.getDefaultInstance()) {
            return this;
        }

        if (other.hasTimestamp()) {
            setTimestamp(other.getTimestamp());
        }
        if (other.hasDetail()) {
            TextRecord otherDetail = other.getDetail();
            // A detail already set to a non-default record is merged field by field with the
            // incoming one; otherwise the incoming record is taken as it is. Example: the
            // builder's detail has title "a" and other's has subtitle "b", giving a detail with
            // both.
            if ((bitField0 & 0x00000002) == 0x00000002 &&
                    detail != TextRecord.getDefaultInstance()) {
                detail = 
                    TextRecord.newBuilder(detail).mergeFrom(otherDetail).buildPartial();
                
            } else {
                detail = otherDetail;
            }
            bitField0 |= 0x00000002;
        }
        if (other.hasLabel()) {
            bitField0 |= 0x00000004;
            // The stored Object is copied as it is, String or lV, so a label already converted
            // stays converted.
            label = other.label;
        }

        return this;
    }

//-------------------------------------
    @Override
    public final lT a(lX input, ma extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    private SyncResultBuilder mergeFromStream(lX input,
                                    ma extensionRegistry) {
        SyncResult parsedMessage = null;
        
        try {
            parsedMessage =
                    (SyncResult) SyncResult.PARSER.a(input, extensionRegistry);
            
        } catch (me e) {
            // Whatever e.a() yields is merged in the finally block before the rethrow, so fields
            // read before the failure are kept.
            parsedMessage = (SyncResult) e.a();
            throw sneakyThrow(e);
            
        } finally {
            if (parsedMessage != null) {
                this.mergeFrom(parsedMessage);
            }
        }
        
        return this;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
