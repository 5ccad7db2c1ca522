/*
 * Holds one nested SuggestQuery. Parsing reads each tag 10 through the reader's nested-message
 * method, which limits SuggestQuery's parser to that field's length; other tags go to the
 * inherited a(input, tag), and a false return ends the loop. The builder sets the query on its
 * single instance, and build returns that same instance rather than a copy.
 */
package unnamed;

import java.io.IOException;

/**
 * A request for product suggestions: 1 query.
 */
public final class SuggestRequest extends mb implements ml {
    public static mm PARSER = new SuggestRequestParser();
    private int memoizedSerializedSize = -1;
    private SuggestQuery query;

    private SuggestRequest() {
        super((byte) 0);
    }

    SuggestRequest(lX input, ma registry) {
        super((byte) 0);
        try {
            for (int tag = input.a(); tag != 0; tag = input.a()) {
                if (tag == 10) {
                    // When field 1 appears more than once, the last occurrence replaces the
                    // earlier ones.
                    query = (SuggestQuery) input.a(SuggestQuery.PARSER, registry);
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

    public final boolean hasQuery() {
        return query != null;
    }

    public final SuggestQuery getQuery() {
        // Never returns null: an absent query yields a newly built empty SuggestQuery, so use
        // hasQuery to tell absence apart.
        return query != null ? query : SuggestQuery.newBuilder().build();
    }

    @Override
    public final boolean h() {
        return true;
    }

    @Override
    public final void a(lY output) throws lZ {
        if (query != null) {
            output.a(1, query);
        }
    }

    @Override
    public final int i() {
        if (memoizedSerializedSize == -1) {
            memoizedSerializedSize = query != null ? lY.b(1, query) : 0;
        }
        return memoizedSerializedSize;
    }

    /** Builds a SuggestRequest. */
    public static final class Builder {
        private final SuggestRequest result = new SuggestRequest();

        public Builder setQuery(SuggestQuery query) {
            if (query == null) {
                throw new NullPointerException();
            }
            result.query = query;
            return this;
        }

        public SuggestRequest build() {
            return result;
        }
    }
}
