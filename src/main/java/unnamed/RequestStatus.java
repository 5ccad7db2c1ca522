/*
 * Five outcome kinds, one success and four failures, each with a fixed label string that
 * RequestMetric.report sends as the event label.
 */
package unnamed;

/** Outcome of one server request; the name is the analytics label. */
public enum RequestStatus
{
    REQUEST_SUCCESS("RequestSuccess"),
    REQUEST_SERVER_ERROR("RequestServerError"),
    REQUEST_NETWORK_ERROR("RequestNetworkError"),
    REQUEST_PROTO_ERROR("RequestProtoError"),
    REQUEST_EMPTY_RESPONSE("RequestEmptyResponse");

    private final String name;

    RequestStatus(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }
}
