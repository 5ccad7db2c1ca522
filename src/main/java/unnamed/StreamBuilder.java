/*
 * Collects a title and sections in order through chained calls and hands itself to StreamModel,
 * whose constructor copies the sections, so the builder may keep changing after build without
 * touching the model.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a {@link StreamModel}.
 */
public final class StreamBuilder
{
    String title;
    final List<StreamSection> sections = new ArrayList<StreamSection>();

    StreamBuilder()
    {
    }

    public StreamBuilder setTitle(String title)
    {
        this.title = title;
        return this;
    }

    public StreamBuilder clearSections()
    {
        sections.clear();
        return this;
    }

    public StreamBuilder addSections(StreamSection section)
    {
        sections.add(section);
        return this;
    }

    public StreamBuilder addSections(SectionBuilder section)
    {
        // The section is built at the moment it is added.
        return addSections(section.build());
    }

    public StreamModel build()
    {
        return new StreamModel(this);
    }
}
