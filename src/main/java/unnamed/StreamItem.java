/*
 * Describes one tile through public fields set after construction; only the type is given to the
 * constructor, and the has methods tell which optional parts are present.
 */
package unnamed;

import java.io.Serializable;

/**
 * One tile of a stream section: its look, caption, image and action.
 */
public final class StreamItem implements Serializable
{
    private static final long serialVersionUID = 1L;

    /** How an item is drawn. */
    public enum ItemType
    {
        FILL_IMAGE, IMAGE_WITH_BOTTOM_CAPTION, IMAGE_WITH_OVERLAY_CAPTION
    }

    public ItemType type;
    public String caption;
    public String imageUrl;
    /** Width and height of the item's aspect ratio; 0 when it has none. */
    public int aspectWidth;
    public int aspectHeight;
    public StreamAction action;

    public StreamItem(ItemType type)
    {
        this.type = type;
    }

    public ItemType getType()
    {
        return type;
    }

    public String getCaption()
    {
        return caption;
    }

    public boolean hasImageUrl()
    {
        // Only null means missing here; an empty address still counts as an image URL.
        return imageUrl != null;
    }

    public String getImageUrl()
    {
        return imageUrl;
    }

    public boolean hasAspectRatio()
    {
        // Both sides must be positive: a width of 16 with a height of 0 reads as no aspect ratio,
        // and so does any negative value.
        return aspectWidth > 0 && aspectHeight > 0;
    }

    public int getAspectWidth()
    {
        return aspectWidth;
    }

    public int getAspectHeight()
    {
        return aspectHeight;
    }

    public boolean hasAction()
    {
        return action != null;
    }

    public StreamAction getAction()
    {
        return action;
    }
}
