package unnamed;

/** Class used for logging text search events. */
public final class TextSearchLogger {

    /**
     * The tracker is ignored. Logging is static.
     */
    public TextSearchLogger(ActivityTracker tracker) {

    }

    /**
     * Same as the offer search logger, but under the "TextSearch" action.
     */
    public static void logEvent(SearchEvent searchEvent, int value) {
        Analytics.logEvent("Searches",
                "TextSearch", searchEvent.getName(), value);
    }
}
