/*
 * Hands out one shared ConfigStore for the process, built on the default SharedPreferences of the
 * application context. Its readers keep the preferences object itself, not copied values, so an
 * AppSettings from getConfig can be kept and still sees later changes.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's configuration for the drawer screens, kept in the default preferences under
 * "config_" keys, with defaults for what was never set.
 */
public final class ConfigStore
{
    /**
     * Created by the first getInstance call and kept from then on, so later calls ignore their
     * context argument.
     */
    private static ConfigStore instance;
    private final SharedPreferences preferences;

    private ConfigStore(Context context)
    {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static ConfigStore getInstance(Context context)
    {
        // Only the application context is kept, so an Activity passed in is not held by the static
        // field.
        if (instance == null)
            instance = new ConfigStore(context.getApplicationContext());
        return instance;
    }

    public AppSettings getConfig()
    {
        return new AppSettings(preferences);
    }

    /**
     * The configuration as read now.
     */
    public static final class AppSettings
    {
        /**
         * Each getter reads its key when called: sales default to on, catalogs default to off.
         */
        private final SharedPreferences preferences;

        AppSettings(SharedPreferences preferences)
        {
            this.preferences = preferences;
        }

        public boolean isSalesEnabled()
        {
            return preferences.getBoolean("config_sales_enabled", true);
        }

        public boolean isCatalogsEnabled()
        {
            return preferences.getBoolean("config_catalogs_enabled", false);
        }

        public BasecampSettings getBasecampSettings()
        {
            // The int is read once here, so the BasecampSettings returned keeps 30 for a key never
            // written and ignores later changes.
            return new BasecampSettings(preferences.getInt("config_basecamp_min_click_seconds", 30));
        }
    }

    /**
     * Settings of the merchant links opened from the app.
     */
    public static final class BasecampSettings
    {
        private final int minClickSeconds;

        BasecampSettings(int minClickSeconds)
        {
            this.minClickSeconds = minClickSeconds;
        }

        /** Seconds away from the app after which a merchant visit counts as long. */
        public int getMinClickSeconds()
        {
            return minClickSeconds;
        }
    }
}
