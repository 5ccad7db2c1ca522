/*
 * Collects key and value strings with presence bits and hands them to KeyValue2 in buildPartial.
 * mergeFrom copies each set field's stored object straight across, so a value may arrive as an lV
 * rather than a String, and mergeFromStream merges whatever KeyValue2.PARSER produced even when it
 * throws. Because h() here and in KeyValue2 is always true, build returns the same result
 * buildPartial would.
 */
package unnamed;

public final class KeyValueBuilder extends mc implements ml {
    private int bitField0_;
    private Object key = "";
    private Object value = "";

    KeyValueBuilder() {
    }

    public final KeyValueBuilder mergeFrom(KeyValue2 other) {
        if (other != KeyValue2.getDefaultInstance()) {
            if (other.hasKey()) {
                this.bitField0_ |= 1;
                // Copies the reference as held, String or lV, without converting it.
                this.key = other.key;
            }
            if (other.hasValue()) {
                this.bitField0_ |= 2;
                this.value = other.value;
            }
        }
        return this;
    }

    @Override
    public final boolean h() {
        // No required fields, so the builder always reports ready.
        return true;
    }

    // Merges whatever was parsed, even when parsing fails part way.
    private KeyValueBuilder mergeFromStream(lX input, ma extensionRegistry) throws me {
        KeyValue2 parsedMessage = null;
        try {
            parsedMessage = (KeyValue2) KeyValue2.PARSER.a(input, extensionRegistry);
        } catch (me e) {
            // e.a() supplies the message that the finally block merges before the exception goes
            // on; null means nothing is merged.
            parsedMessage = (KeyValue2) e.a();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
        }
        return this;
    }

    public final KeyValueBuilder setKey(String value) {
        // Null is rejected up front: a stored null is not a String, so the byte getters would cast
        // and return it instead of converting it.
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0_ |= 1;
        this.key = value;
        return this;
    }

    public final KeyValueBuilder setValue(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0_ |= 2;
        this.value = value;
        return this;
    }

    @Override
    public final mc d() {
        super.d();
        this.key = "";
        // -2 clears bit value 1, the key bit, and -3 below clears bit value 2, the value bit.
        this.bitField0_ &= -2;
        this.value = "";
        this.bitField0_ &= -3;
        return this;
    }

    @Override
    public final Object clone() {
        return new KeyValueBuilder().mergeFrom(buildPartial());
    }

    public final KeyValue2 build() {
        KeyValue2 result = buildPartial();
        if (result.h()) {
            return result;
        }
        throw a(result);
    }

    public final KeyValue2 buildPartial() {
        KeyValue2 result = new KeyValue2(this);
        int fromBitField0 = this.bitField0_;
        int toBitField0 = 0;
        if ((fromBitField0 & 1) == 1) {
            toBitField0 = 1;
        }
        // Unset fields still copy their initial default; only the copied bits decide presence.
        result.key = this.key;
        if ((fromBitField0 & 2) == 2) {
            toBitField0 |= 2;
        }
        result.value = this.value;
        result.bitField0_ = toBitField0;
        return result;
    }

    private KeyValueBuilder cloneBuilder() {
        // Yields a fresh builder holding the same set fields, sharing their stored objects.
        return new KeyValueBuilder().mergeFrom(buildPartial());
    }

    @Override
    public final lT a(lX input, ma extensionRegistry) throws me {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public final mj f() {
        return buildPartial();
    }

    @Override
    public final lT e() {
        return cloneBuilder();
    }

    @Override
    public final mc c() {
        return cloneBuilder();
    }
}
