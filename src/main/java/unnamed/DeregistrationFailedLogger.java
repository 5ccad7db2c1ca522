package unnamed;

/** Class used for logging server offer notification deregistration failure events. */
public final class DeregistrationFailedLogger {

    public DeregistrationFailedLogger(ServerOfferNotifications tracker) {

    }

    /**
     * The failure name becomes the label. A null type throws.
     */
    public static void logDeregistrationFailure(RegistrationFailure type) {
        Analytics.logEvent("ServerOfferNotifications",
                "DeregistrationFailed", type.getName(), 0);
    }
}
