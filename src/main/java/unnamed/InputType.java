/*
 * Each constant carries the label text that InputTracker sends; getName returns that text, not the
 * constant's name().
 */
package unnamed;

/** How the user reached a search or a product; the name is the analytics label. */
public enum InputType
{
    QUERY_INPUT_TYPE("Query"),
    CATALOG_INPUT_TYPE("Catalog"),
    OFFER_INPUT_TYPE("Offer");

    private final String name;

    InputType(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }
}
