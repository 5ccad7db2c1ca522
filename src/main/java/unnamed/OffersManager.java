package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.preference.PreferenceManager;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import com.google.android.apps.shopper.util.LocationMonitor;
import com.google.android.apps.shopper.util.NfcUtils;

/**
 * Synchronizes saved offers and provides a way to query them.
 */
public final class OffersManager {
  /**
   * Holds an int counter that is bumped on every local change and reset to 0 only by a sync that
   * saw no newer change; it is stored under this key so a restart still knows a sync is owed.
   */
  private static final String PREF_DIRTY_OFFERS = "preferences_saved_offers_dirty_generation";
  /**
   * Holds the server's version number from the last sync; it is sent back as the request timestamp
   * and removed whenever sync state is reset.
   */
  private static final String PREF_LAST_OFFERS_SYNC = "preferences_last_saved_offers_sync_generation";
  private static final String TAG = "OffersManager";
  private static final long SAVED_OFFERS_REFRESH_INTERVAL_MS = 3600 * 1000;  // 1 hour
  private static final long FEATURED_OFFERS_REFRESH_INTERVAL_MS = 24 * 3600 * 1000;  // 1 day
  private static final long NEARBY_OFFERS_REFRESH_INTERVAL_MS = 3600 * 1000;  // 1 hour
  private static final long INTENT_DETAILS_REFRESH_INTERVAL_MS = 24 * 3600 * 1000;
  // Categories requested along with nearby offers.
  private static final Category[] categories = { Category.EAT, Category.PLAY, Category.PAMPER };
  /**
   * Lazily created and never cleared, so every caller shares one manager and one set of in-memory
   * caches.
   */
  private static OffersManager instance;
  private static ResultChecker shoppingChecker = new ShopperResponseChecker();
  private static ResultChecker walletChecker = new WalletResponseChecker();
  private final Context context;
  private final OffersDatabaseHelper storage;
  private NearbyOffers cachedNearbyOffers;
  private String cachedQueryId;
  private NearbyOffers cachedQueryOffers;
  private Location cachedLocation;
  private long cachedNearbyTime;
  private long cachedQueryTime;
  private List cachedFeaturedOffers;
  private long cachedFeaturedTime;
  // Cache of intent details, keyed by intent ID.
  private final Map intentDetailsCache = new HashMap(12);
  // Locally cached list of newly-added offers awaiting sync.
  private List pendingOffers = new ArrayList();
  // Generation number of last sync.
  private long lastSyncGeneration;
  /**
   * Stays 0 when nothing awaits a sync; any other value marks the saved-offer cache stale,
   * whatever the time.
   */
  private int dirtyGeneration;
  /**
   * Held only in memory, so after a restart it is 0 and the first freshness check always asks the
   * network.
   */
  private long lastSyncTime;
  private final Lock stateLock = new ReentrantLock(); // Protects mutation of local sync state.
  private final Lock syncLock = new ReentrantLock(); // Used to ensure that only single syncer runs.

  /**
   * Only the application context reaches here, since getInstance passes getApplicationContext();
   * the manager outlives any one screen.
   */
  private OffersManager(Context context) {
    this.context = context;
    this.storage = new OffersDatabaseHelper(context);
    // Restore persisted sync state.
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    dirtyGeneration = prefs.getInt(PREF_DIRTY_OFFERS, 0);
    // A value of -1 means no sync has ever succeeded; isNeverSynced() and the sync request's index
    // both test for it.
    lastSyncGeneration = prefs.getLong(PREF_LAST_OFFERS_SYNC, -1);
  }

  /**
   * The null check is not locked, so two threads calling this for the first time at once could
   * each build a manager.
   */
  public static OffersManager getInstance(Context context) {
    if (instance == null) {
      instance = new OffersManager(context.getApplicationContext());
    }
    return instance;
  }

