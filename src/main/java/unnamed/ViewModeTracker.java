/*
 * Logs one fixed action under NearbyOffers with the mode's label and a value of 0; trackAction and
 * trackDetails send exactly the same event as trackView.
 */
package unnamed;

/** An analytics event on the nearby offers screen, labelled with the {@link ViewMode} it came from. */
public final class ViewModeTracker
{
    private final String action;

    public ViewModeTracker(String action)
    {
        this.action = action;
    }

    public void trackView(ViewMode mode)
    {
        Analytics.logEvent("NearbyOffers", action, mode.getName(), 0);
    }

    public void trackAction(ViewMode mode)
    {
        trackView(mode);
    }

    public void trackDetails(ViewMode mode)
    {
        trackView(mode);
    }
}
