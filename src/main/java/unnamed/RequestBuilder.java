/*
 * Mutable builder for LocaleRequest. It holds nested Coordinates and FlagsMessage values,
 * string-like tag, language and country values, a timeout defaulting to 20, three booleans and a
 * list of Category items. Each setter sets a presence bit in bitField0_, except that bit 128 marks
 * items as a private ArrayList the builder may change. buildPartial moves the values and remapped
 * presence bits into a LocaleRequest, mergeFrom folds another request in field by field, and
 * mergeFromStream parses a request and merges it. build also checks that a present clientInfo is
 * initialized.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RequestBuilder extends AbstractBuilder implements MessageOrBuilder {
    /**
     * Bits 1 to 64 mark clientInfo, tag, language, country, timeoutSeconds, filter and
     * debugEnabled as set. Bit 128 marks items as owned and mutable, and bits 256 and 512 mark
     * secure and verbose.
     */
    private int bitField0_;
    private boolean debugEnabled;
    private boolean secure;
    private boolean verbose;
    private Coordinates clientInfo = Coordinates.getDefaultInstance();
    /**
     * Held as Object, so a String default or the raw value copied from another request can be
     * stored unchanged.
     */
    private Object tag = "";
    private Object language = "en";
    private Object country = "US";
    private int timeoutSeconds = 20;
    private FlagsMessage filter = FlagsMessage.getDefaultInstance();
    /**
     * Starts as the shared immutable empty list, which ensureItemsIsMutable copies before the
     * first addition.
     */
    private List items = Collections.emptyList();

    static RequestBuilder access$700() {
        return new RequestBuilder();
    }

    @Override
    public final BaseBuilder mergeFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    public final AbstractBuilder copy() {
        return newCopy();
    }

    @Override
    public final Object clone() {
        return newCopy();
    }

    @Override
    public final AbstractBuilder clear() {
        super.clear();
        this.clientInfo = Coordinates.getDefaultInstance();
        // Each mask clears one bit: -2 clears 1, -3 clears 2, -5 clears 4, and so on up to -513,
        // which clears 512. -129 also drops ownership of the items list being reset.
        this.bitField0_ &= -2;
        this.tag = "";
        this.bitField0_ &= -3;
        this.language = "en";
        this.bitField0_ &= -5;
        this.country = "US";
        this.bitField0_ &= -9;
        this.timeoutSeconds = 20;
        this.bitField0_ &= -17;
        this.filter = FlagsMessage.getDefaultInstance();
        this.bitField0_ &= -33;
        this.debugEnabled = false;
        this.bitField0_ &= -65;
        this.items = Collections.emptyList();
        this.bitField0_ &= -129;
        this.secure = false;
        this.bitField0_ &= -257;
        this.verbose = false;
        this.bitField0_ &= -513;
        return this;
    }

    @Override
    public final BaseBuilder duplicate() {
        return newCopy();
    }

    @Override
    public final MessageLite buildPartialMessage() {
        return buildPartial();
    }

    RequestBuilder() {}

    private RequestBuilder newCopy() {
        return new RequestBuilder().mergeFrom(buildPartial());
    }

    public final LocaleRequest build() {
        LocaleRequest result = buildPartial();
        if (result.isInitialized()) {
            return result;
        }
        throw newUninitializedException(result);
    }

    private LocaleRequest buildPartial() {
        LocaleRequest result = new LocaleRequest(this);
        int from_bitField0_ = this.bitField0_;
        int to_bitField0_ = 0;
        // Builder bits 1 to 64 map straight across, but builder bits 256 and 512 become 128 and
        // 256 in the message because items has no presence bit there. Example: builder bits 1, 64
        // and 512 (577) give message bits 1, 64 and 256 (321).
        if ((from_bitField0_ & 1) == 1) {
            to_bitField0_ = 1;
        }
        result.timeZone = this.clientInfo;
        if ((from_bitField0_ & 2) == 2) {
            to_bitField0_ |= 2;
        }
        result.label = this.tag;
        if ((from_bitField0_ & 4) == 4) {
            to_bitField0_ |= 4;
        }
        result.language = this.language;
        if ((from_bitField0_ & 8) == 8) {
            to_bitField0_ |= 8;
        }
        result.country = this.country;
        if ((from_bitField0_ & 16) == 16) {
            to_bitField0_ |= 16;
        }
        result.quality = this.timeoutSeconds;
        if ((from_bitField0_ & 32) == 32) {
            to_bitField0_ |= 32;
        }
        result.options = this.filter;
        if ((from_bitField0_ & 64) == 64) {
            to_bitField0_ |= 64;
        }
        result.progressive = this.debugEnabled;
        // The list is about to be shared with the result, so it is wrapped read-only and ownership
        // is dropped. A later addItem then copies it instead of changing the built request.
        if ((this.bitField0_ & 128) == 128) {
            this.items = Collections.unmodifiableList(this.items);
            this.bitField0_ &= -129;
        }
        result.supportedFormats = this.items;
        if ((from_bitField0_ & 256) == 256) {
            to_bitField0_ |= 128;
        }
        result.grayscale = this.secure;
        if ((from_bitField0_ & 512) == 512) {
            to_bitField0_ |= 256;
        }
        result.optimized = this.verbose;
        result.presenceBits = to_bitField0_;
        return result;
    }

    private RequestBuilder mergeFrom(LocaleRequest other) {
        // The shared default instance has nothing set, so it is skipped.
        if (other != LocaleRequest.getDefaultInstance()) {
            if (other.hasTimeZone()) {
                Coordinates other2 = other.getTimeZone();
                // A present, non-default clientInfo is merged field by field with the incoming
                // one. Otherwise the incoming value replaces it.
                if ((this.bitField0_ & 1) != 1 || this.clientInfo == Coordinates.getDefaultInstance()) {
                    this.clientInfo = other2;
                } else {
                    this.clientInfo = Coordinates.newBuilder(this.clientInfo).mergeFrom(other2).buildPartial();
                }
                this.bitField0_ |= 1;
            }
            if (other.hasLabel()) {
                this.bitField0_ |= 2;
                this.tag = other.label;
            }
            if (other.hasLanguage()) {
                this.bitField0_ |= 4;
                this.language = other.language;
            }
            if (other.hasCountry()) {
                this.bitField0_ |= 8;
                this.country = other.country;
            }
            if (other.hasQuality()) {
                int other3 = other.getQuality();
                this.bitField0_ |= 16;
                this.timeoutSeconds = other3;
            }
            if (other.hasOptions()) {
                FlagsMessage other4 = other.getOptions();
                if ((this.bitField0_ & 32) != 32 || this.filter == FlagsMessage.getDefaultInstance()) {
                    this.filter = other4;
                } else {
                    this.filter = FlagsMessage.newBuilder(this.filter).mergeFrom(other4).build();
                }
                this.bitField0_ |= 32;
            }
            if (other.hasProgressive()) {
                setDebugEnabled(other.getProgressive());
            }
            if (!other.supportedFormats.isEmpty()) {
                // An empty local list adopts the other request's list. Clearing bit 128 makes a
                // later addition copy it first, so that request's list is never modified.
                if (this.items.isEmpty()) {
                    this.items = other.supportedFormats;
                    this.bitField0_ &= -129;
                } else {
                    // Otherwise the local list is made private and mutable, and the other's items
                    // are appended after the existing ones.
                    ensureItemsIsMutable();
                    this.items.addAll(other.supportedFormats);
                }
            }
            if (other.hasGrayscale()) {
                boolean other5 = other.getGrayscale();
                this.bitField0_ |= 256;
                this.secure = other5;
            }
            if (other.hasOptimized()) {
                boolean other6 = other.getOptimized();
                this.bitField0_ |= 512;
                this.verbose = other6;
            }
        }
        return this;
    }

    @Override
    public final boolean isInitialized() {
        // Only clientInfo is checked, and only when it is set; every other field passes.
        if (!((this.bitField0_ & 1) == 1)) {
            return true;
        }
        if (this.clientInfo.isInitialized()) {
            return true;
        }
        return false;
    }

    private RequestBuilder mergeFromStream(CodedInputStream input, ExtensionRegistry extensionRegistry) {
        try {
            LocaleRequest unfinishedMessage = null;
            LocaleRequest parsedMessage;
            try {
                try {
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    parsedMessage = (LocaleRequest) LocaleRequest.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Keeps what was parsed before the failure, so it is merged below while the
                    // error still propagates.
                    unfinishedMessage = (LocaleRequest) e.getUnfinishedMessage();
                    throw e;
                }
            } catch (Throwable e) {
                // keep whatever was read before the failure
                if (unfinishedMessage != null) {
                    mergeFrom(unfinishedMessage);
                }
                throw e;
            }
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
            return this;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final RequestBuilder setClientInfo(Coordinates value) {
        // Null is rejected, so built requests never hold a null clientInfo.
        if (value == null) {
            throw new NullPointerException();
        }
        this.clientInfo = value;
        this.bitField0_ |= 1;
        return this;
    }

    public final RequestBuilder setTag(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0_ |= 2;
        this.tag = value;
        return this;
    }

    public final RequestBuilder setDebugEnabled(boolean value) {
        this.bitField0_ |= 64;
        this.debugEnabled = value;
        return this;
    }

    private void ensureItemsIsMutable() {
        // Copies into a new ArrayList only when the builder does not yet own the list. Later calls
        // see bit 128 and reuse it.
        if ((this.bitField0_ & 128) != 128) {
            this.items = new ArrayList(this.items);
            this.bitField0_ |= 128;
        }
    }

    public final RequestBuilder addItem(Category value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureItemsIsMutable();
        this.items.add(value);
        return this;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