  /**
   * Returns the cached list of featured offers if it is still fresh. Otherwise a fresh request is
   * issued.
   * 
   * @return featured offers, or {@code null} if unavailable
   */
  public List getFeaturedOffers(boolean forceNetwork) {
    List featuredOffers;
    // Anything older than a day is dropped. With cachedFeaturedTime still 0, the first call always
    // hits the network.
    if (System.currentTimeMillis() > cachedFeaturedTime + FEATURED_OFFERS_REFRESH_INTERVAL_MS) {
      featuredOffers = null;
    } else {
      featuredOffers = cachedFeaturedOffers;
    }
    if (featuredOffers == null) {
      ResponseBuilder3 parcel = Response3.newBuilder();
      ProtoMessage request = ProtoMessage.newBuilder().setFeaturedOffersRequest(parcel).build();
      try {
        ProtoBundle response =
            ApiClient.getInstance(context).sendRequestSafely(
                request, Analytics.requests.featuredOffers, ApiClient.defaultChecker);
        // Only a non-empty first block with images replaces the cache; an empty or failed response
        // returns featuredOffers, which is null on this path.
        if (response != null && response.getBlockCount() > 0
            && response.getBlock(0).getItemsCount() > 0) {
          cachedFeaturedOffers = response.getBlock(0).getItemsList();
          cachedFeaturedTime = System.currentTimeMillis();
          return cachedFeaturedOffers;
        }
      } catch (IOException | ParseException e) {
        // Network/cache IO errors mean null.
      }
    }
    return featuredOffers;
  }

  /**
   * Returns the latest list of offers for a specific search.
   * 
   * @param intentId the ID associated with this search
   * @return details for this search, or {@code null} if unavailable
   */
  public IntentDetails getIntentDetails(boolean forceNetwork, String intentId) {
    IntentDetails details = null;
    // Rejects null and "" before either is used as a cache key or sent in a request.
    if (intentId == null || intentId.equals("")) {
      Log.w(TAG, "A null or empty intentId was sent to getIntentDetails.");
      return null;
    }
    // An entry is used for 24 hours after fetchedAt. Stale entries stay in the map until a
    // successful fetch overwrites them.
    boolean cacheFresh = intentDetailsCache.containsKey(intentId) &&
        System.currentTimeMillis() <
        ((IntentDetails) intentDetailsCache.get(intentId)).fetchedAt
            + INTENT_DETAILS_REFRESH_INTERVAL_MS;
    if (cacheFresh) {
      details = (IntentDetails) intentDetailsCache.get(intentId);
    }
    if (details == null) {
      // No cached offers. Query the network.
      StringValueBuilder parcel = StringValue.newBuilder().setValue(intentId);
      ProtoMessage request = ProtoMessage.newBuilder().setIntentDetailsRequest(parcel).build();
      ProtoBundle response = null;
      try {
        response = ApiClient.getInstance(context).sendRequestSafely(
            request, Analytics.requests.intentDetails, ApiClient.defaultChecker);
      } catch (IOException | ParseException e) {
        // Network/cache IO errors mean null.
      }
      // With no types in the response, nothing is cached and null is returned, so the next call
      // asks the network again.
      if (response != null && response.getTypeCount() != 0) {
        // Parse resulting offer protobufs.
        ImageBatch2 offerPage = response.getType(0);
        List offers = new ArrayList(offerPage.getImagesCount());
        for (RecordMessage2 offer : (List<RecordMessage2>) response.getType(0).getImagesList()) {
          offers.add(new CachedOffer(offer));
        }
        details =
            new IntentDetails(offers, offerPage.getEntriesList(), System.currentTimeMillis());
        intentDetailsCache.put(intentId, details);
      }
    }
    return details;
  }

