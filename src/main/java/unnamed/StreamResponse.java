/*
 * Pairs a version string with a stream; both are fixed at construction and returned as given, so
 * callers can compare versions to tell whether the stream changed.
 */
package unnamed;

import java.io.Serializable;

/**
 * The server's reply to a stream request: the stream and its version, which changes whenever the
 * stream does.
 */
public final class StreamResponse implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final String version;
    private final StreamModel stream;

    public StreamResponse(String version, StreamModel stream)
    {
        this.version = version;
        this.stream = stream;
    }

    public String getVersion()
    {
        return version;
    }

    public StreamModel getStream()
    {
        return stream;
    }
}
