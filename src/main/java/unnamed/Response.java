/*
 * Holds an optional operation state and an ordered list of RecordMessage tracks, read from and
 * written to a tagged binary stream. The stream constructor appends one track per field-1 entry,
 * sets the state from field 2, and makes the list read-only on every exit. ResponseParser reaches
 * that constructor through PARSER, and parseFrom starts from a byte array. Writing emits the
 * tracks in list order and then the state if its bit is set, while i() sums the same pieces and
 * caches the total. State defaults to IN_PROGRESS and tracks to an empty list.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Response extends mb implements ml {
    public static mm PARSER = new ResponseParser();
    private static final Response DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new Response();
        DEFAULT_INSTANCE.initFields();
    }

    int bitField;
    OperationState state;
    List tracks;
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;

    Response(lX input, ma extensionRegistry) {
        this(input, extensionRegistry, (byte) 0);
    }

    Response(mc builder) {
        this(builder, (byte) 0);
    }

    private Response(mc builder, byte b) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
    }

    private Response() {
        super((byte) 0);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
    }

    public static Response getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private Response(lX input, ma extensionRegistry, byte b) {
        super((byte) 0);
        try {
            boolean done = false;
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            // Starts tracks as the shared empty list, so a message with no field 1 never allocates
            // a list.
            initFields();
            // Bit 0 records that tracks has been replaced by a private ArrayList during this
            // parse.
            int mutable_bitField = 0;
            while (!done) {
                try {
                    try {
                        int tag = input.a();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is field 1 with the length-delimited wire type (1<<3|2).
                            case 10:
                                // The first track replaces the shared empty list with a new
                                // ArrayList, and later tracks append to it. Three field-1 entries
                                // therefore give a list of size 3 in stream order.
                                if ((mutable_bitField & 1) != 1) {
                                    this.tracks = new ArrayList();
                                    mutable_bitField |= 1;
                                }
                                // Each track is parsed by RecordMessage.PARSER with the same
                                // extension registry.
                                this.tracks.add(input.a(RecordMessage.PARSER, extensionRegistry));
                                break;
                            case 16:
                                // Tag 16 is field 2 as a varint. An unknown number leaves the
                                // state at IN_PROGRESS and the bit clear.
                                OperationState value = OperationState.forNumber(input.k());
                                if (value != null) {
                                    this.bitField |= 1;
                                    this.state = value;
                                    break;
                                }
                                break;
                            default:
                                if (!a(input, tag)) {
                                    done = true;
                                    break;
                                }
                                break;
                        }
                    } catch (me e) {
                        throw e.a(this);
                    } catch (IOException e2) {
                        throw new me(e2.getMessage()).a(this);
                    }
                } catch (Throwable th) {
                    // The list is made read-only even when parsing fails, so the partial Response
                    // attached to the exception also holds a read-only list.
                    if ((mutable_bitField & 1) == 1) {
                        this.tracks = Collections.unmodifiableList(this.tracks);
                    }
                    throw th;
                }
            }
            // After a normal end the list becomes read-only. If no track was read, the empty list
            // from initFields is already read-only.
            if ((mutable_bitField & 1) == 1) {
                this.tracks = Collections.unmodifiableList(this.tracks);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final List getTracksList() {
        return this.tracks;
    }

    public final int getTracksCount() {
        return this.tracks.size();
    }

    /**
     * An index outside 0 to count−1 makes List.get throw IndexOutOfBoundsException.
     */
    public final RecordMessage getTracks(int index) {
        return (RecordMessage) this.tracks.get(index);
    }

    public final boolean hasState() {
        return (this.bitField & 1) == 1;
    }

    public final OperationState getState() {
        return this.state;
    }

    private void initFields() {
        this.tracks = Collections.emptyList();
        this.state = OperationState.IN_PROGRESS;
    }

    @Override
    public final boolean h() {
        // The value -1 means unchecked. There are no required fields, so the first call stores 1
        // and the result is always true.
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public final void a(lY output) throws lZ {
        // Runs i() first so the total is computed and cached before writing.
        i();
        // Every track is written, each as field 1; the list has no has-bit.
        for (int i = 0; i < this.tracks.size(); i++) {
            output.a(1, (mj) this.tracks.get(i));
        }
        if ((this.bitField & 1) == 1) {
            output.c(2, this.state.getNumber());
        }
    }

    @Override
    public final int i() {
        int size = this.memoizedSerializedSize;
        // The cache assumes the tracks and the state stay unchanged after the first call.
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        for (int i = 0; i < this.tracks.size(); i++) {
            size2 += lY.b(1, (mj) this.tracks.get(i));
        }
        if ((this.bitField & 1) == 1) {
            size2 += lY.f(2, this.state.getNumber());
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }

    public static Response parseFrom(byte[] data) throws me {
        // Delegates to PARSER and casts the result, and parse failures surface as me.
        return (Response) PARSER.a(data);
    }

    public static ResponseBuilder2 newBuilder() {
        return new ResponseBuilder2();
    }

    public static ResponseBuilder2 newBuilder(Response prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public final ResponseBuilder2 toBuilder() {
        // Copies only the set fields of this message into a new ResponseBuilder2.
        return newBuilder().mergeFrom(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
