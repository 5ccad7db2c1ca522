/*
 * One analytics event that can be logged now or turned into EventData for later. The four default
 * methods are aliases: track and fire call logEvent, and getEventData and getTrackingId return
 * createEvent.
 */
package unnamed;

/**
 * An analytics event with a fixed category, action and label. It can be sent at once or be
 * carried as {@link EventData}, for example in an intent, and sent later.
 */
public interface ClickEvent
{
    /** Sends the event to {@link Analytics}. */
    void logEvent();

    /** The event as parcelable data; {@link EventData#track()} sends the same event. */
    EventData createEvent();

    default void track()
    {
        logEvent();
    }

    default void fire()
    {
        logEvent();
    }

    default EventData getEventData()
    {
        return createEvent();
    }

    default EventData getTrackingId()
    {
        return createEvent();
    }
}
