/*
 * Holds a build report message with a status, a revision number and a list of Catalog entries, and
 * reads it field by field from an lX stream in protobuf wire format. Presence of status and
 * revision is kept as bits in bitField0; the has methods test these bits, and the writer and size
 * methods use them to decide what to emit. h() and i() each cache their answer in a field that
 * starts at -1, so the cached answers hold only while the fields stay as they were when first
 * asked. Reports come either from the parsing constructor, reached through PARSER and parseFrom,
 * or from BuildReportBuilder, which fills the package-private fields directly.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BuildReport extends mb implements ml {
    /**
     * Shared empty report. Builders compare against it by reference to skip merging, and its
     * bitField0 stays 0, so no field counts as present.
     */
    private static final BuildReport DEFAULT_INSTANCE;
    
    
    static {
        DEFAULT_INSTANCE = new BuildReport();
        // The no-argument constructor leaves status and items null, so without initFields
        // getItemsCount on the default would fail on a null list.
        DEFAULT_INSTANCE.initFields();
    }
    
    /**
     * Gives an empty report status ERROR (number 0), revision 0 and a shared empty list without
     * touching bitField0, so hasStatus and hasRevision stay false.
     */
    private void initFields() {
        status = BuildStatus.ERROR;
        revision = 0L;
        items = Collections.emptyList();
    }
    
    BuildReport(lX input, ma extensionRegistry) {
        this(input, extensionRegistry, (byte) 0);
    }
    
    BuildReport(mc builder) {
        this(builder, (byte) 0);
    }
    
    private BuildReport(mc builder, byte dummy) {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
    }
    
    private BuildReport() {
        super((byte) 0);
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
    }
    
    
    public static BuildReport getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    
    private BuildReport(lX input, ma extensionRegistry, byte dummy) {
        super((byte) 0);
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        initFields();
        
        // Bit 0x4 of this local records whether items has already been replaced by a fresh
        // ArrayList during this parse. The first Catalog swaps out the shared empty list, and
        // later ones are appended to that same list.
        int mutable_bitField0 = 0;
        try {
            
            while (true) {
                
                try {
                    int tag = input.a();
                    
                    // Tags follow protobuf wire format, which is the field number shifted left
                    // three bits plus the wire type: 8 is field 1 as a varint, 16 is field 2 as a
                    // varint, and 26 is field 3 length-delimited.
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
                        
                    // required BuildStatus status = 1;
                    case 8: {
                        // An enum number with no BuildStatus, such as 5, makes forNumber return
                        // null. The value is then dropped and hasStatus stays false, so a report
                        // holding only that status fails h().
                        BuildStatus value = BuildStatus.forNumber(input.k());
                        if (value != null) {
                            bitField0 = 0x00000001 | bitField0;
                            status = value;
                        }
                        
                        continue;
                    }
                        
                    // optional int64 revision = 2;
                    case 16:
                        bitField0 = 0x00000002 | bitField0;
                        revision = input.e();
                        continue;
                        
                    // repeated Catalog items = 3;
                    case 26: {
                        // Example: three items arrive. The first sets the bit and creates the
                        // list, and the next two are appended, leaving a list of size 3.
                        if ((mutable_bitField0 & 0x00000004) != 0x00000004) {
                            items = new ArrayList<Catalog>();
                            mutable_bitField0 |= 0x00000004;
                        }
                        
                        items.add(input.a(Catalog.PARSER, extensionRegistry));
                        continue;
                    }
                    }
                    
                } catch (me e) {
                    // Both handlers rethrow through sneakyThrow, which lets a checked exception
                    // leave a constructor that declares none. An IOException is first wrapped in a
                    // new me carrying its message.
                    throw sneakyThrow(e.a(this));
                    
                } catch (IOException ioe) {
                    throw sneakyThrow(new me(ioe.getMessage())
                            .a(this));
                }
            }
            
        } finally {
            // Make here resources values as unmodifiable.
            if ((mutable_bitField0 & 0x00000004) == 0x00000004) {
                // Only a list this parse created is wrapped; if no item was read, items is still
                // the shared empty list from initFields. The wrapping also runs when parsing stops
                // with an exception.
                items = Collections.unmodifiableList(items);
            }
        }
    }

    /**
     * Presence bits are 0x1 for status and 0x2 for revision. BuildReportBuilder copies only these
     * two, so bit 0x4 is never set on a report.
     */
    int bitField0;

