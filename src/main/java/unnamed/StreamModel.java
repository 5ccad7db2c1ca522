/*
 * Immutable stream made only through StreamBuilder: the constructor copies the builder's sections
 * into an unmodifiable list, and toBuilder copies them back out into a fresh builder, so changes
 * to either section list never reach the other.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A stream of the drawer screens (home, sales, or one embedded in another): an optional title and
 * its sections.
 */
public final class StreamModel implements Serializable
{
    private static final long serialVersionUID = 1L;

    final String title;
    final List<StreamSection> sections;

    StreamModel(StreamBuilder builder)
    {
        title = builder.title;
        sections = Collections.unmodifiableList(new ArrayList<StreamSection>(builder.sections));
    }

    public static StreamBuilder newBuilder()
    {
        return new StreamBuilder();
    }

    /** A builder holding this stream's fields. */
    public StreamBuilder toBuilder()
    {
        StreamBuilder builder = new StreamBuilder();
        builder.title = title;
        builder.sections.addAll(sections);
        return builder;
    }

    public boolean hasTitle()
    {
        return title != null;
    }

    public String getTitle()
    {
        return title;
    }

    public List<StreamSection> getSectionList()
    {
        // The returned list refuses changes; to alter the sections, go through toBuilder and build
        // a new stream.
        return sections;
    }
}
