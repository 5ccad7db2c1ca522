/*
 * Describes one image: filename, width, height, quality and format. Each field is optional and
 * tracked by its own bit in presenceBits (1, 2, 4, 8, 16). The stream constructor sets a bit only
 * when its field is read. writeTo and getSerializedSize emit or count exactly the fields whose
 * bits are set, in field-number order 1 to 5. filename is held as either a String or a ByteString,
 * and the two accessors switch between the forms on demand and cache the result in the field.
 */
package unnamed;

import java.io.IOException;

public final class ImageInfo extends GeneratedMessage implements MessageOrBuilder {
    // Use ImageInfo.newBuilder() to construct.
    ImageInfo(AbstractBuilder builder) {
        this(builder, (byte) 0);
    }
    
    /**
     * The builder argument is not read and initFields is not called, so on this path all fields
     * keep their Java defaults until assigned.
     */
    private ImageInfo(AbstractBuilder builder, byte unused) {
    }
    
    private ImageInfo() {
        super((byte) 0);
    }
    
    public static Parser PARSER = new ImageInfoParser();
    
    private static final ImageInfo DEFAULT_INSTANCE;
    
    static {
        DEFAULT_INSTANCE = new ImageInfo();
    }
    
    public static ImageInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    
    ImageInfo(CodedInputStream x, ExtensionRegistry registry) {
        this(x, registry, (byte) 0);
    }
    
    private ImageInfo(CodedInputStream x, ExtensionRegistry registry, byte unused) {
        super((byte) 0);
        initFields();
        boolean done = false;
        
        try {
            
            
            while (!done) {
                int tag = x.a();
                switch(tag) {
                    case 0: {
                        done = true; // Success!
                        break;
                    }
                    // Tag 10 is field 1, length-delimited; the raw value from x.i() is kept in
                    // filename and converted only when an accessor asks for it.
                    case 10: {
                        presenceBits |= 1;
                        filename = x.i();
                        break;
                    }
                    case 16: {
                        presenceBits |= 2;
                        width = x.f();
                        break;
                    }
                    case 24: {
                        presenceBits |= 4;
                        height = x.f();
                        break;
                    }
                    case 32: {
                        presenceBits |= 8;
                        quality = x.f();
                        break;
                    }
                    // Tag 40 is field 5 as a varint; a number ImageFormat2.forNumber does not
                    // recognise is dropped, leaving bit 16 clear and format at its JPEG default.
                    case 40: {
                        ImageFormat2 value = ImageFormat2.forNumber(x.k());
                        if (value == null) {
                            break;
                        }
                        presenceBits |= 16;
                        format = value;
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
        }
    }
    
    int presenceBits;
    Object filename;
    public boolean hasFilename() {
        return (presenceBits & 1) == 1;
    }
    
    /**
     * A cached String is returned directly; otherwise the ByteString is converted via bs.d(), and
     * the String is stored back only when bs.e() is true, so a later call can skip the conversion.
     */
    public String getFilename() {
        java.lang.Object ref = filename;
        if (ref instanceof java.lang.String) {
            return (java.lang.String) ref;
        } else {
            ByteString bs = 
            (ByteString) ref;
            java.lang.String s = bs.d();
            if (bs.e()) {
                filename = s;
            }
            return s;
        }
    }
    
    /**
     * Reverse of getFilename: a String is converted once and the ByteString replaces it in
     * filename, so writeTo and getSerializedSize reuse the same bytes.
     */
    private ByteString getFilenameBytes() {
        java.lang.Object ref = filename;
        if (ref instanceof java.lang.String) {
            ByteString b = 
            ByteString.a((java.lang.String) ref);
            filename = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }
    
    int width;
    public boolean hasWidth() {
        return (presenceBits & 2) == 2;
    }
    
    public int getWidth() {
        return width;
    }
    
    int height;
    public boolean hasHeight() {
        return (presenceBits & 4) == 4;
    }
    
    public int getHeight() {
        return height;
    }
    
    int quality;
    public boolean hasQuality() {
        return (presenceBits & 8) == 8;
    }
    
    public int getQuality() {
        return quality;
    }
    
    ImageFormat2 format;
    public boolean hasFormat() {
        return (presenceBits & 16) == 16;
    }
    
    public ImageFormat2 getFormat() {
        return format;
    }
    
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
        // Both this method and getSerializedSize go through getFilenameBytes, so after either call
        // filename holds a ByteString and getFilename converts it back on demand.
        if ((presenceBits & 1) == 1) y.a(1, getFilenameBytes());
        
        if ((presenceBits & 2) == 2) y.a(2, width);
        
        if ((presenceBits & 4) == 4) y.a(3, height);
        
        if ((presenceBits & 8) == 8) y.a(4, quality);
        
        // The enum is written by its number; with bit 16 clear, the JPEG default is not written at
        // all.
        if ((presenceBits & 16) == 16) y.c(5, format.getNumber());
        
    }
    
    private int memoizedSerializedSize = -1;
    public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        
        size = 0;
        if ((presenceBits & 1) == 1) size += CodedOutputStream.b(1, getFilenameBytes());
        
        if ((presenceBits & 2) == 2) size += CodedOutputStream.d(2, width);
        
        if ((presenceBits & 4) == 4) size += CodedOutputStream.d(3, height);
        
        if ((presenceBits & 8) == 8) size += CodedOutputStream.d(4, quality);
        
        if ((presenceBits & 16) == 16) size += CodedOutputStream.f(5, format.getNumber());
        
        memoizedSerializedSize = size;
        return size;
    }
    
    protected final Object writeReplace() {
        return super.writeReplace();
    }
    
    public static ImageRequestBuilder newBuilder() {
        return ImageRequestBuilder.create();
    }
    /**
     * Both this overload and toBuilder start from a fresh builder and merge the given message into
     * it.
     */
    public static ImageRequestBuilder newBuilder(ImageInfo prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    public ImageRequestBuilder toBuilder() {
        return newBuilder().mergeFrom(this);
    }
    
    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    static {
        DEFAULT_INSTANCE.initFields();
    }
    
    /**
     * Fills defaults for fields whose bits are clear: an empty filename, zero sizes and the JPEG
     * format; the hasX methods still report these fields as absent.
     */
    private void initFields() {
        filename = "";
        width = 0;
        height = 0;
        quality = 0;
        format = ImageFormat2.JPEG;
    }
    
}
