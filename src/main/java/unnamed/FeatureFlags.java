/*
 * Each check goes through ConfigStore.getConfig when called, so a changed preference takes effect
 * on the next call without a new FeatureFlags.
 */
package unnamed;

/**
 * Features of the drawer screens that the app's configuration turns on or off.
 */
public final class FeatureFlags
{
    private final ConfigStore configStore;

    public FeatureFlags(ConfigStore configStore)
    {
        this.configStore = configStore;
    }

    public boolean isSalesEnabled()
    {
        return configStore.getConfig().isSalesEnabled();
    }

    public boolean isCatalogsEnabled()
    {
        return configStore.getConfig().isCatalogsEnabled();
    }
}
