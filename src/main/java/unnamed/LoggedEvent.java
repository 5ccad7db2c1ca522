/*
 * Every public verb ends in send, which passes the fixed category and action to
 * Analytics.logEvent. createEvent instead returns the pair as EventData without logging anything.
 * The verbs are final, so a subclass can't change what they send.
 */
package unnamed;

/**
 * One analytics event with a fixed category and action. The callers name its verbs in several
 * ways; the verbs without an argument send no label and a value of 0, the verbs with a string send
 * it as the label.
 */
public class LoggedEvent
    implements ClickEvent
{
    final String category;
    final String action;

    public LoggedEvent(String category, String action)
    {
        this.category = category;
        this.action = action;
    }

    /**
     * The single funnel for all verbs; every verb here passes a value of 0.
     */
    final void send(String label, int value)
    {
        Analytics.logEvent(category, action, label, value);
    }

    @Override
    public final void logEvent()
    {
        send(null, 0);
    }

    @Override
    public final EventData createEvent()
    {
        // Nothing is sent here; only an EventData holding the category and action comes back.
        return new EventData(category, action, null);
    }

    /**
     * Alias of createEvent.
     */
    public final EventData toEventData()
    {
        return createEvent();
    }

    public final void log()
    {
        send(null, 0);
    }

    public final void record()
    {
        send(null, 0);
    }

    public final void increment()
    {
        send(null, 0);
    }

    public final void trackClick()
    {
        send(null, 0);
    }

    public final void trackClear()
    {
        send(null, 0);
    }

    public final void trackVideoConfirmed()
    {
        send(null, 0);
    }

    public final void end()
    {
        send(null, 0);
    }

    public final void log(String label)
    {
        send(label, 0);
    }

    public final void track(String label)
    {
        send(label, 0);
    }

    public final void record(String label)
    {
        send(label, 0);
    }

    public final void recordLabel(String label)
    {
        send(label, 0);
    }

    public final void trackCrash(String label)
    {
        send(label, 0);
    }
}
