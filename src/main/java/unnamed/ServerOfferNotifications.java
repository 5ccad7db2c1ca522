/*
 * Bundles the server offer notification analytics objects as final fields built with each
 * instance, so callers log through fields such as messageReceived. The failure loggers log through
 * static methods taking a RegistrationFailure, and defaultEnabledState nests the AutoEnable and
 * AutoDisable events.
 */
package unnamed;

/** Class used for logging server offer notification events. */
public final class ServerOfferNotifications {

    public final DeregistrationCompletedEvent deregistrationCompleted =
            new DeregistrationCompletedEvent(this);

    public final MessageReceivedEvent messageReceived =
            new MessageReceivedEvent(this);

    public final NotificationViewedEvent notificationViewed =
            new NotificationViewedEvent(this);

    public final RegistrationCompletedEvent registrationCompleted =
            new RegistrationCompletedEvent(this);

    public final DeregistrationFailedLogger deregistrationFailed =
            new DeregistrationFailedLogger(this);

    public final RegistrationFailedLogger registrationFailed =
            new RegistrationFailedLogger(this);

    public final DefaultEnabledStateEvents defaultEnabledState =
            new DefaultEnabledStateEvents(this);
}
