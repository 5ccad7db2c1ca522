/*
 * Holds one shared TimingEvent per music-search outcome, each built with "MusicSearch" as its
 * first argument and the outcome's name as its second. Callers use the static fields directly; the
 * private constructor keeps the class from being instantiated.
 */
package unnamed.logging.event;

import unnamed.TimingEvent;

/** Outcomes of a music search, each timed from the start of the search. */
public final class MusicSearchEvents
{
    public static final TimingEvent resultsFound = new TimingEvent("MusicSearch", "ResultsFound");
    public static final TimingEvent noResults = new TimingEvent("MusicSearch", "NoResults");
    public static final TimingEvent searchFailed = new TimingEvent("MusicSearch", "SearchFailed");
    public static final TimingEvent responseFailed = new TimingEvent("MusicSearch", "ResponseFailed");
    public static final TimingEvent audioUninitialized = new TimingEvent("MusicSearch", "AudioUninitialized");
    public static final TimingEvent streamWriteFailed = new TimingEvent("MusicSearch", "StreamWriteFailed");
    public static final TimingEvent httpExecuteFailed = new TimingEvent("MusicSearch", "HttpExecuteFailed");

    private MusicSearchEvents() {}
}
