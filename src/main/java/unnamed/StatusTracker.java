package unnamed;

/** Holds no events yet; {@link Analytics} keeps one instance. */
public final class StatusTracker
{
}
