/*
 * Names the four ways a stream section can arrange its items.
 */
package unnamed;

/**
 * How a section of a stream lays out its items.
 */
public enum SectionLayout
{
    GRID, GALLERY, HORIZONTAL_SWIPE, LIST_WITH_SEPARATORS
}
