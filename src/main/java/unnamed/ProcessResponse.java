/*
 * Reply message holding a list of ImageResponse results and a ResponseStatus. The stream
 * constructor appends each field-1 entry parsed by ImageResponse.PARSER. It records field 2 only
 * when the number maps to a known status. parseFrom is the byte-array entry point. Status is the
 * one field isInitialized requires, and every result must itself be initialized, so a reply
 * lacking a recognised status never passes the check.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProcessResponse extends GeneratedMessage implements MessageOrBuilder {
    
    /**
     * Used only for DEFAULT_INSTANCE; the parsing constructor is the only other way an instance is
     * created.
     */
    private ProcessResponse() {
        super((byte) 0);
    }
    
    public static Parser PARSER = new ProcessResponseParser();
    
    private static final ProcessResponse DEFAULT_INSTANCE;
    
    static {
        DEFAULT_INSTANCE = new ProcessResponse();
    }
    
    ProcessResponse(CodedInputStream x, ExtensionRegistry registry) {
        this(x, registry, (byte) 0);
    }
    
    private ProcessResponse(CodedInputStream x, ExtensionRegistry registry, byte unused) {
        super((byte) 0);
        initFields();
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
                    case 10: {
                        if (!((mutable_bitField0_ & 1) == 1)) {
                            results = new ArrayList<ImageResponse>();
                            
                            mutable_bitField0_ = mutable_bitField0_ | 1;
                        }
                        results.add(x.a(ImageResponse.PARSER, registry));
                        break;
                    }
                    // Tag 16 is field 2 as a varint. An unknown number, say 7, makes forNumber
                    // return null, so the bit stays clear, status stays COMPLETE and isInitialized
                    // later returns false.
                    case 16: {
                        ResponseStatus value = ResponseStatus.forNumber(x.k());
                        if (value == null) {
                            break;
                        }
                        presenceBits |= 1;
                        status = value;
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
            // Seals the results list on success and failure alike; with no field-1 entries,
            // results stays the empty list from initFields.
            if ((mutable_bitField0_ & 1) == 1) {
                results = Collections.unmodifiableList(results);
            }
            
        }
    }
    
    private List results;
    /**
     * Returns the stored list directly; after parsing it is either an unmodifiable list or the
     * empty list.
     */
    public List<ImageResponse> getResults() {
        return results;
    }
    
    private int presenceBits;
    private ResponseStatus status;
    
    public ResponseStatus getStatus() {
        return status;
    }
    
    private void initFields() {
        results = Collections.emptyList();
        status = ResponseStatus.COMPLETE;
    }
    
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;
        
        // Status acts as a required field: without presence bit 1 the message is uninitialized
        // even though status holds the COMPLETE default.
        if (!((presenceBits & 1) == 1)) {
            memoizedIsInitialized = 0;
            return false;
        }
        // Checks each result in order and caches false on the first uninitialized one, so later
        // results are not examined.
        for (int i = 0; i < results.size(); i++) {
            if (!((ImageResponse) results.get(i)).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }
    
    public final void writeTo(CodedOutputStream y) throws WriteException {
        int size = getSerializedSize();
        for (int i = 0; i < results.size(); i++) {
            y.a(1, (MessageLite2)results.get(i));
        }
        
        // Status is written by number only when it was parsed; a default COMPLETE is omitted.
        if ((presenceBits & 1) == 1) y.c(2, status.getNumber());
        
    }
    
    private int memoizedSerializedSize = -1;
    public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        
        size = 0;
        for (int i = 0; i < results.size(); i++) {
            size += CodedOutputStream.b(1, (MessageLite2)results.get(i));
        }
        
        if ((presenceBits & 1) == 1) size += CodedOutputStream.f(2, status.getNumber());
        
        memoizedSerializedSize = size;
        return size;
    }
    
    protected final Object writeReplace() {
        return super.writeReplace();
    }
    
    /**
     * Delegates to PARSER.a and casts the result to ProcessResponse.
     */
    public static ProcessResponse parseFrom(
            byte[] data) throws InvalidProtocolBufferException {
        return (ProcessResponse) PARSER.a(data);
    }
    
    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    static {
        DEFAULT_INSTANCE.initFields();
    }
    
}
