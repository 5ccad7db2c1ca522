/*
 * Holds three optional text fields, title, subtitle and body, each stored as an Object that is
 * either a String or an lV, with presence bits in bitField0. The parsing constructor reads them
 * from an lX stream in protobuf wire format. The writer and size methods convert each present
 * field to lV on demand and keep the converted value, so later calls reuse it. No field is
 * required, so h() always answers true; both h() and i() cache their answers in fields initialized
 * to -1. TextRecordBuilder creates instances from its values, and toBuilder and
 * newBuilder(prototype) go the other way.
 */
package unnamed;

import java.io.IOException;

public final class TextRecord extends mb implements ml {
    
    private static final TextRecord DEFAULT_INSTANCE;
        
    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }
    
    
    static {
        // The default record has empty strings and no presence bits. SyncResult uses it as its
        // detail placeholder, and SyncResultBuilder compares against it by reference.
        DEFAULT_INSTANCE = new TextRecord();
        DEFAULT_INSTANCE.initFields();
    }
    
    /**
     * Runs for the default instance and before every parse, so an absent field reads as "" rather
     * than null.
     */
    private void initFields() {
        title = "";
        subtitle = "";
        body = "";
    }
    
    TextRecord(lX input, ma extensionRegistry) {
        this(input, extensionRegistry, (byte) 0);
    }
    
    TextRecord(mc builder) {
        this(builder, (byte) 0);
    }
    
    /**
     * Fields stay null here; TextRecordBuilder.buildPartial assigns title, subtitle, body and
     * bitField0 right after this returns.
     */
    private TextRecord(mc builder, byte dummy) {
        // Nothing to do here.
    }
    
    private TextRecord() {
        super((byte) 0);
    }
    
    
    public static TextRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    
    private TextRecord(lX input, ma extensionRegistry, byte dummy) {
        super((byte) 0);
        initFields();
        
        while (true) {
            try {
                int tag = input.a();
                // Tags 10, 18 and 26 are fields 1, 2 and 3 with wire type 2, length-delimited, in
                // protobuf wire format. A field number that repeats simply overwrites the earlier
                // value. Any other tag goes to a(input, tag), and parsing stops when that returns
                // false.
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
                    
                // optional string title = 1;
                case 10:
                    bitField0 = 0x00000001 | bitField0;
                    title = input.i();
                    continue;
                    
                // optional string subtitle = 2;
                case 18:
                    bitField0 = 0x00000002 | bitField0;
                    subtitle = input.i();
                    continue;
                    
                // optional string body = 3;
                case 26:
                    bitField0 = 0x00000004 | bitField0;
                    body = input.i();
                    continue;
                }
                
            } catch (me e) {
                // Failures are rethrown unchecked through sneakyThrow. An IOException is first
                // wrapped in a new me with its message.
                throw sneakyThrow(e.a(this));
                
            } catch (IOException ioe) {
                throw sneakyThrow(new me(ioe.getMessage())
                        .a(this));
            }
        }
    }

    /**
     * Presence bits are 0x1 for title, 0x2 for subtitle and 0x4 for body.
     */
    int bitField0;

//=====================================
// optional string title = 1;
    Object title;

    public final boolean hasTitle() {
        return (bitField0 & 0x00000001) == 0x00000001;
    }
    
    /**
     * A String is converted once and the lV is stored back into title, so repeated writes and size
     * computations skip the conversion.
     */
    private lV getTitleBytes() {
        final Object ref = title;
        final lV bs;
        
        if (ref instanceof String) {
            bs = lV.a((String)ref);
            title = bs;
        } else {
            bs = (lV) ref;
        }
        
        return bs;
    }
    

//---------------------------------------------------------------------------------------------
// optional string subtitle = 2;
    Object subtitle;
    
    public final boolean hasSubtitle() {
        return (bitField0 & 0x00000002) == 0x00000002;
    }

    /**
     * Applies the same convert-once caching as getTitleBytes, to subtitle.
     */
    private lV getSubtitleBytes() {
        final Object ref = subtitle;
        final lV bs;
        
        if (ref instanceof String) {
            bs = lV.a((String)ref);
            subtitle = bs;
        } else {
            bs = (lV) ref;
        }
        
        return bs;
    }

//---------------------------------------------------------------------------------------------
// optional string body = 3;
    Object body;
    
    public final boolean hasBody() {
        return (bitField0 & 0x00000004) == 0x00000004;
    }
    
    /**
     * Applies the same convert-once caching as getTitleBytes, to body.
     */
    private lV getBodyBytes() {
        final Object ref = body;
        final lV bs;
        
        if (ref instanceof String) {
            bs = lV.a((String)ref);
            body = bs;
        } else {
            bs = (lV) ref;
        }
        
        return bs;
    }


//-------------------------------------
    private byte memoizedIsInitialized = -1;
    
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
    private int memoizedSerializedSize = -1;
    
    @Override
    public final void a(lY output) throws lZ {
        // Fills the size cache before writing; the returned size is unused here.
        i();
        
        if ((bitField0 & 0x00000001) == 0x00000001) {
            output.a(1, getTitleBytes());
        }
        if ((bitField0 & 0x00000002) == 0x00000002) {
            output.a(2, getSubtitleBytes());
        }
        if ((bitField0 & 0x00000004) == 0x00000004) {
            output.a(3, getBodyBytes());
        }
    }
    
    @Override
    public final int i() {
        int size = memoizedSerializedSize;
        
        if (size == -1) {
            size = 0;
            // Only present fields count. A record with no bits set sums to 0, and that 0 is cached
            // like any other size.
            if ((bitField0 & 0x00000001) == 0x00000001) {
                size += lY.b(1, getTitleBytes());
            }
            if ((bitField0 & 0x00000002) == 0x00000002) {
                size += lY.b(2, getSubtitleBytes());
            }
            if ((bitField0 & 0x00000004) == 0x00000004) {
                size += lY.b(3, getBodyBytes());
            }
            
            memoizedSerializedSize = size;
        }
        
        return size;
    }


    public static mm PARSER = new TextRecordParser();


//=====================================
// Declaring Message Builder.
//=====================================
    public static TextRecordBuilder newBuilder() {
        return new TextRecordBuilder();
    }

    public static TextRecordBuilder newBuilder(TextRecord prototype) {
        // Copies only the fields whose presence bits are set in prototype; the others keep the
        // builder's "" values.
        return newBuilder().mergeFrom(prototype);
    }
    
    public final TextRecordBuilder toBuilder() {
        final TextRecordBuilder result = newBuilder().mergeFrom(this);
        return result;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
