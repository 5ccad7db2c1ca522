package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.android.apps.shopper.ShopperApplication;
import com.google.android.apps.shopper.auth.UserAccountManager;
import com.google.android.apps.shopper.util.ClientIdProvider;
import com.google.android.apps.shopper.util.LocationMonitor;
import com.google.android.apps.shopper.util.NetworkUtils;
import com.google.android.apps.shopper.util.ShopperIOException;

import java.util.Locale;

/**
 * Sends requests to the Shopper or Wallet servers and returns parsed result. It is assumed that all
 * calling code normalizes exceptions to the standard set of {@link ShopperIOException} and
 * {@link ParseException}, and this class simply serializes the given request and adds an auth token
 * to it.
 */
public class ApiClient {
  /** Default result checker. */
  public static final ResultChecker defaultChecker = new AcceptAllResultChecker();
  /** Singleton instance. */
  private static ApiClient instance;
  private static final String TAG = ApiClient.class.getName();
  /** Application context used for network and other checks. */
  private final Context context;

  /**
   * Same lazy singleton as OffersManager; the null check is not locked.
   */
  public static ApiClient getInstance(Context context) {
    if (instance == null) {
      instance = new ApiClient(context.getApplicationContext());
    }
    return instance;
  }

  private ApiClient(Context context) {
    this.context = context;
  }

  /**
   * Wrapper around
   * {@link #sendRequestWithRetry(ProtoMessage, RequestMetric, ResultChecker, boolean, boolean)}
   * which authorizes for Shopper mode, retries on auth failure once, and sends latency data.
   * 
   * @param request the request proto
   * @param metrics the type of request
   * @param checker determines response status
   * @return the parsed response
   * @throws ShopperIOException on network error
   * @throws AuthException if server rejects auth token even though we fetched it locally
   * @throws CacheIOException if the response is empty
   * @throws ParseException if protobuf cannot be parsed
   */
  public ProtoBundle sendRequest(ProtoMessage request, RequestMetric metrics,
      ResultChecker checker) throws ShopperIOException, AuthException, CacheIOException, ParseException {
    return sendRequestWithRetry(request, metrics, checker, true, true);
  }

  /**
   * Like {@link #sendRequest(ProtoMessage, RequestMetric, ResultChecker)}, this sends the given
   * requests, but without requiring auth and without retrying. Unlike that method, this one
   * will return {@code null} on AuthExceptions instead of throwing. This should only be called in
   * cases where server is expected to eventually return something without auth (eg, we expect
   * featured offers to eventually show up even if the user hasn't logged in).
   *
   * @param request the request proto
   * @param metrics the type of request
   * @param checker determines response status
   * @return the parsed response
   * @throws CacheIOException if the response is empty
   * @throws ParseException if protobuf cannot be parsed
   * @throws ShopperIOException on network error
   */
  public ProtoBundle sendRequestSafely(ProtoMessage request, RequestMetric metrics,
      ResultChecker checker) throws ShopperIOException, CacheIOException, ParseException {
    try {
      return sendRequestWithRetry(request, metrics, checker, false, false);
    } catch (AuthException e) {
      return null;
    }
  }

