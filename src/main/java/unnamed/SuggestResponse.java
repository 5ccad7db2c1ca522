/*
 * Holds a list of suggestion groups that only parsing can fill: there is no builder, and the only
 * constructor reads the wire format. Each tag 10 appends one group, parsed within its own length
 * by the reader, so groups keep their wire order. Writing emits them in that same order, and the
 * size is summed once and memoized.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The product suggestions for a typed text: 1 group, repeated.
 */
public final class SuggestResponse extends mb implements ml {
    public static mm PARSER = new SuggestResponseParser();
    private int memoizedSerializedSize = -1;
    private List<SuggestionGroup> groups = new ArrayList<SuggestionGroup>();

    SuggestResponse(lX input, ma registry) {
        super((byte) 0);
        try {
            for (int tag = input.a(); tag != 0; tag = input.a()) {
                if (tag == 10) {
                    groups.add((SuggestionGroup) input.a(SuggestionGroup.PARSER, registry));
                } else if (!a(input, tag)) {
                    break;
                }
            }
        } catch (me e) {
            throw e.a(this);
        } catch (IOException e) {
            throw new me(e.getMessage()).a(this);
        } finally {
            // The finally block freezes the list on every exit, a failed parse included, so the
            // message never exposes a list that can change.
            groups = Collections.unmodifiableList(groups);
        }
    }

    public final int getGroupCount() {
        return groups.size();
    }

    public final SuggestionGroup getGroup(int index) {
        return groups.get(index);
    }

    @Override
    public final boolean h() {
        return true;
    }

    @Override
    public final void a(lY output) throws lZ {
        for (SuggestionGroup group : groups) {
            output.a(1, group);
        }
    }

    @Override
    public final int i() {
        if (memoizedSerializedSize == -1) {
            int size = 0;
            for (SuggestionGroup group : groups) {
                size += lY.b(1, group);
            }
            memoizedSerializedSize = size;
        }
        return memoizedSerializedSize;
    }
}