  /**
   * Checks if a list of recommended offers is available and fresh for the given query or the user's
   * current location, and returns it if so. If the cache is stale or empty and {@code forceRefresh}
   * is set, a fresh request is issued.
   * 
   * @param query the coupon to look up, or {@code null} to use the user's current location
   * @param forceRefresh whether a network request may be issued when the cache cannot be used
   * @param forceNetwork whether to ignore cache
   * @return matching nearby offers, or {@code null} if unavailable
   * @throws LocationUnavailableException if user's location cannot be determined
   */
  public NearbyOffers getNearbyOffers(Coupon query, boolean forceRefresh, boolean forceNetwork)
      throws LocationUnavailableException {
    LocationMonitor locMon = LocationMonitor.getInstance(context);
    Location currentLocation = locMon.getLocation();
    // Only a location search needs a fix; a coupon query can go ahead without one.
    if (currentLocation == null && query == null) {
      throw new LocationUnavailableException();
    }

    NearbyOffers nearbyOffers = null;
    if (!forceNetwork) {
      // Coupon queries and location lookups keep separate timestamps, so each kind of result ages
      // out on its own.
      long lastQueryTime = (query != null) ? cachedQueryTime : cachedNearbyTime;
      boolean cacheFresh =
          System.currentTimeMillis() <= lastQueryTime + NEARBY_OFFERS_REFRESH_INTERVAL_MS;
      if (cacheFresh) {
        // A query cache hit needs the same description as the last cached query; a different
        // coupon falls through to a network fetch.
        if (query != null && query.getDescription().equals(cachedQueryId)) {
          // Have valid cache for this query.
          nearbyOffers = cachedQueryOffers;
        } else if (query == null
            && !LocationMonitor.getInstance(context).hasMovedSignificantly(cachedLocation)) {
          // Have valid cache for the new location.
          nearbyOffers = cachedNearbyOffers;
        }
      }
      if (nearbyOffers != null) {
        Log.v(TAG, "Nearby offers request served from in-memory cache.");
        return nearbyOffers;
      }
    }

    // Without forceRefresh, a cache miss returns null and sends no request.
    if (!forceRefresh) {
      return null;
    }

    // Either forced refresh or stale/missing cache. Go fetch.
    RequestBuilder parcel = LocaleRequest.newBuilder();
    if (query != null) {
      parcel.setTag(query.getDescription());
    } else {
      // A location request sends the current coordinates from the monitor, not the position saved
      // in cachedLocation.
      parcel.setClientInfo(locMon.getLatLng());
    }
    if (NfcUtils.isNfcAvailable(context)) {
      parcel.setDebugEnabled(true);
    }
    for (Category category : OffersManager.categories) {
      parcel.addItem(category);
    }
    ProtoMessage request = ProtoMessage.newBuilder().setNearbyOffersRequest(parcel).build();
    ProtoBundle response = null;
    try {
      response = ApiClient.getInstance(context).sendRequestSafely(
          request, Analytics.requests.nearbyOffers, OffersManager.shoppingChecker);
    } catch (IOException | ParseException e) {
      // Network/cache IO errors mean null.
    }
    // A response must both arrive and pass the shopping checker; a failure status gives null and
    // keeps the old caches.
    if (response == null || !(OffersManager.shoppingChecker.isSuccess(response))) {
      return null;
    }
    // Parse returned offer protobufs and return.
    Response2 nearby = response.getNearbyResponse(0);
    List offers = new ArrayList(nearby.getDetailsCount());
    for (RecordMessage2 offer : (List<RecordMessage2>) nearby.getDetailsList()) {
      offers.add(new CachedOffer(offer));
    }
    // Parse searches into SearchPages.
    List searches = new ArrayList(7);
    for (Itinerary page : (List<Itinerary>) nearby.getResultsList()) {
      List searchOffers = new ArrayList(page.getItemsCount());
      // Retrieve Category, and if absent, decode from search name.
      Category category = page.hasCategory() ? page.getCategory() : Category.valueOf(page.getName()
          .toUpperCase());
      for (Profile2 offer : (List<Profile2>) page.getItemsList()) {
        searchOffers.add(new CachedOffer(offer));
      }
      searches.add(new SearchPage(category, searchOffers));
    }
    nearbyOffers = new NearbyOffers(offers, searches);
    if (query != null) {
      cachedQueryId = query.getDescription();
      cachedQueryTime = System.currentTimeMillis();
      cachedQueryOffers = nearbyOffers;
    } else {
      // The location is stored so the next call can tell whether the user has moved significantly
      // since this fetch.
      cachedLocation = currentLocation;
      cachedNearbyTime = System.currentTimeMillis();
      cachedNearbyOffers = nearbyOffers;
    }
    return nearbyOffers;
  }

