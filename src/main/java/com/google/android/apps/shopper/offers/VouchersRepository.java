package com.google.android.apps.shopper.offers;

import android.content.Context;
import android.text.format.DateUtils;

import com.google.android.apps.shopper.auth.UserAccountManager;
import com.google.android.apps.shopper.util.LocationMonitor;

import java.io.IOException;
import java.util.Collection;
import java.util.List;

import unnamed.ApiClient;
import unnamed.AuthException;
import unnamed.ClientRequest;
import unnamed.ClientRequestBuilder;
import unnamed.Coupon;
import unnamed.CouponIdLists;
import unnamed.Coordinates;
import unnamed.ProtoBundle;
import unnamed.ProtoMessage;
import unnamed.ResultChecker;
import unnamed.StringListsBuilder;
import unnamed.Analytics;

/**
 * Repository that fetches and caches the list of available areas and
 * updates the user's area subscriptions.
 */
public final class VouchersRepository {
  private static VouchersRepository instance;
  private final Context context;

  private long areasTimestamp;
  private List<Coupon> areas;
  private String accountName;

  /**
   * One checker instance is shared for all update requests.
   */
  private static ResultChecker resultChecker = new StatusChecker();

  private VouchersRepository(Context context) {
    this.context = context;
  }

  public static VouchersRepository getInstance(Context context) {
    if (instance == null) {
      // Holds the application context so the singleton does not keep an activity alive.
      instance = new VouchersRepository(context.getApplicationContext());
    }
    return instance;
  }

  /**
   * Returns the list of all available areas. Areas cached in memory are used
   * if they are at most a day old and belong to the current account, unless
   * <code>refresh</code> is set. Otherwise they are fetched from the server
   * if <code>fetch</code> is set.
   */
  public List<Coupon> getAreas(boolean fetch, boolean refresh) {
    if (!refresh && areas != null
        && System.currentTimeMillis() <= areasTimestamp + DateUtils.DAY_IN_MILLIS) {
      String currentAccount = UserAccountManager.getInstance(context).getAccountName();
      // Null-aware comparison: cached areas are reused only for the same account, including when
      // no account is set.
      if (currentAccount == null
          ? accountName == null : currentAccount.equals(accountName)) {
        return areas;
      }
    }
    if (!fetch) {
      return null;
    }
    ClientRequestBuilder clientRequest = ClientRequest.newBuilder();
    Coordinates latLng = LocationMonitor.getInstance(context).getLatLng();
    if (latLng != null) {
      // The location header is added only when a position is known.
      clientRequest.setHeader(latLng);
    }
    ProtoMessage req = ProtoMessage.newBuilder().setClientRequest(clientRequest).build();
    try {
      ProtoBundle response = ApiClient.getInstance(context).sendRequestSafely(req,
          Analytics.deviceTracker.getAreas,
          ApiClient.defaultChecker);
      // A response with no paths leaves the previous cache and timestamp unchanged.
      if (response.getPathCount() > 0) {
        areas = response.getPath(0).getItemsList();
        accountName = UserAccountManager.getInstance(context).getAccountName();
        areasTimestamp = System.currentTimeMillis();
      }
    } catch (IOException ie) {
      // we can't talk to the server, so keep the areas cached before
    }
    return areas;
  }

  public boolean updateSubscriptions(Collection<Coupon> newAreas,
      Collection<Coupon> removedAreas) throws AuthException {
    StringListsBuilder collections = CouponIdLists.newBuilder();
    for (Coupon newArea : newAreas) {
      // Added areas go in the name list and removed ones in the tag list, both by description.
      collections.addName(newArea.getDescription());
    }
    for (Coupon removedArea : removedAreas) {
      collections.addTag(removedArea.getDescription());
    }
    ProtoMessage req = ProtoMessage.newBuilder().setCouponIdLists(collections).build();
    boolean success = true;
    try {
      ProtoBundle response = ApiClient.getInstance(context).sendRequest(req,
          Analytics.deviceTracker.updateSubscriptions, resultChecker);
      // Success depends on the status in the response as well as a completed send.
      success = resultChecker.isSuccess(response);
    } catch (IOException ie) {
      // no network connectivity
      success = false;
    }
    // Cleared even on failure so the next getAreas fetches again.
    areas = null; // force a reload next time the user wants to see areas
    return success;
  }

}
