/*
 * Accumulates ImageInfo entries and a verified flag, then produces ImageBatch messages. In
 * bitField0, bit 1 means images is a private mutable ArrayList and bit 2 means verified was set.
 * buildPartial hands the list to the message, wraps it unmodifiable and clears bit 1, so the next
 * add copies the list before changing it. Stream input is parsed through ImageBatch.PARSER and
 * then merged field by field through the private mergeFrom.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ImageBatchBuilder extends AbstractBuilder implements MessageOrBuilder {
    private int bitField0;
    
    private boolean verified;
    
    private List images = java.util.Collections.emptyList();
    
    static ImageBatchBuilder create() {
        return new ImageBatchBuilder();
    }
    
    @Override
    public final MessageBuilder a(CodedInputStream x, ExtensionRegistry registry) {
        return mergeFrom(x, registry);
    }
    
    @Override
    public final AbstractBuilder c() {
        return copy();
    }
    
    @Override
    public final Object clone() {
        return copy();
    }
    
    @Override
    public final AbstractBuilder d() {
        // Clears both bits along with the values, so a later buildPartial reports verified as
        // absent and the next add allocates a fresh list.
        super.d();
        images = java.util.Collections.emptyList();
        bitField0 = bitField0 & ~1;
        verified = false;
        bitField0 = bitField0 & ~2;
        return this;
    }
    
    @Override
    public final MessageBuilder e() {
        return copy();
    }
    
    @Override
    public final MessageLite2 f() {
        return buildPartial();
    }
    
    ImageBatchBuilder() {
    }
    
    private ImageBatchBuilder copy() {
        // Copies by building a message from the current state and merging it into a fresh builder;
        // the two builders then share the sealed list until one of them adds.
        return new ImageBatchBuilder().mergeFrom(buildPartial());
    }
    
    public final ImageBatch build() {
        ImageBatch result = buildPartial();
        if (!result.isInitialized()) {
            throw a((MessageLite2) result);
        }
        return result;
    }
    
    private ImageBatch buildPartial() {
        ImageBatch result = new ImageBatch(this);
        // Captured before the list step below clears bit 1. Builder bit 2 maps to message presence
        // bit 1: for example, bitField0 of 3 yields presenceBits 1, while bitField0 of 1 yields 0.
        int from_bitField0_ = bitField0;
        int to_bitField0_ = 0;
        
        if ((bitField0 & 1) == 1) {
            images = java.util.Collections.unmodifiableList(images);
            bitField0 = bitField0 & ~1;
        }
        result.images = images;
        if ((from_bitField0_ & 2) == 2) {
            to_bitField0_ = to_bitField0_ | 1;
        }
        result.verified = verified;
        result.presenceBits = to_bitField0_;
        return result;
    }
    
    private ImageBatchBuilder mergeFrom(ImageBatch other) {
        if (other == ImageBatch.getDefaultInstance()) return this;
        if (!other.images.isEmpty()) {
            // An empty builder list adopts the other message's list as is and clears bit 1, so any
            // later add copies it instead of changing the other message.
            if (images.isEmpty()) {
                images = other.images;
                bitField0 = bitField0 & ~1;
            } else {
                ensureImagesIsMutable();
                images.addAll(other.images);
            }
            
        }
        if (other.hasVerified()) {
            boolean value = other.isVerified();
            bitField0 |= 2;
            verified = value;
        }
        return this;
    }
    
    public final boolean isInitialized() {
        return true;
    }
    
    public ImageBatchBuilder mergeFrom(CodedInputStream x, ExtensionRegistry registry) {
        ImageBatch parsedMessage = null;
        try {
            parsedMessage = (ImageBatch) ImageBatch.PARSER.parsePartialFrom(x, registry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (ImageBatch) e.a();
            // The finally block still merges whatever message e.a() returned before the exception
            // propagates, so partial input lands in this builder.
            throw sneakyThrow(e);
        } finally {
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
        }
        return this;
    }
    
    private void ensureImagesIsMutable() {
        if (!((bitField0 & 1) == 1)) {
            images = new ArrayList(images);
            bitField0 = bitField0 | 1;
        }
    }
    
    public final int getImagesCount() {
        return images.size();
    }
    
    public final ImageBatchBuilder addImages(ImageInfo value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureImagesIsMutable();
        images.add(value);
        return this;
    }
    
    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
}
