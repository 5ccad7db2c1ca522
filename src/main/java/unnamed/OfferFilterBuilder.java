/*
 * Accumulates OfferFilter field values and produces messages through build or buildPartial,
 * merging in an existing message or a parsed stream. Its bitField0 differs from the message's: 1
 * name, 2 codes is a private mutable copy, 4 flag, 8 category, 16 merchant, 32 language, and
 * buildPartial renumbers these into the message layout. The codes list is shared with messages
 * until the next addition, when ensureCodesMutable copies it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class OfferFilterBuilder extends mc implements ml {
    private int bitField0;
    private Object name = "";
    private List codes = Collections.emptyList();
    private boolean flag;
    private Object category = "";
    private Object merchant = "";
    private Object language = "";

    static OfferFilterBuilder create() {
        return new OfferFilterBuilder();
    }

    @Override
    public final lT a(lX input, ma extensions) {
        return parsePartialFrom(input, extensions);
    }

    // Copies this builder.
    @Override
    public final mc c() {
        return copyBuilder();
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }

    // Resets all fields to their defaults.
    @Override
    public final mc d() {
        super.d();
        this.name = "";
        // Each mask clears one bit: -2 clears 1, -3 clears 2, and so on up to -33 clearing 32.
        this.bitField0 &= -2;
        this.codes = Collections.emptyList();
        this.bitField0 &= -3;
        this.flag = false;
        this.bitField0 &= -5;
        this.category = "";
        this.bitField0 &= -9;
        this.merchant = "";
        this.bitField0 &= -17;
        this.language = "";
        this.bitField0 &= -33;
        return this;
    }

    // Copies this builder.
    @Override
    public final lT e() {
        return copyBuilder();
    }

    // Builds without checking initialization.
    @Override
    public final mj f() {
        return buildPartial();
    }

    OfferFilterBuilder() {
    }

    private OfferFilterBuilder copyBuilder() {
        // Round-trips through a built message, so the copy shares the now-frozen codes list.
        return new OfferFilterBuilder().mergeFrom(buildPartial());
    }

    public final OfferFilter build() {
        OfferFilter result = buildPartial();
        // OfferFilter.h() returns true in every case, so this branch is always taken.
        if (result.h()) {
            return result;
        }
        throw a((mj) result);
    }

    public final OfferFilter buildPartial() {
        OfferFilter result = new OfferFilter(this);
        // Renumbers bits: 1 stays 1, 4 becomes 2, 8 becomes 4, 16 becomes 8, 32 becomes 16.
        // Example: name and language set (1 | 32 = 33) give message bits 1 | 16 = 17.
        int from_bitField0 = this.bitField0;
        int to_bitField0 = 0;
        if ((from_bitField0 & 1) == 1) {
            to_bitField0 = 0 | 1;
        }
        // Values are copied whether or not their bit is set; unset ones still hold defaults.
        result.name = this.name;
        if ((this.bitField0 & 2) == 2) {
            // Freezes the list and clears bit 2, so builder and message share one unmodifiable
            // list and the next addCode copies it.
            this.codes = Collections.unmodifiableList(this.codes);
            this.bitField0 &= -3;
        }
        result.codes = this.codes;
        if ((from_bitField0 & 4) == 4) {
            to_bitField0 |= 2;
        }
        result.flag = this.flag;
        if ((from_bitField0 & 8) == 8) {
            to_bitField0 |= 4;
        }
        result.category = this.category;
        if ((from_bitField0 & 16) == 16) {
            to_bitField0 |= 8;
        }
        result.merchant = this.merchant;
        if ((from_bitField0 & 32) == 32) {
            to_bitField0 |= 16;
        }
        result.language = this.language;
        result.bitField0 = to_bitField0;
        return result;
    }

    public final OfferFilterBuilder mergeFrom(OfferFilter other) {
        // Merging the default instance changes nothing.
        if (other != OfferFilter.getDefaultInstance()) {
            if (other.hasName()) {
                this.bitField0 |= 1;
                // Copies the stored Object, so an already converted lV value carries over
                // unchanged.
                this.name = other.name;
            }
            // Empty incoming codes change nothing. Into an empty list the other list is shared and
            // bit 2 cleared; otherwise this list is made mutable and appended to.
            if (!other.codes.isEmpty()) {
                if (this.codes.isEmpty()) {
                    this.codes = other.codes;
                    this.bitField0 &= -3;
                } else {
                    ensureCodesMutable();
                    this.codes.addAll(other.codes);
                }
            }
            if (other.hasFlag()) {
                boolean flag = other.getFlag();
                this.bitField0 |= 4;
                this.flag = flag;
            }
            if (other.hasCategory()) {
                this.bitField0 |= 8;
                this.category = other.category;
            }
            if (other.hasMerchant()) {
                this.bitField0 |= 16;
                this.merchant = other.merchant;
            }
            if (other.hasLanguage()) {
                this.bitField0 |= 32;
                this.language = other.language;
            }
        }
        return this;
    }

    @Override
    public final boolean h() {
        // Builders have no required fields, so this always reports true.
        return true;
    }

    /**
     * Whatever was parsed, including the partial message recovered from a failure, is merged
     * before the error propagates.
     */
    private OfferFilterBuilder parsePartialFrom(lX input, ma extensions) {
        try {
            OfferFilter parsedMessage = null;
            try {
                parsedMessage = (OfferFilter) OfferFilter.PARSER.a(input, extensions);
            } catch (me e) {
                parsedMessage = (OfferFilter) e.a();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Null is rejected with NullPointerException; a value also marks the field present. The other
     * string setters follow the same pattern.
     */
    public final OfferFilterBuilder setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0 |= 1;
        this.name = value;
        return this;
    }

    /**
     * Copies into a new ArrayList only when bit 2 is clear, that is after construction, a share
     * from mergeFrom or a freeze by buildPartial.
     */
    private void ensureCodesMutable() {
        if ((this.bitField0 & 2) != 2) {
            this.codes = new ArrayList(this.codes);
            this.bitField0 |= 2;
        }
    }

    public final OfferFilterBuilder addCode(AudioSource value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureCodesMutable();
        this.codes.add(value);
        return this;
    }

    public final OfferFilterBuilder setCategory(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0 |= 8;
        this.category = value;
        return this;
    }

    public final OfferFilterBuilder setMerchant(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0 |= 16;
        this.merchant = value;
        return this;
    }

    public final OfferFilterBuilder setLanguage(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0 |= 32;
        this.language = value;
        return this;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
