/*
 * Collects a stream section's settings through chained setters, each of which returns this, and
 * hands itself to the StreamSection constructor on build. Each title and caption is stored
 * together with the action it triggers. Items accumulate in the order added until they are
 * cleared.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a {@link StreamSection}.
 */
public final class SectionBuilder
{
    String title;
    String caption;
    StreamAction titleAction;
    StreamAction captionAction;
    SectionLayout layout;
    boolean padItems;
    int portraitColumns;
    int landscapeColumns;
    final List<StreamItem> items = new ArrayList<StreamItem>();

    SectionBuilder()
    {
    }

    public SectionBuilder setTitle(String title, StreamAction action)
    {
        this.title = title;
        this.titleAction = action;
        return this;
    }

    public SectionBuilder setCaption(String caption, StreamAction action)
    {
        this.caption = caption;
        this.captionAction = action;
        return this;
    }

    public SectionBuilder setLayout(SectionLayout layout)
    {
        this.layout = layout;
        return this;
    }

    public SectionBuilder setPadItems(boolean padItems)
    {
        this.padItems = padItems;
        return this;
    }

    /** Columns of a grid in portrait and in landscape; 0 leaves the screen's default. */
    public SectionBuilder setColumns(int portrait, int landscape)
    {
        // Example: setColumns(2, 3) asks for two columns in portrait and three in landscape.
        this.portraitColumns = portrait;
        this.landscapeColumns = landscape;
        return this;
    }

    public SectionBuilder clearItems()
    {
        // Lets one builder be reused for a new set of items while keeping the title, caption,
        // layout and column settings.
        items.clear();
        return this;
    }

    /**
     * Despite the plural name, each call adds one item; call it again to append more.
     */
    public SectionBuilder addItems(StreamItem item)
    {
        items.add(item);
        return this;
    }

    public StreamSection build()
    {
        return new StreamSection(this);
    }
}
