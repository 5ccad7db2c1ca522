package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.android.apps.shopper.util.CacheEntry;
import com.google.android.apps.shopper.util.LocationMonitor;
import com.google.android.apps.shopper.util.SessionCleaner;

import java.io.IOException;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Keeps one featured-lists result per process, loaded on first use and then held for the life of
 * the instance.
 */
public final class FeaturedListsManager {

  /** How long a cached result is used without asking the server for a newer one (12 hours). */
  private static final long FEATURED_SCAN_THRESHOLD_MS = 43200000L;

  /** How long a successful result is kept in the cache (28 days). */
  private static final long FEATURED_EXPIRATION_INTERVAL_MS = 2419200000L;

  private static final ResultChecker resultChecker = new FeaturedListsResultChecker();

  private final Context context;
  private static FeaturedListsManager instance;
  private AtomicReference<BuildReport> featuredLists = new AtomicReference<BuildReport>();

  public static FeaturedListsManager getInstance(Context context) {
    if (instance == null) {
      instance = new FeaturedListsManager(context.getApplicationContext());
    }

    return instance;
  }

  private FeaturedListsManager(Context context) {
    this.context = context;
  }

  /**
   * Returns the featured lists for the current locale, either from the cache or from the
   * server. This method may block.
   */
  public BuildReport getFeaturedLists() {
    if (featuredLists.get() == null) {
      // This is not synchronized, so concurrent callers may each load the lists.

      AtomicReference<BuildReport> reference = featuredLists;

      SessionCleaner cleaner = SessionCleaner.getInstance(context);

      CacheEntry entry = cleaner.get("FeaturedLists");
      BuildReport cachedReport = parseCachedLists(entry);
      BuildReport report;
      if (cachedReport != null) {
        // Within 12 hours of the cache write the cached report is used as is; after that the
        // server is asked for anything newer than the cached revision.
        if (entry.getCreated() + FEATURED_SCAN_THRESHOLD_MS > System.currentTimeMillis()) {
          // The result is not expired, so do not fetch new lists.
          report = null;
        } else {
          report = fetchFeaturedLists(cachedReport.getRevision());
        }
      } else {
        // The result was not in the cache - always fetch.
        report = fetchFeaturedLists(0);
      }

      // Only a SUCCESS report is written back; any other status, or a failed fetch, leaves the
      // cache untouched and the cached report in use.
      if (report != null && report.getStatus() == BuildStatus.SUCCESS) {
        cleaner.put("FeaturedLists", FEATURED_EXPIRATION_INTERVAL_MS,
            Collections.<String, String>emptyMap(), report.toByteArray());
      } else {
        // Fall back to the cached result.
        report = cachedReport;
      }

      // May store null when nothing is cached and the fetch fails, so the next call tries again.
      reference.set(report);
    }

    return featuredLists.get();
  }

  /** Parses the contents of a cache entry into a BuildReport, or returns null. */
  private static BuildReport parseCachedLists(CacheEntry entry) {
    if (entry != null) {
      try {
        BuildReportBuilder builder =
            (BuildReportBuilder) BuildReport.newBuilder().mergeFrom(entry.openStream());

        return builder.build();
      } catch (IOException e) {
        Log.e("FeaturedListsManager", e.getMessage(), e);
      }
    }
    return null;
  }

  /**
   * Returns the first report in the response, or null on an empty response or an IOException.
   */
  private BuildReport fetchFeaturedLists(long revision) {
    Locale locale = LocationMonitor.getInstance(context).getLocale();
    ProtoMessage request = ProtoMessage.newBuilder().setSyncResult(SyncResult.newBuilder()
        .setTimestamp(revision)
        .setDetail(TextRecord.newBuilder()
            .setSubtitle(locale.getCountry())
            .setTitle(locale.getLanguage())))
        .build();

    BuildReport report = null;
    try {
      ProtoBundle result = ApiClient.getInstance(context).sendRequestSafely(request,
          Analytics.requests.featuredLists, resultChecker);
      if (result.getEntryCount() > 0) {
        report = result.getEntry(0);
      }
    } catch (IOException | ParseException e) {
      // no featured lists to return
    }
    return report;
  }
}
