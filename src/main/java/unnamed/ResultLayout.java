/*
 * Names the two ways a search reply can ask for its results to be laid out.
 */
package unnamed;

/**
 * The layout a search reply suggests for its results.
 */
public enum ResultLayout {
    LIST,
    GRID
}
