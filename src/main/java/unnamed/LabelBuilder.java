/*
 * Collects a text value and its has-bit, then copies both into a new Label through buildPartial;
 * build adds the h() check on the result. mergeFrom copies text only when the source has it.
 * parsePartialFrom parses through Label.PARSER and merges into this builder either the result or
 * the partial message carried by a parse failure. Clones are made by building a snapshot and
 * merging it into a fresh builder.
 */
package unnamed;

public final class LabelBuilder extends mc implements ml {
    private int bitField;
    /**
     * Holds either a String or an lV, matching Label.text.
     */
    private Object text = "";

    @Override
    public final lT a(lX input, ma extensionRegistry) {
        return parsePartialFrom(input, extensionRegistry);
    }

    @Override
    public final mc c() {
        return cloneBuilder();
    }

    @Override
    public final Object clone() {
        return cloneBuilder();
    }

    @Override
    public final mc d() {
        super.d();
        this.text = "";
        // -2 has every bit set except bit 0, so only the text bit is cleared; for example, 1 & -2
        // gives 0.
        this.bitField &= -2;
        return this;
    }

    @Override
    public final lT e() {
        return cloneBuilder();
    }

    @Override
    public final mj f() {
        return buildPartial();
    }

    LabelBuilder() {
    }

    private LabelBuilder cloneBuilder() {
        // The copy keeps text only when its bit is set, because mergeFrom skips unset fields.
        return new LabelBuilder().mergeFrom(buildPartial());
    }

    public final Label build() {
        Label result = buildPartial();
        if (result.h()) {
            return result;
        }
        throw a((mj) result);
    }

    public final Label buildPartial() {
        Label result = new Label(this);
        int from_bitField = this.bitField;
        // Only bit 0 is defined, so the result's bitField is either 1 or 0.
        int to_bitField = (from_bitField & 1) == 1 ? 1 : 0;
        // The text reference is shared with the Label as it stands, without conversion.
        result.text = this.text;
        result.bitField = to_bitField;
        return result;
    }

    public final LabelBuilder mergeFrom(Label other) {
        // The default instance is skipped outright. Any other Label contributes text only when
        // hasText is true, so an unset text never overwrites a value already here.
        if (other != Label.getDefaultInstance() && other.hasText()) {
            this.bitField |= 1;
            this.text = other.text;
        }
        return this;
    }

    @Override
    public final boolean h() {
        return true;
    }

    private LabelBuilder parsePartialFrom(lX input, ma extensionRegistry) {
        try {
            Label partial = null;
            Label parsed;
            try {
                try {
                    parsed = (Label) Label.PARSER.a(input, extensionRegistry);
                } catch (me e) {
                    // Keeps the Label attached to the failure so the catch below can merge its
                    // fields before the exception is rethrown.
                    partial = (Label) e.a();
                    throw e;
                }
            } catch (Throwable th) {
                // Keep whatever was parsed before the failure.
                if (partial != null) {
                    mergeFrom(partial);
                }
                throw th;
            }
            // Merging only after a successful parse keeps the builder unchanged when the parser
            // throws something other than me.
            if (parsed != null) {
                mergeFrom(parsed);
            }
            return this;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final LabelBuilder setText(String value) {
        // Null is rejected with NullPointerException before the bit is set, so a failed call
        // leaves the builder unchanged.
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField |= 1;
        this.text = value;
        return this;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
