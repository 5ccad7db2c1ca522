package unnamed;

/** Created once when {@link Analytics} is loaded; it holds no events. */
public final class StartupTracker
{
}