  /**
   * True only with no unsynced changes and a sync under an hour ago. Locking here is fine for
   * callers that already hold stateLock, since it is reentrant.
   */
  private boolean isCacheFresh() {
    stateLock.lock();
    try {
      // No dirty saved offers? If so, cache is (assumed) fresh from previous sync.
      boolean cacheFresh = (dirtyGeneration == 0)
          && (System.currentTimeMillis() <= lastSyncTime + SAVED_OFFERS_REFRESH_INTERVAL_MS);
      return cacheFresh;
    } finally {
      stateLock.unlock();
    }
  }

  /**
   * Returns the latest list of saved offers owned by the user, from cache if possible. If the cache
   * is stale, a fresh request is issued.
   * 
   * @param forceNetwork whether to ignore cached list and always issue a network request
   * @return saved offers for the user
   * @throws AuthException if request is invoked without valid auth token
   */
  public List getSavedOffers(boolean forceNetwork) throws AuthException {
    // First, cheap check: a fresh cache is returned without waiting on syncLock.
    stateLock.lock();
    try {
      // If user wants a network query, return real results.
      if (forceNetwork) {
        // Invalidate local cache.
        invalidateSavedOffers();
      } else if (isCacheFresh()) {
        // Can potentially return stale results.
        return storage.getAllOffers();
      }
    } finally {
      stateLock.unlock();
    }

    // Only one sync should happen at a time.
    syncLock.lock();
    try {
      stateLock.lock();
      try {
        // 2nd check of cache. If this second request was enqueued while the first one was in progress,
        // this time read from cache.
        if (isCacheFresh() && !forceNetwork) {
          return storage.getAllOffers();
        }
      } finally {
        stateLock.unlock();
      }
      // Stale! Fetch new offers from network and mutate local cache.
      return fetchSavedOffers();
    } finally {
      syncLock.unlock();
    }
  }

  /**
   * Issues a request to server for recently updated offers, stores them in local database and
   * return.
   */
  private List fetchSavedOffers() throws AuthException {
    // Builds one request with every dirty offer, so local edits go up in the same round trip that
    // brings server changes down.
    SessionBuilder request = PagedItems.newBuilder();
    int rev;
    stateLock.lock();
    // Add any dirty offers to request. If offer fields are invalid, delete entire local cache.
    try {
      List dirtyOffers = storage.getDirtyOffers();
      // Records which generation this request covers. Edits made while the request is in flight
      // raise dirtyGeneration past rev and keep the cache dirty.
      rev = dirtyGeneration;
      if (dirtyOffers != null) {
        for (CachedOffer offer : (List<CachedOffer>) dirtyOffers) {
          request.addItem(offer.getSavedOffer());
        }
      }
      request.setTimestamp(lastSyncGeneration);
    } catch (ParseException e) {
      Log.w(TAG, "Error decoding saved offer:", e);
      // An offer that cannot be decoded drops the whole local cache. rev becomes 0 so the dirty
      // flag raised by the invalidation is not cleared.
      request.clearFields();
      invalidateSavedOffers();
      rev = 0;
    } finally {
      stateLock.unlock();
    }
    final Config2 syncRequest =
        Config2.newBuilder().setRecords(request).setMaxCount(
            (lastSyncGeneration == -1L) ? 0 : 2).build();
    Config2 response;
    try {
      response = ApiClient.getInstance(context).sendSyncRequest(syncRequest);
    } catch (IOException | ParseException e) {
      // Returns null for network or empty-response failures; callers of getSavedOffers must allow
      // for a null list.
      return null;
    }
    PagedItems responseItems = response.getHeader();
    // Apply response to local cache.
    stateLock.lock();
    try {
      // The version is written to prefs at once so that a restart resumes from this generation.
      lastSyncGeneration = responseItems.getVersion();
      PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(PREF_LAST_OFFERS_SYNC,
          lastSyncGeneration).commit();
      lastSyncTime = System.currentTimeMillis();
      Set newOfferKeys = new HashSet();
      for (int i = 0; i < responseItems.getItemsCount(); i++) {
        CachedOffer offer = new CachedOffer(responseItems.getItem(i));
        storage.saveOffer(offer);
        newOfferKeys.add(offer.getKey());
      }
      // Update status of local offers and save results.
      storage.markOffersClean(rev);

      // Clear in-memory cache of pending offers.
      for (ListIterator it = pendingOffers.listIterator(); it.hasNext();) {
        // Pending offers that now come back from the server are dropped, so getAllSavedOffers does
        // not list them twice.
        if (newOfferKeys.contains(((CachedOffer) it.next()).getKey())) {
          it.remove();
        }
      }
      // Clears the dirty flag only if nothing changed during the sync. Otherwise the next
      // freshness check syncs again.
      if (dirtyGeneration == rev) {
        setDirtyGeneration(0);
      }
      return storage.getAllOffers();
    } finally {
      stateLock.unlock();
    }
  }

