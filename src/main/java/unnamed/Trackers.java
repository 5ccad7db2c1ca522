/*
 * Each Trackers instance creates its own phone tracker and link tracker.
 */
package unnamed;

/** The offer contact trackers. */
public final class Trackers
{
    public final PhoneTracker phoneTracker = new PhoneTracker();
    public final LinkTracker linkTracker = new LinkTracker();
}
