/*
 * Immutable section made through SectionBuilder: the constructor copies every builder field and
 * takes a frozen copy of the items, and toBuilder copies them all back into a new builder for
 * edits. Optional parts are marked in two ways: null for the texts, actions and layout, and a
 * count of zero or less for the columns; padItems has no unset state and simply keeps whatever the
 * builder held.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A section of a stream: an optional heading (title and caption, each with an optional action),
 * its layout and its items.
 */
public final class StreamSection implements Serializable
{
    private static final long serialVersionUID = 1L;

    final String title;
    final String caption;
    final StreamAction titleAction;
    final StreamAction captionAction;
    final SectionLayout layout;
    final boolean padItems;
    final int portraitColumns;
    final int landscapeColumns;
    final List<StreamItem> items;

    StreamSection(SectionBuilder builder)
    {
        title = builder.title;
        caption = builder.caption;
        titleAction = builder.titleAction;
        captionAction = builder.captionAction;
        layout = builder.layout;
        padItems = builder.padItems;
        portraitColumns = builder.portraitColumns;
        landscapeColumns = builder.landscapeColumns;
        // Copying before wrapping keeps later changes to the builder's item list out of this
        // section; getItemList hands out this unmodifiable list.
        items = Collections.unmodifiableList(new ArrayList<StreamItem>(builder.items));
    }

    public static SectionBuilder newBuilder()
    {
        return new SectionBuilder();
    }

    /** A builder holding this section's fields. */
    public SectionBuilder toBuilder()
    {
        SectionBuilder builder = new SectionBuilder();
        builder.title = title;
        builder.caption = caption;
        builder.titleAction = titleAction;
        builder.captionAction = captionAction;
        builder.layout = layout;
        builder.padItems = padItems;
        builder.portraitColumns = portraitColumns;
        builder.landscapeColumns = landscapeColumns;
        // Items go into the builder's own list, so adding or removing items there leaves this
        // section as it was. Each field must appear both here and in the constructor; a field
        // missed in either place is lost on a round trip through toBuilder and build.
        builder.items.addAll(items);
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

    public boolean hasCaption()
    {
        return caption != null;
    }

    public String getCaption()
    {
        return caption;
    }

    public boolean hasTitleAction()
    {
        return titleAction != null;
    }

    public StreamAction getTitleAction()
    {
        return titleAction;
    }

    public boolean hasCaptionAction()
    {
        return captionAction != null;
    }

    public StreamAction getCaptionAction()
    {
        return captionAction;
    }

    public boolean hasLayout()
    {
        return layout != null;
    }

    public SectionLayout getLayout()
    {
        return layout;
    }

    public boolean getPadItems()
    {
        return padItems;
    }

    public boolean hasPortraitColumns()
    {
        // Zero or a negative count means no column count is set: 0 gives false while 3 gives true.
        return portraitColumns > 0;
    }

    public int getPortraitColumns()
    {
        return portraitColumns;
    }

    public boolean hasLandscapeColumns()
    {
        return landscapeColumns > 0;
    }

    public int getLandscapeColumns()
    {
        return landscapeColumns;
    }

    public List<StreamItem> getItemList()
    {
        return items;
    }

    public int getItemCount()
    {
        return items.size();
    }

    public StreamItem getItem(int index)
    {
        return items.get(index);
    }
}
