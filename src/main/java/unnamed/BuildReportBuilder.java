/*
 * Collects status, revision and Catalog items for a BuildReport and turns them into one through
 * buildPartial, which copies the values and only the set presence bits into a new report. Values
 * enter only by merging: either from a parsed stream through a(input, registry), or from an
 * existing report while copying. The items list is shared with built reports. Bit 0x4 marks that
 * the builder owns a private mutable ArrayList, and merging copies the list before appending
 * whenever that bit is clear. build adds the h() completeness check on top of buildPartial.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BuildReportBuilder extends mc
                           implements ml {

//-------------------------------------
    private int bitField0;

//-------------------------------------
// required BuildStatus status = 1;
    private BuildStatus status = BuildStatus.ERROR;

//-------------------------------------
// optional int64 revision = 2;
    private long revision;

    
//-------------------------------------
    @Override
    public final mc d() {
        // Clearing 0x4 means the next merge that brings items starts from the shared empty list
        // rather than from an owned one.
        super.d();
        
        status = BuildStatus.ERROR;
        bitField0 &= ~0x00000001;
        revision = 0L;
        bitField0 &= ~0x00000002;
        items = Collections.emptyList();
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
    
    /**
     * Copies go through buildPartial, which also freezes this builder's owned list. After a copy,
     * both builders and the intermediate report share one unmodifiable list until one of them
     * merges more items.
     */
    private BuildReportBuilder copyInternal() {
        return new BuildReportBuilder().mergeFrom(buildPartial());
    }

//-------------------------------------
    public final BuildReport build() {
        BuildReport result = buildPartial();
        // When the status bit is clear or any Catalog fails h(), this throws whatever a(result)
        // returns instead of handing back an incomplete report.
        if (!result.h()) {
            throw a(result);
        }
        return result;
    }
    
    private BuildReport buildPartial() {
        BuildReport result = new BuildReport(this);
        int bitField0 = this.bitField0;
        int from_bitField0 = 0;
        
        if ((bitField0 & 0x00000001) == 0x00000001) {
            from_bitField0 |= 0x00000001;
        }
        // The status and revision values are copied whether set or not; only the bits decide
        // whether the report treats them as present.
        result.status = status;
        
        if ((bitField0 & 0x00000002) == 0x00000002) {
            from_bitField0 |= 0x00000002;
        }
        result.revision = revision;

        // An owned list reaches the report wrapped as unmodifiable, and clearing 0x4 gives up
        // ownership. A later merge into this builder then copies into a new ArrayList instead of
        // altering the report's list.
        if ((this.bitField0 & 0x00000004) == 0x00000004) {
            items = Collections.unmodifiableList(items);
            this.bitField0 &= ~0x00000004;
        }
        result.items = items;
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
    BuildReportBuilder() {
        // Nothing to do here.
    }

//-------------------------------------
    private BuildReportBuilder mergeFrom(BuildReport other) {
        // The default report has no bits set and an empty list, so skipping it by identity changes
        // nothing.
        if (other == BuildReport.getDefaultInstance()) {
            return this;
        }
        
        if (other.hasStatus()) {
            BuildStatus otherStatus = other.getStatus();
            if (otherStatus == null) {
                throw new NullPointerException();
            }
            
            bitField0 |= 0x00000001;
            status = otherStatus;
        }
        if (other.hasRevision()) {
            long otherRevision = other.getRevision();
            
            bitField0 |= 0x00000002;
            revision = otherRevision;
        }
        // An empty builder list simply adopts the other report's list, shared and not owned.
        // Example: the builder holds 1 item and other holds 2, so the list is copied if not owned
        // and ends with 3 items.
        if (!other.items.isEmpty()) {
            
            if (items.isEmpty()) {
                items = other.items;
                bitField0 &= ~0x00000004;
                
            } else {
                if ((bitField0 & 0x00000004) != 0x00000004) {
                    items = new ArrayList(items);
                    bitField0 |= 0x00000004;
                }
                items.addAll(other.items);
            }
        }
        
        return this;
    }
    
//-------------------------------------
    @Override
    public final boolean h() {
        // Checks the builder's own fields without building anything. It requires the status bit
        // and every item's h(), like BuildReport.h() but without caching.
        boolean result = (bitField0 & 0x00000001) == 0x00000001;

        if (!result) {
            return false;
        }
        for (int i = 0; i < items.size(); i++) {
            
            if (!((Catalog) items.get(i)).h()) {
                return false;
            }
        }
        
        return true;
    }

//-------------------------------------
    @Override
    public final lT a(lX input, ma extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    private BuildReportBuilder mergeFromStream(lX input, ma extensionRegistry) {
        BuildReport parsedMessage = null;
        
        try {
            parsedMessage =
                    (BuildReport) BuildReport.PARSER.a(input, extensionRegistry);
            
        } catch (me e) {
            // Whatever message e.a() yields is still merged in the finally block before the
            // rethrow, so fields read before the failure stay in the builder.
            parsedMessage = (BuildReport) e.a();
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

//-------------------------------------
// repeated Catalog items = 3;
    private List items = Collections.emptyList();

}
