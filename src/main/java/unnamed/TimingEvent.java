/*
 * Keeps a fixed category and action; each record call sends them through Analytics.logEvent with a
 * null label and the milliseconds as the value.
 */
package unnamed;

/**
 * An analytics event whose value is a time in milliseconds, such as the time from the start of a
 * capture to its result.
 */
public class TimingEvent
{
    private final String category;
    private final String action;

    public TimingEvent(String category, String action)
    {
        this.category = category;
        this.action = action;
    }

    /** Sends the event with no label and the time as its value. */
    public final void record(int millis)
    {
        Analytics.logEvent(category, action, null, millis);
    }
}
