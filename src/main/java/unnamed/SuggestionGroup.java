/*
 * Holds a list of suggestion strings filled only by parsing. Each tag 10 reads one
 * length-delimited value, decodes it as UTF-8 and appends it in wire order; other tags go to the
 * inherited a(input, tag), and a false return stops the loop. Writing and sizing walk the same
 * list, and the size is worked out once.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A group of product suggestions: 1 suggestion, repeated.
 */
public final class SuggestionGroup extends mb implements ml {
    public static mm PARSER = new SuggestionGroupParser();
    private int memoizedSerializedSize = -1;
    private List<String> suggestions = new ArrayList<String>();

    SuggestionGroup(lX input, ma registry) {
        super((byte) 0);
        try {
            for (int tag = input.a(); tag != 0; tag = input.a()) {
                if (tag == 10) {
                    // Decoding with d uses new String, which turns malformed bytes into
                    // replacement characters rather than failing.
                    suggestions.add(input.i().d());
                } else if (!a(input, tag)) {
                    break;
                }
            }
        } catch (me e) {
            throw e.a(this);
        } catch (IOException e) {
            throw new me(e.getMessage()).a(this);
        } finally {
            // Freezing in finally covers failed parses too.
            suggestions = Collections.unmodifiableList(suggestions);
        }
    }

    public final List<String> getSuggestionList() {
        return suggestions;
    }

    @Override
    public final boolean h() {
        return true;
    }

    @Override
    public final void a(lY output) throws lZ {
        for (String suggestion : suggestions) {
            output.a(1, lV.a(suggestion));
        }
    }

    @Override
    public final int i() {
        if (memoizedSerializedSize == -1) {
            int size = 0;
            for (String suggestion : suggestions) {
                size += lY.b(1, lV.a(suggestion));
            }
            memoizedSerializedSize = size;
        }
        return memoizedSerializedSize;
    }
}