  /**
   * Returns the list of keys for already-saved offers.
   * 
   * @return ids for offers owned by the user
   * @throws AuthException if auth is invalid
   */
  public Set getSavedOfferIds() throws AuthException {
    // Syncs first if stale; a failed sync is not reported, and the keys come from whatever is
    // stored.
    if (!isCacheFresh()) {
      getSavedOffers(false);
    }
    stateLock.lock();
    try {
      return storage.getSavedOfferKeys();
    } finally {
      stateLock.unlock();
    }
  }

  /**
   * Returns the offer whose key matches {@code key}, or {@code null} if it doesn't already exist.
   * 
   * @param key key of offer
   * @return matching offer, or {@code null} if absent
   */
  public CachedOffer getSavedOffer(OfferKey key) {
    stateLock.lock();
    try {
      return storage.getOffer(key);
    } finally {
      stateLock.unlock();
    }
  }

  /**
   * Callers hold stateLock. commit() writes to disk synchronously, so the new value is saved
   * before this returns.
   */
  private void setDirtyGeneration(int newGeneration) {
    dirtyGeneration = newGeneration;
    PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(PREF_DIRTY_OFFERS,
        dirtyGeneration).commit();
  }

  /**
   * Returns whether saved offers have never been fetched by a successful request.
   * 
   * @return {@code true} if saved offers haven't be fetched yet, {@code false} otherwise
   */
  public boolean isNeverSynced() {
    return lastSyncGeneration == -1L;
  }

  /**
   * Clears list of saved offers as well as associated metadata and resets state so that saved offers
   * will be re-fetched from remote.
   */
  public void invalidateSavedOffers() {
    stateLock.lock();
    try {
      // Reset database.
      storage.clearOffers();
      // Reset local state.
      resetSyncState();
      // Bump the dirty generation so that the next check triggers a sync.
      setDirtyGeneration(dirtyGeneration + 1);
    } finally {
      stateLock.unlock();
    }
  }

  /**
   * Resets local offer synchronization state, removing pending offers and the sync generation
   * number.
   */
  void resetSyncState() {
    stateLock.lock();
    try {
      pendingOffers.clear();
      lastSyncGeneration = -1;
      lastSyncTime = 0;
      PreferenceManager.getDefaultSharedPreferences(context).edit().remove(PREF_LAST_OFFERS_SYNC)
          .commit();
    } finally {
      stateLock.unlock();
    }
  }

  /**
   * Inserts the given offer into the user's saved offers collection by simply caching it in memory
   * until it has been successfully synchronized with remote.
   * 
   * @param offer the offer to insert
   */
  public void addPendingOffer(CachedOffer offer) {
    offer.setViewed(true);
    stateLock.lock();
    try {
      pendingOffers.add(offer);
    } finally {
      stateLock.unlock();
    }
  }

