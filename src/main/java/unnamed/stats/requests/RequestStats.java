/*
 * Two constants, each owning a LoggedEvent built from "Requests" and its action name; record()
 * forwards to that event.
 */
package unnamed.stats.requests;

import unnamed.LoggedEvent;

/** Outcome of a signed-in offer request: it succeeded or failed to authenticate. */
public enum RequestStats
{
    SUCCESS("SignedInRequestSucceeded"),
    FAILURE("SignedInRequestFailed");

    private final LoggedEvent event;

    RequestStats(String action)
    {
        this.event = new LoggedEvent("Requests", action);
    }

    public void record()
    {
        event.record();
    }
}
