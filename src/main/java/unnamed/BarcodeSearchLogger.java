/*
 * Sends one analytics event per call, in category Searches, with the event's name as label and the
 * given value; instances hold no state.
 */
package unnamed;

/** Class used for logging barcode search events. */
public final class BarcodeSearchLogger {

    /**
     * The tracker is ignored. Logging is static.
     */
    public BarcodeSearchLogger(ActivityTracker tracker) {

    }

    /**
     * Same as the other search loggers, but under the "BarcodeSearch" action.
     */
    public static void logEvent(SearchEvent searchEvent, int value) {
        Analytics.logEvent("Searches",
                "BarcodeSearch", searchEvent.getName(), value);
    }
}