  /**
   * Issues an API request to the Shopper servers and parses returned response. If an auth issue is
   * encountered, the token is invalidated and the request is retried once.
   * 
   * @param request the request proto to send
   * @param metrics type of the request
   * @param checker determines response status
   * @param allowAuthRetry whether auth is required and auth errors lead to a token refresh
   * @param allowRetry whether a retry with a new token is allowed
   * @return the parsed response
   * @throws ShopperIOException on network error
   * @throws AuthException if server rejects auth token even though we fetched it locally and
   *         {@code allowRetry} is {@code false}
   * @throws CacheIOException if the response is empty
   * @throws ParseException if protobuf cannot be parsed
   */
  private ProtoBundle sendRequestWithRetry(ProtoMessage request, RequestMetric metrics,
      ResultChecker checker, boolean allowAuthRetry, boolean allowRetry)
      throws ShopperIOException, AuthException, CacheIOException, ParseException {
    while (true) {
      UserAccountManager accounts = UserAccountManager.getInstance(context);
      // Only auth-requiring calls fail early on an account that isn't ready; sendRequestSafely
      // goes on without it.
      if (!accounts.isReady(CheckoutMode.SHOPPER) && allowAuthRetry) {
        throw new AuthException();
      }
      // Add standard fields to request.
      RecordBatchBuilder clonedRequest = ProtoMessage.newBuilder(request);
      AppConfigBuilder genericParcel = AppConfig.newBuilder();
      Locale locale = Locale.getDefault();
      genericParcel.setLocation(
          KeyValue2.newBuilder().setKey(locale.getLanguage()).setValue(locale.getCountry()));
      Locale appLocale = LocationMonitor.getInstance(context).getLocale();
      genericParcel.setBounds(
          KeyValue2.newBuilder().setKey(appLocale.getLanguage()).setValue(appLocale.getCountry()));
      Coordinates loc = LocationMonitor.getInstance(context).getLatLng();
      if (loc != null) {
        genericParcel.setType(loc);
      }
      genericParcel.setPlatform(Platform.ANDROID).setOffset(ShopperApplication.getVersionCode()).setQuery(
          ClientIdProvider.getClientId(context));
      TelephonyManager telMan = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      if (telMan != null) {
        String homeMnc = telMan.getNetworkOperator();
        if (homeMnc != null) {
          genericParcel.setLanguage(homeMnc);
        }
        String simOp = telMan.getSimOperator();
        if (simOp != null) {
          genericParcel.setRegion(simOp);
        }
      }
      clonedRequest.setOptions(genericParcel.build());
      // The request is reassigned here, so a retry rebuilds the options on top of this message
      // with fresh locale, location and carrier values.
      request = clonedRequest.build();

      // Populate URI of server endpoint.
      Message3 req = null;
      String path = null;
      // The first non-empty repeated field picks the endpoint, and only its first element is sent.
      // This order has to match the parse chain below.
      if (request.getClausesCount() > 0) {
        req = request.getClauses(0);
        path = "/api/featuredlists";
      } else if (request.getMembersCount() > 0) {
        req = request.getMembers(0);
        path = "/api/location/geocode";
      } else if (request.getSectionsCount() > 0) {
        req = request.getSections(0);
        path = "/api/image";
      } else if (request.getRecordsCount() > 0) {
        req = request.getRecords(0);
        path = "/api/location/suggest";
      } else if (request.getEnumsCount() > 0) {
        req = request.getEnums(0);
        path = "/api/ping";
      } else if (request.getServicesCount() > 0) {
        req = request.getServices(0);
        path = "/api/plusone";
      } else if (request.getBindingsCount() > 0) {
        req = request.getBindings(0);
        path = "/api/search";
      } else if (request.getStubsCount() > 0) {
        req = request.getStubs(0);
        path = "/api/coupons/nearby";
      } else if (request.getRangesCount() > 0) {
        req = request.getRanges(0);
        path = "/api/coupons/save";
      } else if (request.getLabelsCount() > 0) {
        req = request.getLabels(0);
        path = "/api/spots/dispenseitem";
      } else if (request.getAttributesCount() > 0) {
        req = request.getAttributes(0);
        path = "/api/spots/getitems";
      } else if (request.getBlocksCount() > 0) {
        req = request.getBlocks(0);
        path = "/api/coupons/getsubscribedregions";
      } else if (request.getTokensCount() > 0) {
        req = request.getTokens(0);
        path = "/api/coupons/subscribetoregions";
      } else if (request.getVarsCount() > 0) {
        req = request.getVars(0);
        path = "/api/coupons/featured";
      } else if (request.getTraitsCount() > 0) {
        req = request.getTraits(0);
        path = "/api/coupons/intentdetails";
      } else if (request.getTemplatesCount() > 0) {
        req = request.getTemplates(0);
        path = "/api/notifications/register";
      } else if (request.getPatchesCount() > 0) {
        req = request.getPatches(0);
        path = "/api/notifications/deregister";
      } else if (request.getShapesCount() > 0) {
        req = request.getShapes(0);
        path = "/api/notifications/defaultenabled";
      } else if (request.getHintsCount() > 0) {
        req = request.getHints(0);
        path = "/api/config";
      } else if (request.getResourcesCount() > 0) {
        req = request.getResources(0);
        path = "/api/lists";
      } else if (request.getAnnotationsCount() > 0) {
        req = request.getAnnotations(0);
        path = "/api/places/nearby";
      } else {
        throw new IllegalArgumentException("Request message not recognized.");
      }

      boolean hasAnalytics = (metrics != null);
      // Used to measure response latency.
      int latencyMs = 0;
      try {
        // Serialize the request message and send it off to server.
        long start = System.currentTimeMillis();
        byte[] responseBytes =
            performHttpRequest(CheckoutMode.SHOPPER, path, null, req);
        long end = System.currentTimeMillis();
        // The cast to int is safe for any realistic latency; it overflows only after about 24
        // days.
        latencyMs = (int) (end - start);
        if (responseBytes == null || responseBytes.length == 0) {
          Log.w(TAG, "Received zero-length response.");
          if (hasAnalytics) {
            metrics.report(RequestStatus.REQUEST_EMPTY_RESPONSE, latencyMs);
          }
          throw new CacheIOException();
        }
        // Parse the response.
        ProtoBundle response;
        // Parsing tests the same fields in the same order as endpoint selection, so each response
        // is read with the type its endpoint returns.
        if (request.getClausesCount() > 0) {
          response = ProtoBundle.getDescriptor().setFeaturedListsResponse(
              BuildReport.parseFrom(responseBytes)).build();
        } else if (request.getMembersCount() > 0) {
          response = ProtoBundle.getDescriptor().setGeocodeResponse(
              Waypoint.parseFrom(responseBytes)).build();
        } else if (request.getSectionsCount() > 0) {
          response = ProtoBundle.getDescriptor().setImageResponse(
              ProcessResponse.parseFrom(responseBytes)).build();
        } else if (request.getRecordsCount() > 0) {
          response = ProtoBundle.getDescriptor().setSuggestResponse(
              ConfigList.parseFrom(responseBytes)).build();
        } else if (request.getEnumsCount() > 0) {
          response = ProtoBundle.getDescriptor().setPingResponse(
              LogRecord.parseFrom(responseBytes)).build();
        } else if (request.getServicesCount() > 0) {
          response = ProtoBundle.getDescriptor().setPlusOneResponse(
              ResultMessage.parseFrom(responseBytes)).build();
        } else if (request.getBindingsCount() > 0) {
          response = ProtoBundle.getDescriptor().setSearchResponse(
              SearchResponse.parseFrom(responseBytes)).build();
        } else if (request.getStubsCount() > 0) {
          response = ProtoBundle.getDescriptor().setNearbyResponse(
              Response2.parseFrom(responseBytes)).build();
        } else if (request.getRangesCount() > 0) {
          response = ProtoBundle.getDescriptor().setSaveOfferResponse(
              RpcResponse.parseFrom(responseBytes)).build();
        } else if (request.getLabelsCount() > 0) {
          response = ProtoBundle.getDescriptor().setDispenseItemResponse(
              StatusResponse4.parseFrom(responseBytes)).build();
        } else if (request.getAttributesCount() > 0) {
          response = ProtoBundle.getDescriptor().setGetItemsResponse(
              SpotList.parseFrom(responseBytes)).build();
        } else if (request.getBlocksCount() > 0) {
          response = ProtoBundle.getDescriptor().setSubscribedRegionsResponse(
              CouponList.parseFrom(responseBytes)).build();
        } else if (request.getTokensCount() > 0) {
          response = ProtoBundle.getDescriptor().setSubscribeToRegionsResponse(
              StatusResponse.parseFrom(responseBytes)).build();
        } else if (request.getVarsCount() > 0) {
          response = ProtoBundle.getDescriptor().setFeaturedOffersResponse(
              ItemList.parseFrom(responseBytes)).build();
        } else if (request.getTraitsCount() > 0) {
          response = ProtoBundle.getDescriptor().setIntentDetailsResponse(
              ImageBatch2.parseFrom(responseBytes)).build();
        } else if (request.getTemplatesCount() > 0) {
          response = ProtoBundle.getDescriptor().setRegisterResponse(
              RpcStatusResponse.parseFrom(responseBytes)).build();
        } else if (request.getPatchesCount() > 0) {
          response = ProtoBundle.getDescriptor().setDeregisterResponse(
              StatusResponse2.parseFrom(responseBytes)).build();
        } else if (request.getShapesCount() > 0) {
          response = ProtoBundle.getDescriptor().setDefaultEnabledResponse(
              ConsentSettings.parseFrom(responseBytes)).build();
        } else if (request.getHintsCount() > 0) {
          response = ProtoBundle.getDescriptor().setConfigResponse(
              BoolMessage.parseFrom(responseBytes)).build();
        } else if (request.getResourcesCount() > 0) {
          response = ProtoBundle.getDescriptor().setListsResponse(
              ListResponse.parseFrom(responseBytes)).build();
        } else if (request.getAnnotationsCount() > 0) {
          response = ProtoBundle.getDescriptor().setNearbyPlacesResponse(
              ItemListMessage.parseFrom(responseBytes)).build();
        } else {
          throw new IllegalArgumentException("Request message not recognized.");
        }
        // Send analytics for successful HTTP requests, regardless of response
        // status.
        if (hasAnalytics) {
          // A server-side failure still counts as an HTTP success here; only the status reported
          // differs.
          metrics.report(checker.isSuccess(response) ? RequestStatus.REQUEST_SUCCESS
              : RequestStatus.REQUEST_SERVER_ERROR, latencyMs);
        }
        return response;
      } catch (ShopperIOException e) {
        Log.w(TAG, "Error executing request:", e);
        if (hasAnalytics) {
          metrics.report(RequestStatus.REQUEST_NETWORK_ERROR, latencyMs);
        }
        // A reportable IO error is taken as an auth problem: the token is dropped and the loop
        // runs once more. Without allowAuthRetry the error is thrown instead.
        if (allowAuthRetry && e.isReportable()) {
          // Invalidate auth token and get a new one for the next attempt.
          accounts.invalidateToken(CheckoutMode.SHOPPER);
          if (!allowRetry) {
            // Would have retried, but we've already retried once. Afford no more.
            throw new AuthException();
          }
          // Start over and use new auth token.
          allowRetry = false;
        } else {
          // Network exception unrelated to auth, just give up.
          throw e;
        }
      } catch (ParseException e) {
        if (hasAnalytics) {
          metrics.report(RequestStatus.REQUEST_PROTO_ERROR, latencyMs);
        }
        Log.w(TAG, "Error decoding response:", e);
        throw e;
      }
    }
  }

