/*
 * Wraps the Google Analytics tracker singleton behind static methods. setEnabled starts or stops
 * the tracker, and the logging, page-view, version and dispatch methods forward to it only while
 * it is enabled. When it is disabled, logEvent writes the event to the Android log instead, and
 * the other calls are dropped. The enabled flag and the page-view throttle state are static, so
 * one setEnabled call affects every later caller. The class also creates a fixed set of public
 * tracker objects when it is loaded.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

public final class Analytics
{
    /**
     * Last page name sent to the tracker. A repeat of the same name sends nothing. It is only
     * updated while enabled.
     */
    private static String lastTrackedName = null;
    /**
     * Time in milliseconds of the last dispatch. It starts at 0, so the first tracked page view
     * always dispatches.
     */
    private static long lastTrackTime = 0;
    /**
     * Records whether the tracker was started. Every forwarding method checks it first.
     */
    private static boolean enabled = false;
    public static final ActivityTracker activityTracker = new ActivityTracker();
    public static final DeviceTracker deviceTracker = new DeviceTracker();
    public static final ErrorTracker errorTracker = new ErrorTracker();
    public static final ServerOfferNotifications exceptionTracker = new ServerOfferNotifications();
    public static final EventTracker eventTracker = new EventTracker();
    public static final ScreenTracker screenTracker = new ScreenTracker();
    public static final SessionTracker sessionTracker = new SessionTracker();
    public static final UsageTracker usageTracker = new UsageTracker();
    public static final ClickEventOwner crashTracker;
    public static final StatusTracker statusTracker;
    public static final SignInEvents versionTracker = new SignInEvents();
    public static final Requests requests = new Requests();
    public static final Events events = new Events();
    public static final LocalStoreActions localStoreActions = new LocalStoreActions();
    public static final OfferEvents offers = new OfferEvents();
    public static final OfferEvents.Nearby nearby = new OfferEvents.Nearby();
    public static final OfferEvents.OfferBuy offerBuy = new OfferEvents.OfferBuy();
    public static final OfferEvents.Subscriptions subscriptionTracker = new OfferEvents.Subscriptions();
    public static final Trackers trackers = new Trackers();
    /**
     * Runs after the field initializers above. The StartupTracker instance is created and not
     * kept. The two final trackers without initializers are assigned here.
     */
    static 
    {
        new StartupTracker();
        crashTracker = new ClickEventOwner();
        statusTracker = new StatusTracker();
    }

    public static void logUpdateNotification(int paramInt1, int paramInt2, String paramString)
    {
        // The action is the two numbers joined by a colon, e.g. 3 and 5 give "3:5". The value is
        // always 0.
        logEvent("UpdateNotifications", paramInt1 + ":" + paramInt2, paramString, 0);
    }

    public static void logActivationOrUpgrade(int paramInt, String paramString)
    {
        // Zero selects the "Activations" category and any other number selects "Upgrades". For
        // example, (2, "x") logs Upgrades / x / "2" with value 0.
        logEvent(paramInt == 0 ? "Activations" : "Upgrades", paramString, Integer.toString(paramInt), 0);
    }

    public static void setEnabled(Context paramContext, boolean paramBoolean)
    {
        // Does nothing when the state is unchanged, so repeated calls with the same flag neither
        // restart nor re-stop the tracker.
        if (enabled != paramBoolean)
        {
            // Starts the tracker with the application context rather than the context that was
            // passed in.
            if (paramBoolean)
                com.google.android.apps.analytics.GoogleAnalyticsTracker.getInstance().start("UA-XXXXXXXX-X", paramContext.getApplicationContext());
            else
                com.google.android.apps.analytics.GoogleAnalyticsTracker.getInstance().stop();
            // Set only after start or stop returns. If either throws, the flag keeps its old
            // value.
            enabled = paramBoolean;
        }
    }

    public static void setProductVersion(String versionName)
    {
        // Ignored while disabled. The version is not stored for a later enable.
        if (enabled)
            com.google.android.apps.analytics.GoogleAnalyticsTracker.getInstance().setProductVersion(versionName, "");
    }

    // Reports a page view only when it changed and dispatches at most every 20 seconds.
    public static void trackPageViewThrottled(String paramString)
    {
        if (!enabled)
            return;
        // Sends the page only when it differs from the previous one, so "a", "a", "b" sends "a"
        // and then "b".
        if ((lastTrackedName == null) || (!lastTrackedName.equals(paramString)))
        {
            com.google.android.apps.analytics.GoogleAnalyticsTracker.getInstance().trackPageView(paramString);
            lastTrackedName = paramString;
        }
        long l = System.currentTimeMillis();
        // Dispatches at most once per 20 seconds, whether or not a page was just sent. For
        // example, calls at 0 s, 5 s and 21 s dispatch at 0 s and 21 s.
        if (l - lastTrackTime > 20000L)
        {
            lastTrackTime = l;
            com.google.android.apps.analytics.GoogleAnalyticsTracker.getInstance().dispatch();
        }
    }

    public static void logEvent(String paramString1, String paramString2, String paramString3, int paramInt)
    {
        if (enabled)
        {
            com.google.android.apps.analytics.GoogleAnalyticsTracker.getInstance().trackEvent(paramString1, paramString2, paramString3, paramInt);
            return;
        }
        // While disabled, the event is logged as category.action.label = value, e.g. "Upgrades.x.2
        // = 0".
        Log.i("Analytics", paramString1 + "." + paramString2 + "." + paramString3 + " = " + paramInt);
    }

    // Sends the pending hits now.
    public static void dispatch()
    {
        if (enabled)
            com.google.android.apps.analytics.GoogleAnalyticsTracker.getInstance().dispatch();
    }

    /**
     * Not instantiable, since every member is static.
     */
    private Analytics() {}

	public static void trackItem(AnalyticsScreen paramItem)
	{
	  trackPageViewThrottled(paramItem.getPageName());
	}

	public static void trackItemWithSuffix(AnalyticsScreen paramItem, String paramString)
	{
	  // Joins the page name and suffix with a slash, e.g. "offers" and "7" give "offers/7". The
	  // same change check and dispatch throttle then apply.
	  trackPageViewThrottled(paramItem.getPageName() + "/" + paramString);
	}
}
