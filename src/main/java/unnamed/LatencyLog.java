/*
 * Sends one ImageSearch/Latency event with the label as given and the milliseconds as the event
 * value.
 */
package unnamed;

/** Latency of image search requests, labelled by the size of the image sent. */
public final class LatencyLog
{
    private LatencyLog() {}

    public static void record(String label, int millis)
    {
        Analytics.logEvent("ImageSearch", "Latency", label, millis);
    }
}
