package unnamed;

/** Class used for logging offer search events. */
public final class OfferSearchLogger {

    /**
     * The tracker is ignored. Logging goes through the static method.
     */
    public OfferSearchLogger(ActivityTracker tracker) {

    }

    /**
     * Logged under the "OfferSearch" action, with the event name as label.
     */
    public static void logEvent(SearchEvent searchEvent, int value) {
        Analytics.logEvent("Searches",
                "OfferSearch", searchEvent.getName(), value);
    }
}