  /**
   * Removes {@code offer} from the locally cached list of offers awaiting sync to remote.
   * 
   * @param offer the offer to remove
   */
  public void removePendingOffer(CachedOffer offer) {
    stateLock.lock();
    try {
      pendingOffers.remove(offer);
    } finally {
      stateLock.unlock();
    }
  }

  /** Returns the result of concatenating the stored offers with {@link #pendingOffers}. */
  public List getAllSavedOffers() {
    stateLock.lock();
    try {
      // Copied so the result can have pending offers appended without changing what storage
      // returned.
      List allOffers = new ArrayList(storage.getAllOffers());
      if (pendingOffers != null) {
        allOffers.addAll(pendingOffers);
      }
      return allOffers;
    } finally {
      stateLock.unlock();
    }
  }

  /**
   * Issues a network request to persist the given nearby offer and, on success, marks the saved
   * offers dirty and broadcasts the change.
   * 
   * @param offer the {@link CachedOffer} from nearby offers to save
   * @return true if save network call succeeded
   * @throws AuthException if user is not logged in
   */
  public boolean saveNearbyOffer(CachedOffer offer) throws AuthException {
    Profile2 parcel;
    try {
      parcel = offer.getNearbyCoupon();
    } catch (ParseException e) {
      Log.w(TAG, "Unable to decode nearby offer:", e);
      return false;
    }
    // The request carries the offer key's source and offerId along with the coupon code from the
    // decoded parcel.
    ItemBuilder result =
        ItemMessage2.newBuilder().setTitle(offer.getKey().source).setSummary(
            offer.getKey().offerId).setStamp(parcel.getCouponKey());
    ProtoBundle response;
    ProtoMessage request = ProtoMessage.newBuilder().setSaveOfferRequest(result).build();
    try {
      // Uses sendRequest, so the call needs an account that is ready and may retry once after an
      // auth failure.
      response =
          ApiClient.getInstance(context).sendRequest(request, Analytics.requests.saveOffer,
              walletChecker);
    } catch (IOException | ParseException e) {
      return false;
    }
    boolean success = (walletChecker.isSuccess(response));
    if (success) {
      // Increment dirty generation to trigger a saved offers sync.
      stateLock.lock();
      try {
        setDirtyGeneration(dirtyGeneration + 1);
      } finally {
        stateLock.unlock();
      }
      // Only a successful save raises the dirty generation and broadcasts; a failed save leaves
      // local state as it was.
      context.sendBroadcast(new Intent("com.google.android.apps.shopper.SAVED_OFFERS_UPDATED"));
    }
    return success;
  }

  /**
   * Updates the status of the specified offer to {@code REDEEMED} and saves the changes locally. A
   * subsequent saved offer sync is needed to persist these changes.
   * 
   * @param offer saved offer to redeem
   */
  public void redeemOffer(CachedOffer offer) {
    MessageProto protoOffer;
    try {
      // Construct a new Offer protobuf preserving everything but the state.
      protoOffer = offer.getSavedOffer();
    } catch (ParseException e) {
      Log.w(TAG, "Error deserializing saved offer:", e);
      return;
    }
    MessageProto newOffer =
        MessageProto.newBuilder(protoOffer).setStatus(VoucherState.REDEEMED).setCreatedAt(
            System.currentTimeMillis()).build();
    updateSavedOffer(new CachedOffer(newOffer), false);
  }

  /**
   * Sets the status of the offer to {@code SAVED} and stores it locally, marking the collection
   * dirty so it gets persisted during the next {@code fetchSavedOffers} operation.
   * 
   * @param offer the offer to add
   */
  public void saveOffer(CachedOffer offer) {
    MessageProto protoOffer;
    try {
      // Construct a new Offer protobuf preserving everything but the state.
      protoOffer = offer.getSavedOffer();
    } catch (ParseException e) {
      Log.w(TAG, "Error deserializing saved offer:", e);
      return;
    }
    MessageProto capturedOffer =
        MessageProto.newBuilder(protoOffer).setStatus(VoucherState.SAVED).clearNote().build();
    updateSavedOffer(new CachedOffer(capturedOffer), false);
  }

