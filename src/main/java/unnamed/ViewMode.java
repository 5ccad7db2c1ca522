/*
 * Each constant carries the label that ViewModeTracker sends, List or Map, returned by getName.
 */
package unnamed;

/** Whether nearby offers are shown as a list or on the map; the name is the analytics label. */
public enum ViewMode
{
    LIST_VIEW("List"),
    MAP_VIEW("Map");

    private final String name;

    ViewMode(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }
}
