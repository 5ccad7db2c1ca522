package unnamed;

/** Class used for logging server offer notification registration failure events. */
public final class RegistrationFailedLogger {

    public RegistrationFailedLogger(ServerOfferNotifications tracker) {

    }

    /**
     * The failure name becomes the label. A null type throws.
     */
    public static void logRegistrationFailure(RegistrationFailure type) {
        Analytics.logEvent("ServerOfferNotifications",
                "RegistrationFailed", type.getName(), 0);
    }
}
