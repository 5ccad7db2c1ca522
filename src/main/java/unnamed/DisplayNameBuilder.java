/*
 * Collects a display name value and its presence bit, then turns them into a DisplayName.
 * buildPartial copies both into a new message without checks, and build adds the h() check.
 * mergeFrom copies a set value from another message, and parseAndMerge parses a message from a
 * stream and merges it in, even when parsing fails partway.
 */
package unnamed;

public final class DisplayNameBuilder extends AbstractBuilder implements MessageOrBuilder {

    static DisplayNameBuilder create() {
        return new DisplayNameBuilder();
    }

    @Override
    public final MessageLite a(CodedInputStream x, ExtensionRegistry registry) {
        return parseAndMerge(x, registry);
    }

    @Override
    public final AbstractBuilder c() {
        return copyBuilder();
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }

    private int bitField;

    private Object value = "";

    @Override
    public final AbstractBuilder d() {
        super.d();
        value = "";
        bitField &= ~0x1;
        return this;
    }

    @Override
    public final MessageLite e() {
        return copyBuilder();
    }

    @Override
    public final MessageLite2 f() {
        return buildPartial();
    }

    DisplayNameBuilder() {
    }

    /**
     * Copies by building a partial message from this builder and merging it into a fresh builder.
     */
    private DisplayNameBuilder copyBuilder() {
        return new DisplayNameBuilder().mergeFrom(buildPartial());
    }

    public final DisplayName build() {
        DisplayName actual = buildPartial();
        // A message without a value fails here and is thrown as the exception a(actual) returns.
        if (!actual.h())
            throw a(actual);
        return actual;
    }

    private DisplayName buildPartial() {
        DisplayName actual = new DisplayName(this);
        int from_bitField = bitField;
        int to_bitField = 0;
        if ((from_bitField & 0x1) == 1)
            to_bitField = (to_bitField | 0x1);

        actual.value = value;
        actual.bitField = to_bitField;
        return actual;
    }

    private DisplayNameBuilder mergeFrom(DisplayName other) {
        // Merging the shared default instance changes nothing, so it returns early.
        if (other == DisplayName.getDefaultInstance())
            return this;
        if (other.hasValue()) {
            bitField |= 0x1;
            // Copies the String or ByteString reference as is; no conversion happens here.
            value = other.value;
        }
        return this;
    }

    @Override
    public final boolean h() {
        return ((bitField & 0x1) == 1);
    }

    private DisplayNameBuilder parseAndMerge(CodedInputStream x,
                                             ExtensionRegistry registry) {
        try {
            DisplayName parsedMessage = null;
            try {
                // On InvalidProtocolBufferException the message taken from e.a() is kept, and the
                // finally block merges it before the exception goes on, so fields read before the
                // failure still land in this builder.
                parsedMessage = (DisplayName) DisplayName.PARSER.a(x, registry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (DisplayName) e.a();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }


    public final DisplayNameBuilder setValue(String value) {
        if ((value == null)) {
            throw new NullPointerException();
        }
        bitField |= 0x1;
        this.value = value;
        return this;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