//=====================================
// required BuildStatus status = 1;
    BuildStatus status;

    public final boolean hasStatus() {
        return (bitField0 & 0x00000001) == 0x00000001;
    }

    public final BuildStatus getStatus() {
        return status;
    }
    

//---------------------------------------------------------------------------------------------
// optional int64 revision = 2;
    long revision;
    
    public final boolean hasRevision() {
        return (bitField0 & 0x00000002) == 0x00000002;
    }

    public final long getRevision() {
        return revision;
    }
    

// repeated Catalog items = 3;
    List items;

    public final List getItemsList() {
        return items;
    }

    public final int getItemsCount() {
        return items.size();
    }
    
    public final Catalog getItems(int index) {
        // The cast is needed because items is a raw List. An index out of range throws from
        // List.get.
        return (Catalog) items.get(index);
    }


//-------------------------------------
    private byte memoizedIsInitialized;
    
    @Override
    public final boolean h() {
        // memoizedIsInitialized is -1 until the first call and then 1 or 0, so the check is
        // computed once per report.
        final byte isInitialized = memoizedIsInitialized;
        final boolean result;
        
        if (isInitialized != -1) {
            result = isInitialized == 1;
        } else {
            // Status is required: without bit 0x1 the report is incomplete whatever its items
            // hold. Otherwise each Catalog must pass its own h(). For example, with two items
            // where the second fails, the loop stops there and the cache becomes 0.
            if (!hasStatus()) {
                memoizedIsInitialized = 0;
                result = false;
                
            } else {
                boolean isInitialized1 = true;
                for (int i = 0; i < getItemsCount(); i++) {
                    
                    if (!getItems(i).h()) {
                        isInitialized1 = false;
                        break;
                    }
                }
                memoizedIsInitialized = (byte) (isInitialized1 ? 1 : 0);
                result = isInitialized1;
            }
        }
        
        return result;
    }
    
//-------------------------------------
    private int memoizedSerializedSize;
    
    @Override
    public final void a(lY output) throws lZ {
        // i() is called first so that memoizedSerializedSize is filled before any field is
        // written. Its return value is not needed here.
        i();
        
        if ((bitField0 & 0x00000001) == 0x00000001) {
            // The status is written as its enum number, so SUCCESS goes out as 2.
            output.c(1, status.getNumber());
        }
        if ((bitField0 & 0x00000002) == 0x00000002) {
            output.b(2, revision);
        }
        // Items are written without a presence check; an empty list writes nothing.
        for (int i = 0; i < items.size(); i++) {
            output.a(3, (mj) items.get(i));
        }
    }
    
    @Override
    public final int i() {
        int size = memoizedSerializedSize;
        
        // Only -1 triggers the sum, so a computed size of 0 is cached like any other.
        if (size == -1) {
            size = 0;
            if ((bitField0 & 0x00000001) == 0x00000001) {
                size += lY.f(1, status.getNumber());
            }
            if ((bitField0 & 0x00000002) == 0x00000002) {
                size += lY.e(2, revision);
            }
            for (int i = 0; i < items.size(); i++) {
                size += lY.b(3,
                        (mj) items.get(i));
            }
            
            memoizedSerializedSize = size;
        }
        
        return size;
    }


    /**
     * BuildReportParser builds each report through the parsing constructor; parseFrom and
     * BuildReportBuilder both read through this shared instance.
     */
    public static mm PARSER = new BuildReportParser();

    
    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }
    
//-------------------------------------
    public static BuildReport parseFrom(byte[] data
                                      ) throws me {
        return (BuildReport) PARSER.a(data);
    }
    
//=====================================
// Declaring Message Builder.
//=====================================
    public static BuildReportBuilder newBuilder() {
        return new BuildReportBuilder();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
