/*
 * A timing event in the VoiceSearch category whose action names the outcome. recordLatency passes
 * its milliseconds straight to record.
 */
package unnamed;

/** Times one outcome of a voice search, from the launch of the recognizer to its answer. */
public final class SearchTracker extends TimingEvent
{
    public SearchTracker(String action)
    {
        super("VoiceSearch", action);
    }

    public void recordLatency(int millis)
    {
        record(millis);
    }
}
