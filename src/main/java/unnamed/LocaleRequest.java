/*
 * Carries locale and output settings for a request: a nested Coordinates and FlagsMessage, three
 * strings, a quality number, three flags and a repeated list of Category values. Nine optional
 * fields are tracked by presenceBits bits 1 through 256, assigned in declaration order rather than
 * field-number order, so label (field 6) uses bit 2. The stream constructor fills them and merges
 * repeated occurrences of the nested messages. writeTo and getSerializedSize emit only set fields,
 * in field-number order 1 to 10, so defaults from initFields such as language en and quality 20
 * are never written.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LocaleRequest extends GeneratedMessage implements MessageOrBuilder {
    // Use LocaleRequest.newBuilder() to construct.
    LocaleRequest(AbstractBuilder builder) {
        this(builder, (byte) 0);
    }
    
    /**
     * Neither argument is read and initFields is not called on this path.
     */
    private LocaleRequest(AbstractBuilder builder, byte unused) {
    }
    
    private LocaleRequest() {
        super((byte) 0);
    }
    
    public static Parser PARSER = new ChunkParser();
    
    private static final LocaleRequest DEFAULT_INSTANCE;
    
    static {
        DEFAULT_INSTANCE = new LocaleRequest();
    }
    
    public static LocaleRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    
    LocaleRequest(CodedInputStream x, ExtensionRegistry registry) {
        this(x, registry, (byte) 0);
    }
    
    private LocaleRequest(CodedInputStream x, ExtensionRegistry registry, byte unused) {
        super((byte) 0);
        initFields();
        // Separate from presenceBits: bit 128 here only tracks that supportedFormats was replaced
        // by a fresh ArrayList during this parse. It does not collide with grayscale's presence
        // bit 128 because the two integers are distinct.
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
                    // Field 1 may appear more than once. When timeZone is already set, the earlier
                    // value is turned into a builder, the newly parsed message is merged into it
                    // and the result is rebuilt, so later occurrences add to earlier ones rather
                    // than replacing them.
                    case 10: {
                        CoordinatesBuilder subBuilder = null;
                        if ((presenceBits & 1) == 1) {
                            subBuilder = timeZone.toBuilder();
                        }
                        timeZone = (Coordinates) x.a(Coordinates.PARSER, registry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(timeZone);
                            timeZone = subBuilder.buildPartial();
                        }
                        presenceBits |= 1;
                        break;
                    }
                    // Tag 50 is field 6 with the length-delimited type; label owns presence bit 2
                    // even though its field number is 6.
                    case 50: {
                        presenceBits |= 2;
                        label = x.i();
                        break;
                    }
                    case 18: {
                        presenceBits |= 4;
                        language = x.i();
                        break;
                    }
                    case 26: {
                        presenceBits |= 8;
                        country = x.i();
                        break;
                    }
                    case 32: {
                        presenceBits |= 16;
                        quality = x.f();
                        break;
                    }
                    case 42: {
                        FlagsMessageBuilder subBuilder = null;
                        if ((presenceBits & 32) == 32) {
                            subBuilder = options.toBuilder();
                        }
                        options = (FlagsMessage) x.a(FlagsMessage.PARSER, registry);
                        if (subBuilder != null) {
                            // Same merge rule as timeZone: a second options message is folded into
                            // the first rather than replacing it.
                            subBuilder.mergeFrom(options);
                            options = subBuilder.buildPartial();
                        }
                        presenceBits |= 32;
                        break;
                    }
                    case 56: {
                        presenceBits |= 64;
                        progressive = x.h();
                        break;
                    }
                    // Field 8 arrives either as one varint per value (tag 64) or as a packed
                    // length-delimited block (tag 66); both feed the same list, and numbers
                    // Category.forNumber rejects are skipped.
                    case 64: {
                        Category value = Category.forNumber(x.k());
                        if (value == null) {
                            break;
                        }
                        if (!((mutable_bitField0_ & 128) == 128)) {
                            supportedFormats = new ArrayList<Category>();
                            mutable_bitField0_ = mutable_bitField0_ | 128;
                        }
                        supportedFormats.add(value);
                        break;
                    }
                    case 66: {
                        // The value returned by x.c is saved and handed back to x.d after the
                        // loop, which reads entries while x.m() stays above zero.
                        int limit = x.c(x.l());
                        while (x.m() > 0) {
                            Category value = Category.forNumber(x.k());
                            if (value == null) {
                                // continue skips an unrecognised number but stays inside the
                                // packed block, so later entries are still read.
                                continue;
                            }
                            if (!((mutable_bitField0_ & 128) == 128)) {
                                supportedFormats = new ArrayList<Category>();
                                mutable_bitField0_ = mutable_bitField0_ | 128;
                            }
                            supportedFormats.add(value);
                        }
                        x.d(limit);
                        break;
                    }
                    case 72: {
                        presenceBits |= 128;
                        grayscale = x.h();
                        break;
                    }
                    case 80: {
                        presenceBits |= 256;
                        optimized = x.h();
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
            // Seals the list on both the success and the failure path; if no entry arrived,
            // supportedFormats stays the empty list from initFields.
            if ((mutable_bitField0_ & 128) == 128) {
                supportedFormats = Collections.unmodifiableList(supportedFormats);
            }
            
        }
    }
    
    int presenceBits;
    Coordinates timeZone;
    public boolean hasTimeZone() {
        return (presenceBits & 1) == 1;
    }
    
    public Coordinates getTimeZone() {
        return timeZone;
    }
    
    Object label;
    public boolean hasLabel() {
        return (presenceBits & 2) == 2;
    }
    
    /**
     * label, language and country each hold a String or a ByteString; these helpers convert a
     * String once and store the ByteString back, so later writes reuse it.
     */
    private ByteString labelBytes() {
        Object ref = label;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString bytes = ByteString.a((String) ref);
        label = bytes;
        return bytes;
    }
    
    Object language;
    public boolean hasLanguage() {
        return (presenceBits & 4) == 4;
    }
    
    private ByteString languageBytes() {
        Object ref = language;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString bytes = ByteString.a((String) ref);
        language = bytes;
        return bytes;
    }
    
    Object country;
    public boolean hasCountry() {
        return (presenceBits & 8) == 8;
    }
    
    private ByteString countryBytes() {
        Object ref = country;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString bytes = ByteString.a((String) ref);
        country = bytes;
        return bytes;
    }
    
    int quality;
    public boolean hasQuality() {
        return (presenceBits & 16) == 16;
    }
    
    public int getQuality() {
        return quality;
    }
    
    FlagsMessage options;
    public boolean hasOptions() {
        return (presenceBits & 32) == 32;
    }
    
    public FlagsMessage getOptions() {
        return options;
    }
    
    boolean progressive;
    public boolean hasProgressive() {
        return (presenceBits & 64) == 64;
    }
    
    public boolean getProgressive() {
        return progressive;
    }
    
    boolean grayscale;
    public boolean hasGrayscale() {
        return (presenceBits & 128) == 128;
    }
    
    public boolean getGrayscale() {
        return grayscale;
    }
    
    boolean optimized;
    public boolean hasOptimized() {
        return (presenceBits & 256) == 256;
    }
    
    public boolean getOptimized() {
        return optimized;
    }
    
    List supportedFormats;
    
    /**
     * Defaults leave every presence bit clear, so getQuality returns 20 while hasQuality is false,
     * and language en and country US are held but never serialized.
     */
    private void initFields() {
        timeZone = Coordinates.getDefaultInstance();
        label = "";
        language = "en";
        country = "US";
        quality = 20;
        options = FlagsMessage.getDefaultInstance();
        progressive = false;
        supportedFormats = Collections.emptyList();
        grayscale = false;
        optimized = false;
    }
    
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;
        
        // Only a present timeZone is checked: an absent one never fails, and options is not
        // inspected. The outcome is cached in memoizedIsInitialized.
        if (hasTimeZone() && !timeZone.isInitialized()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }
    
    public final void writeTo(CodedOutputStream y) throws WriteException {
        int size = getSerializedSize();
        if ((presenceBits & 1) == 1) y.a(1, timeZone);
        
        if ((presenceBits & 4) == 4) y.a(2, languageBytes());
        
        if ((presenceBits & 8) == 8) y.a(3, countryBytes());
        
        if ((presenceBits & 16) == 16) y.a(4, quality);
        
        if ((presenceBits & 32) == 32) y.a(5, options);
        
        // Label is written after field 5 because output follows field numbers, not presence-bit
        // order.
        if ((presenceBits & 2) == 2) y.a(6, labelBytes());
        
        if ((presenceBits & 64) == 64) y.a(7, progressive);
        
        // Each Category is written as its own field-8 entry, never packed, even when the input
        // used the packed form.
        for (int i = 0; i < supportedFormats.size(); i++) {
            y.c(8, ((Category) supportedFormats.get(i)).getNumber());
        }
        
        if ((presenceBits & 128) == 128) y.a(9, grayscale);
        
        if ((presenceBits & 256) == 256) y.a(10, optimized);
        
    }
    
    private int memoizedSerializedSize = -1;
    public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        
        size = 0;
        if ((presenceBits & 1) == 1) size += CodedOutputStream.b(1, timeZone);
        
        if ((presenceBits & 4) == 4) size += CodedOutputStream.b(2, languageBytes());
        
        if ((presenceBits & 8) == 8) size += CodedOutputStream.b(3, countryBytes());
        
        if ((presenceBits & 16) == 16) size += CodedOutputStream.d(4, quality);
        
        if ((presenceBits & 32) == 32) size += CodedOutputStream.b(5, options);
        
        if ((presenceBits & 2) == 2) size += CodedOutputStream.b(6, labelBytes());
        
        if ((presenceBits & 64) == 64) size += CodedOutputStream.b(7, progressive);
        
        {
            int dataSize = 0;
            for (int i = 0; i < supportedFormats.size(); i++) {
                dataSize += CodedOutputStream.a(((Category) supportedFormats.get(i)).getNumber());
            }
            
            size += dataSize;
            // One byte per element covers the field-8 tag, since tag 64 fits in a single varint
            // byte; for example, three formats add 3 plus the sum of CodedOutputStream.a over
            // their numbers.
            size += 1 * supportedFormats.size();
        }
        
        if ((presenceBits & 128) == 128) size += CodedOutputStream.b(9, grayscale);
        
        if ((presenceBits & 256) == 256) size += CodedOutputStream.b(10, optimized);
        
        memoizedSerializedSize = size;
        return size;
    }
    
    protected final Object writeReplace() {
        return super.writeReplace();
    }
    
    /**
     * Constructs RequestBuilder directly rather than through a static create method as ImageBatch
     * does.
     */
    public static RequestBuilder newBuilder() {
        return new RequestBuilder();
    }
    
    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    static {
        // Runs after the block that creates DEFAULT_INSTANCE, so the default instance's fields are
        // null until this line executes.
        DEFAULT_INSTANCE.initFields();
    }
}