  /**
   * Issues a diff-based sync API request to the Wallet servers and parses returned response.
   * 
   * @param request the request proto to send
   * @return the parsed response
   * @throws ShopperIOException on network error
   * @throws AuthException if server rejects auth token even though we fetched it locally
   * @throws CacheIOException if the response is empty
   * @throws ParseException if protobuf cannot be parsed
   */
  public Config2 sendSyncRequest(Config2 request)
      throws ShopperIOException, AuthException, CacheIOException, ParseException {
    return sendSyncRequestWithRetry(request, true);
  }

  /**
   * Issues a diff-based sync API request to the Wallet servers and parses returned response. If an
   * auth issue is encountered, the request is retried once.
   * 
   * @param request the request proto to send
   * @param allowRetry whether a retry with a new token is allowed
   * @return the parsed response
   * @throws ShopperIOException on network error
   * @throws AuthException if server rejects auth token even though we fetched it locally and
   *         {@code allowRetry} is {@code false}
   * @throws CacheIOException if the response is empty
   * @throws ParseException if protobuf cannot be parsed
   */
  private Config2 sendSyncRequestWithRetry(Config2 request,
      boolean allowRetry)
      throws ShopperIOException, AuthException, CacheIOException, ParseException {
    while (true) {
      UserAccountManager accounts = UserAccountManager.getInstance(context);
      // Wallet sync always needs a ready account, so there is no unauthenticated path.
      if (!accounts.isReady(CheckoutMode.WALLET)) {
        throw new AuthException();
      }

      // Used to measure response latency.
      int latencyMs = 0;
      try {
        // Serialize the request message and send it off to server.
        long start = System.currentTimeMillis();
        byte[] responseBytes =
            performHttpRequest(CheckoutMode.WALLET, "/b/transport",
                "syncOffers", request);
        long end = System.currentTimeMillis();
        latencyMs = (int) (end - start);
        if (responseBytes == null || responseBytes.length == 0) {
          Log.w(TAG, "Received zero-length response.");
          Analytics.requests.syncOffers.report(RequestStatus.REQUEST_EMPTY_RESPONSE, latencyMs);
          throw new CacheIOException();
        }
        // Parse the response.
        Config2 response = Config2.parseFrom(responseBytes);

        // Reported as a success once parsing works; the status inside the response is not checked.
        Analytics.requests.syncOffers.report(RequestStatus.REQUEST_SUCCESS, latencyMs);

        return response;
      } catch (ShopperIOException e) {
        Log.w(TAG, "Error executing request:", e);
        Analytics.requests.syncOffers.report(RequestStatus.REQUEST_NETWORK_ERROR, latencyMs);
        if (e.isReportable()) {
          // Invalidate auth token and get a new one for the next attempt.
          accounts.invalidateToken(CheckoutMode.WALLET);
          if (!allowRetry) {
            // Would have retried, but we've already retried once. Afford no more.
            throw new AuthException();
          }
          // Start over and use new auth token.
          allowRetry = false;
        } else {
          // Network exception unrelated to auth, just give up.
          throw e;
        }
      } catch (ParseException e) {
        Analytics.requests.syncOffers.report(RequestStatus.REQUEST_PROTO_ERROR, latencyMs);
        Log.w(TAG, "Error decoding response:", e);
        throw e;
      }
    }
  }

  /**
   * Performs a network request via {@link NetworkUtils}. Helper method that allows Shopper and
   * Wallet code paths to share common code.
   * 
   * @param mode the service to talk to
   * @param path the path of the endpoint
   * @param signature extra value passed along with the request, or {@code null}
   * @param message to be sent in the requests
   * @return server's response
   */
  private byte[] performHttpRequest(
      CheckoutMode mode, String path, String signature, SerializableMessage message)
      throws ShopperIOException {
    String url = null;
    // Any other mode leaves url null, which then goes to postData as it is.
    if (mode == CheckoutMode.SHOPPER) {
      url = NetworkUtils.getShopperUrl(context, path);
    } else if (mode == CheckoutMode.WALLET) {
      url = NetworkUtils.getClientsUrl(path);
    }
    return NetworkUtils.postData(url, UserAccountManager.getInstance(context).getToken(mode),
        signature, message);
  }
}
