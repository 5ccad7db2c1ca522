/*
 * Collects title, subtitle and body for a TextRecord, marking each set field in bitField0. It
 * creates records through buildPartial, which copies every value but only the set presence bits.
 * The setters reject null, mergeFrom copies only the fields present in another record, and
 * a(input, registry) parses a stream and merges the result. SyncResult and SyncResultBuilder use
 * the public mergeFrom and buildPartial to combine two details into one.
 */
package unnamed;

public final class TextRecordBuilder extends mc
                           implements ml {

//-------------------------------------
    private int bitField0;

//-------------------------------------
// optional string title = 1;
    private Object title = "";

    /**
     * Rejects null before touching any state, so a failed call leaves the builder unchanged. An
     * empty string still sets the bit and is written.
     */
    public final TextRecordBuilder setTitle(String titleString) {
        if (titleString == null) {
            throw new NullPointerException();
        }
        
        bitField0 |= 0x00000001;
        title = titleString;
        
        return this;
    }

//-------------------------------------
// optional string subtitle = 2;
    private Object subtitle = "";

    /**
     * Follows the same null rule as setTitle, for subtitle.
     */
    public final TextRecordBuilder setSubtitle(String subtitleString) {
        if (subtitleString == null) {
            throw new NullPointerException();
        }
        
        bitField0 |= 0x00000002;
        subtitle = subtitleString;

        return this;
    }

//-------------------------------------
// optional string body = 3;
    private Object body = "";

    
//-------------------------------------
    @Override
    public final mc d() {
        // Resets all three fields to "" and clears their bits.
        super.d();
        
        title = "";
        bitField0 &= ~0x00000001;
        subtitle = "";
        bitField0 &= ~0x00000002;
        body = "";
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
     * Copies through a partial record, so set fields and their bits carry over while unset fields
     * stay "".
     */
    private TextRecordBuilder copyInternal() {
        return new TextRecordBuilder().mergeFrom(buildPartial());
    }

//-------------------------------------
    public final TextRecord build() {
        TextRecord result = buildPartial();
        // TextRecord.h() is always true, so this check never throws and build returns the same as
        // buildPartial.
        if (!result.h()) {
            throw a(result);
        }
        return result;
    }
    
    /**
     * SyncResult and SyncResultBuilder call this after merging two details, producing the combined
     * record without going through build.
     */
    public final TextRecord buildPartial() {
        TextRecord result = new TextRecord(this);
        int bitField0 = this.bitField0;
        int from_bitField0 = 0;
        
        if ((bitField0 & 0x00000001) == 0x00000001) {
            from_bitField0 |= 0x00000001;
        }
        result.title = title;
        
        if ((bitField0 & 0x00000002) == 0x00000002) {
            from_bitField0 |= 0x00000002;
        }
        result.subtitle = subtitle;

        if ((bitField0 & 0x00000004) == 0x00000004) {
            from_bitField0 |= 0x00000004;
        }
        result.body = body;
        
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
    TextRecordBuilder() {
        // Nothing to do here.
    }

//-------------------------------------
    public final TextRecordBuilder mergeFrom(TextRecord other) {
        // The default record has no bits set, so returning early gives the same outcome as the
        // checks below.
        if (other == TextRecord.getDefaultInstance()) {
            return this;
        }

        // Fields absent in other keep this builder's values. Example: a builder with title "a",
        // merged with a record carrying only body "b", ends with both.
        if (other.hasTitle()) {
            bitField0 |= 0x00000001;
            // Copies the raw Object, so a title other has already converted to lV stays in that
            // form.
            title = other.title;
        }
        if (other.hasSubtitle()) {
            bitField0 |= 0x00000002;
            subtitle = other.subtitle;
        }
        if (other.hasBody()) {
            bitField0 |= 0x00000004;
            body = other.body;
        }

        return this;
    }

//-------------------------------------
    @Override
    public final lT a(lX input, ma extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    private TextRecordBuilder mergeFromStream(lX input, ma extensionRegistry) {
        TextRecord parsedMessage = null;
        
        try {
            parsedMessage =
                    (TextRecord) TextRecord.PARSER.a(input, extensionRegistry);
            
        } catch (me e) {
            // Whatever e.a() yields is merged in the finally block before the rethrow, so fields
            // read before the failure are kept.
            parsedMessage = (TextRecord) e.a();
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
