/*
 * Groups the two default-enabled-state events, built once with each instance as final fields, so
 * callers reach them as autoDisable or autoEnable.
 */
package unnamed;

/** Sends default enabled state analytics events. */
public final class DefaultEnabledStateEvents {

    public final AutoDisableEvent autoDisable =
            new AutoDisableEvent(this);

    public final AutoEnableEvent autoEnable =
            new AutoEnableEvent(this);

    public DefaultEnabledStateEvents(ServerOfferNotifications notifications) {
    }
}
