/*
 * Holds a batch of ImageInfo entries plus one optional verified flag as a protocol-buffer-style
 * message. The stream constructor loops over tags. It appends each field-1 entry parsed by
 * ImageInfo.PARSER and records field 2 under presence bit 1. ImageBatchBuilder instead fills the
 * package-private fields directly. writeTo and getSerializedSize walk the same fields in the same
 * order, and both the size and the isInitialized result are cached after the first call.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ImageBatch extends GeneratedMessage implements MessageOrBuilder {
    // Use ImageBatch.newBuilder() to construct.
    ImageBatch(AbstractBuilder builder) {
        // The builder argument is not read and initFields is not called;
        // ImageBatchBuilder.buildPartial assigns images, verified and presenceBits after
        // construction.
        this(builder, (byte) 0);
    }
    
    private ImageBatch(AbstractBuilder builder, byte unused) {
    }
    
    private ImageBatch() {
        super((byte) 0);
    }
    
    public static Parser PARSER = new ImageBatchParser();
    
    private static final ImageBatch DEFAULT_INSTANCE;
    
    static {
        // Static blocks run in textual order, so the default instance has null fields until the
        // block at the end of the class calls initFields.
        DEFAULT_INSTANCE = new ImageBatch();
    }
    
    public static ImageBatch getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    
    ImageBatch(CodedInputStream x, ExtensionRegistry registry) {
        this(x, registry, (byte) 0);
    }
    
    private ImageBatch(CodedInputStream x, ExtensionRegistry registry, byte unused) {
        super((byte) 0);
        initFields();
        // Bit 1 records that images now points to a fresh ArrayList for this parse, so the shared
        // empty list from initFields is never appended to.
        int mutable_bitField0_ = 0;
        boolean done = false;
        
        try {
            
            
            while (!done) {
                int tag = x.a();
                switch(tag) {
                    case 0: {
                        done = true; // Success!
                        break;
                    }
                    // Tag 10 is field 1 with the length-delimited wire type (1 shifted left by 3,
                    // plus 2); each occurrence appends one more entry.
                    case 10: {
                        if (!((mutable_bitField0_ & 1) == 1)) {
                            images = new ArrayList<ImageInfo>();
                            
                            mutable_bitField0_ = mutable_bitField0_ | 1;
                        }
                        images.add(x.a(ImageInfo.PARSER, registry));
                        break;
                    }
                    case 16: {
                        // Tag 16 is field 2 as a varint; the presence bit lets hasVerified and
                        // writeTo tell an explicit false from an absent field.
                        presenceBits |= 1;
                        verified = x.h();
                        break;
                    }
                    default: {
                        if (!a(x, tag)) {
                            done = true; // Message end group
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw sneakyThrow(e.a(this));
        } catch (IOException e) {
            throw sneakyThrow(new InvalidProtocolBufferException(e.getMessage()).a(this));
        } finally {
            // Runs on the success and failure paths alike, so the list is sealed before the
            // constructor exits either way.
            if ((mutable_bitField0_ & 1) == 1) {
                images = Collections.unmodifiableList(images);
            }
            
        }
    }
    
    List images;
    public int getImagesCount() {
        return images.size();
    }
    
    int presenceBits;
    boolean verified;
    public boolean hasVerified() {
        return (presenceBits & 1) == 1;
    }
    
    public boolean isVerified() {
        return verified;
    }
    
    /**
     * -1 means not yet computed, 0 false, 1 true; with no required fields here, the first call
     * always stores 1.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;
        
        memoizedIsInitialized = 1;
        return true;
    }
    
    public final void writeTo(CodedOutputStream y) throws WriteException {
        int size = getSerializedSize();
        for (int i = 0; i < images.size(); i++) {
            y.a(1, (MessageLite2)images.get(i));
        }
        
        if ((presenceBits & 1) == 1) y.a(2, verified);
        
    }
    
    private int memoizedSerializedSize = -1;
    public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        
        size = 0;
        for (int i = 0; i < images.size(); i++) {
            size += CodedOutputStream.b(1, (MessageLite2)images.get(i));
        }
        
        if ((presenceBits & 1) == 1) size += CodedOutputStream.b(2, verified);
        
        memoizedSerializedSize = size;
        return size;
    }
    
    protected final Object writeReplace() {
        return super.writeReplace();
    }
    
    public static ImageBatchBuilder newBuilder() {
        return ImageBatchBuilder.create();
    }
    
    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    static {
        DEFAULT_INSTANCE.initFields();
    }
    
    private void initFields() {
        images = java.util.Collections.emptyList();
        verified = false;
    }
    
}
