/*
 * Sends catalog search events to Analytics through one static method; an instance holds no state.
 */
package unnamed;

/** Class used for logging catalog search events. */
public final class CatalogSearchLogger {

    /**
     * The tracker is ignored. Logging is static.
     */
    public CatalogSearchLogger(ActivityTracker tracker) {

    }

    /**
     * Same as the other search loggers, but under the "CatalogSearch" action.
     */
    public static void logEvent(SearchEvent searchEvent, int value) {
        // Category "Searches", action "CatalogSearch", the event's name as label and the value as
        // given.
        Analytics.logEvent("Searches",
                "CatalogSearch", searchEvent.getName(), value);
    }
}
