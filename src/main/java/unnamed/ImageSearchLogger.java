/*
 * Sends image search events to analytics under the Searches category; instances hold nothing, so
 * the static method works without one.
 */
package unnamed;

/** Class used for logging image search events. */
public final class ImageSearchLogger {

    /**
     * The tracker is ignored. Logging is static.
     */
    public ImageSearchLogger(ActivityTracker tracker) {

    }

    /**
     * Same as the other search loggers, but under the "ImageSearch" action.
     */
    public static void logEvent(SearchEvent searchEvent, int value) {
        // The event's name becomes the label, and the value is passed through unchanged.
        Analytics.logEvent("Searches",
                "ImageSearch", searchEvent.getName(), value);
    }
}
