package unnamed;

/** Class used for logging voice search events. */
public final class VoiceSearchLogger {

    /**
     * The tracker is ignored. Logging is static.
     */
    public VoiceSearchLogger(ActivityTracker tracker) {

    }

    /**
     * Same as the other search loggers, but under the "VoiceSearch" action.
     */
    public static void logEvent(SearchEvent searchEvent, int value) {
        Analytics.logEvent("Searches",
                "VoiceSearch", searchEvent.getName(), value);
    }
}