  /**
   * Updates the specified offer's receipt status to {@code HIDDEN} and persists it locally. A
   * subsequent saved offers sync is needed to persist this change remotely.
   * 
   * @param offer offer to dismiss
   */
  public void hideOffer(CachedOffer offer) {
    MessageProto protoOffer;
    try {
      protoOffer = offer.getSavedOffer();
    } catch (ParseException e) {
      Log.w(TAG, "Error deserializing saved offer:", e);
      return;
    }
    MessageProto hiddenOffer = toHiddenOffer(protoOffer);
    updateSavedOffer(new CachedOffer(hiddenOffer), true);
  }

  /**
   * Performs a mutation operation on the locally cached list of saved offers by storing
   * {@code offer} and bumping the dirty generation. In practice, a user "saves" an offer by calling
   * {@link #saveOffer(CachedOffer)}, which sets the offer's status to {@code SAVED}, and a user "hides" an
   * offer by calling {@link #hideOffer(CachedOffer)}, which transitions the status to {@code HIDDEN}.
   *
   * @param offer the newly saved offer
   * @param syncRequest flag passed to storage together with the offer
   */
  private void updateSavedOffer(CachedOffer offer, boolean syncRequest) {
    stateLock.lock();
    try {
      // The dirty generation is raised first, and the offer is stored with the new value, so a
      // sync that sent an older rev leaves this row dirty.
      setDirtyGeneration(dirtyGeneration + 1);
      storage.setOfferHidden(offer, syncRequest, dirtyGeneration);
    } finally {
      stateLock.unlock();
    }
  }

  /**
   * Marks each offer from {@code newOffers} as dismissed locally and marks the collection dirty so
   * the operation is persisted during the next sync.
   * 
   * @param newOffers the offer to hide
   * @return number of offers that were actually hidden
   */
  public int hideOffers(Collection newOffers) {
    // A null collection returns 0 without touching the dirty generation.
    if (newOffers == null) {
      return 0;
    }
    Collection capturedOffers = new ArrayList(newOffers.size());
    for (CachedOffer cand : (Collection<CachedOffer>) newOffers) {
      MessageProto protoOffer;
      try {
        // Construct a new Offer protobuf preserving everything but the state.
        protoOffer = cand.getSavedOffer();
      } catch (ParseException e) {
        Log.w(TAG, "Error deserializing saved offer:", e);
        continue;
      }
      // Offers with GOOGLE_VOUCHER as provider are skipped and do not count toward the returned
      // number.
      if (protoOffer.getProvider() == PaymentSource.GOOGLE_VOUCHER) {
        // Google vouchers are not hidden.
        continue;
      }
      capturedOffers.add(new CachedOffer(toHiddenOffer(protoOffer)));
    }
    stateLock.lock();
    try {
      // The generation is raised even when no offer was captured, so an all-skipped call still
      // forces a sync.
      setDirtyGeneration(dirtyGeneration + 1);
      storage.updateOffers(capturedOffers, true, dirtyGeneration);
    } finally {
      stateLock.unlock();
    }
    return capturedOffers.size();
  }

  /** Creates a copy of {@code offer} and updates its state to {@code HIDDEN}. */
  private static MessageProto toHiddenOffer(MessageProto offer) {
    // Only the visibility detail changes; status and every other field are copied as they are.
    return MessageProto.newBuilder(offer).setDetail(
        ItemStatus.newBuilder().setVisibility(Visibility.HIDDEN)).build();
  }

  /** Marks local offer collection dirty. */
  public void markDirty() {
    stateLock.lock();
    try {
      setDirtyGeneration(dirtyGeneration + 1);
    } finally {
      stateLock.unlock();
    }
  }
}
