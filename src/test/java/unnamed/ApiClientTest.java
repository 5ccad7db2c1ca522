/*
 * Drives the app's data classes against the test server to check how request failures reach their
 * callers: a rejected session that is renewed and retried once and then given up, empty or
 * non-protobuf replies turned into error codes, garbled replies that leave featured lists and the
 * wallet unloaded, and an offline device that sends nothing. Each test first sets up a fault on
 * app.server, then checks both the caller's result and the server's per-path hit counters, so a
 * change in how often a request is retried shows up as a count mismatch.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.testing.ShopperTestRule;
import com.google.android.apps.shopper.util.ConnectivityMonitor;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAccountManager;

/** The failure paths of the requests, seen through the data classes that send them. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
  /**
   * Supplies the context, the sign-in helper and app.server, whose hits map counts requests per
   * path and whose breakNextReply and unauthorizedReplies inject faults.
   */
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  /** The account manager with an authenticator that hands out a new token for a dropped one. */
  @Implements(AccountManager.class)
  public static class ShadowRenewingAccountManager extends ShadowAccountManager {
    /**
     * The base shadow gives null once a token has been dropped, so without this override the
     * client would have no new token to retry with.
     */
    @Implementation
    @Override
    protected String blockingGetAuthToken(Account account, String type, boolean notify) {
      String token = super.blockingGetAuthToken(account, type, notify);
      if (token == null) {
        token = "renewed-" + type + "-" + account.name;
        // Storing the token is what lets peekAuthToken in the test see the renewed value
        // afterwards.
        setAuthToken(account, type, token);
      }
      return token;
    }
  }

  private CachedSearchResult search() {
    return CacheManager.getInstance(app.context())
        .search(Collections.singletonList("canon"), QueryType.TEXT, SearchOrigin.SEARCH);
  }

  @Test
  @Config(shadows = ShadowRenewingAccountManager.class)
  public void expiredSessionSignsInAgainWithANewTokenOnceOnly() throws Exception {
    Account account = app.signIn("user@example.com");
    // Makes the server accept the token that the shadow will create, so the login made after the
    // renewal succeeds.
    app.server.addAccount(account.name, "renewed-ah-" + account.name, null);
    SpotRepository spots = SpotRepository.getInstance(app.context());

    // With one 401 reply, the dispense fails once, the client renews its token, logs in again and
    // retries, which gives two hits on each path below.
    app.server.unauthorizedReplies.set(1);
    assertEquals(ErrorCode3.SUCCESS, spots.fetchSpot("rockgym-lobby", "2003"));
    assertEquals(2, app.server.hits.get("/api/spots/dispenseitem").get());
    assertEquals(2, app.server.hits.get("/_ah/login").get());
    assertEquals("renewed-ah-" + account.name,
        AccountManager.get(app.context()).peekAuthToken(account, "ah"));

    // With two 401 replies the retry is rejected too; dispenseitem moves from 2 to 4, so the
    // client tries once more and then throws instead of renewing again.
    app.server.unauthorizedReplies.set(2);
    assertThrows(AuthException.class, () -> spots.fetchSpot("pizza-window", "2001"));
    assertEquals(4, app.server.hits.get("/api/spots/dispenseitem").get());
  }

  @Test
  public void emptyAndGarbledRepliesAreReportedAsSuch() {
    // A zero-length body yields EMPTY_RESPONSE, while the HTML body below fails protobuf parsing
    // and yields PROTO_ERROR; in both cases no response is kept.
    app.server.breakNextReply("/api/search", new byte[0]);
    CachedSearchResult empty = search();
    assertEquals(ErrorCode.EMPTY_RESPONSE, empty.getErrorCode());
    assertNull(empty.getResponse());

    app.server.breakNextReply("/api/search",
        "<html>Service unavailable</html>".getBytes(StandardCharsets.UTF_8));
    CachedSearchResult garbled = search();
    assertEquals(ErrorCode.PROTO_ERROR, garbled.getErrorCode());
    assertNull(garbled.getResponse());

    // breakNextReply spoils only the next reply, so a third search succeeds again.
    assertEquals(ErrorCode.SUCCESS, search().getErrorCode());
  }

  @Test
  public void garbledFeaturedListsAndWalletRepliesLeaveNothingLoaded() throws Exception {
    byte[] garbage = "<html>Service unavailable</html>".getBytes(StandardCharsets.UTF_8);
    app.server.breakNextReply("/api/featuredlists", garbage);
    assertNull(FeaturedListsManager.getInstance(app.context()).getFeaturedLists());

    app.signIn("user@example.com");
    // The wallet sync needs an account; after its garbled reply there are no saved offers and the
    // manager still counts as never synced.
    app.server.breakNextReply("/cm/b/transport", garbage);
    assertNull(OffersManager.getInstance(app.context()).getSavedOffers(false));
    assertTrue(OffersManager.getInstance(app.context()).isNeverSynced());
  }

  @Test
  public void offlineDeviceSendsNoRequest() {
    ConnectivityManager connectivity =
        (ConnectivityManager) app.context().getSystemService(ConnectivityManager.class);
    // Clearing the network alone does nothing until the broadcast is delivered and the main looper
    // runs the monitor's receiver.
    shadowOf(connectivity).setActiveNetworkInfo(null);
    app.context().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(ConnectivityMonitor.isOffline());

    assertEquals(ErrorCode.OFFLINE, search().getErrorCode());
    // The search ends with OFFLINE before any request, so the path never gets a counter at all.
    assertFalse(app.server.hits.containsKey("/api/search"));
    assertEquals(R.string.error_notifier_offline, ConnectivityMonitor.getErrorMessageId());
  }
}
