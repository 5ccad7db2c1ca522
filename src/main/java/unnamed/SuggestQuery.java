/*
 * Holds a single text field that the parsing constructor fills and the builder sets. The
 * constructor reads tags until the reader returns 0, keeps field 1 and gives every other tag to
 * the inherited a(input, tag), stopping when that returns false; an IOException is rewrapped as
 * me. Writing and the memoized size both cover field 1 only when hasText is set.
 */
package unnamed;

import java.io.IOException;

/**
 * The text typed so far, for product suggestions: 1 text.
 */
public final class SuggestQuery extends mb implements ml {
    public static mm PARSER = new SuggestQueryParser();
    private int memoizedSerializedSize = -1;
    private boolean hasText;
    private String text = "";

    private SuggestQuery() {
        super((byte) 0);
    }

    SuggestQuery(lX input, ma registry) {
        super((byte) 0);
        try {
            for (int tag = input.a(); tag != 0; tag = input.a()) {
                // Tag 10 is field 1 with wire type 2, a length-delimited value, decoded here as
                // UTF-8.
                if (tag == 10) {
                    hasText = true;
                    text = input.i().d();
                } else if (!a(input, tag)) {
                    break;
                }
            }
        } catch (me e) {
            throw e.a(this);
        } catch (IOException e) {
            throw new me(e.getMessage()).a(this);
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public final String getText() {
        return text;
    }

    @Override
    public final boolean h() {
        return true;
    }

    @Override
    public final void a(lY output) throws lZ {
        if (hasText) {
            output.a(1, lV.a(text));
        }
    }

    @Override
    public final int i() {
        // -1 marks the size as not yet worked out; it is computed on the first call and reused
        // after that.
        if (memoizedSerializedSize == -1) {
            memoizedSerializedSize = hasText ? lY.b(1, lV.a(text)) : 0;
        }
        return memoizedSerializedSize;
    }

    /** Builds a SuggestQuery. */
    public static final class Builder {
        private final SuggestQuery result = new SuggestQuery();

        public Builder setText(String text) {
            if (text == null) {
                throw new NullPointerException();
            }
            result.hasText = true;
            result.text = text;
            return this;
        }

        public SuggestQuery build() {
            return result;
        }
    }
}
