/*
 * Named reporter that turns each request outcome into one Analytics event.
 */
package unnamed;

/**
 * Reports the outcome and latency of the requests of one kind. {@link ApiClient} reports every
 * request it sends through the metric it is given.
 */
public final class RequestMetric
{
    private final String name;

    public RequestMetric(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    /** Logged under "Requests" with the request name as action, the status as label and the latency as value. */
    public void report(RequestStatus status, int latencyMs)
    {
        // For example, report(REQUEST_SUCCESS, 120) on FeaturedOffers logs Requests,
        // FeaturedOffers, RequestSuccess and 120. A null status throws NullPointerException.
        Analytics.logEvent("Requests", name, status.getName(), latencyMs);
    }
}
