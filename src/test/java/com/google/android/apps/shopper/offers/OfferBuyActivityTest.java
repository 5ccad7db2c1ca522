/*
 * Drives the voucher buy screen through its web checkout against the test server without a working
 * web view. setUp signs in, stores a checkout auth token, opens the buy activity for the climbing
 * voucher and settles. browseAndPay then fetches each page over HTTP and reports the start and
 * finish of each to the activity. It follows the activity's own loads, each page's meta refresh
 * and, once, the pay link. The two tests differ only in whether the server marks the checkout
 * paid; they check the result screen and the wallet.
 */
package com.google.android.apps.shopper.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.testing.ShopperTestRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.OffersManager;

@RunWith(RobolectricTestRunner.class)
public class OfferBuyActivityTest {
  /**
   * Captures the target of a meta refresh from "url=" up to the closing quote; escaped ampersands
   * stay in the capture and are turned back into "&" where the match is used.
   */
  private static final Pattern REFRESH = Pattern.compile("url=([^\"]+)\"");

  @Rule public final ShopperTestRule app = new ShopperTestRule();
  private OfferBuyActivity buy;

  @Before
  public void setUp() throws Exception {
    OffersTesting.runTasksInline();
    OffersTesting.locateAt(app.context(), 37.39, -122.08);
    Account account = app.signIn("user@example.com");
    // The checkout's token is the URL that signs the account in to the checkout.
    AccountManager.get(app.context()).setAuthToken(account, "Google Checkout",
        app.server.checkoutUrl() + "/offers/checkout?auth=wallet-user@example.com");
    buy = Robolectric.buildActivity(OfferBuyActivity.class, OfferBuyActivity.createIntent(
        app.context(), OffersTesting.nearbyOffer(app.context(), "$20 for $40 of climbing")))
        .setup().get();
    OffersTesting.settle();
  }

  /**
   * Plays the web view: loads each page the activity or a page's refresh asks for and tells the
   * activity of it; then the user presses the checkout's pay link.
   */
  private void browseAndPay() throws Exception {
    WebView web = buy.findViewById(R.id.web_view);
    String url = shadowOf(web).getLastLoadedUrl();
    // asked holds the last URL the activity itself loaded, so any change in the shadow's last
    // loaded URL means the activity started a new load.
    String asked = url;
    boolean paid = false;
    // The checkout takes a few pages; a loop between them ends the walk rather than the run.
    for (int page = 0; url != null && page < 20; page++) {
      URI uri = URI.create(url);
      // onPageStarted is reported before the fetch and onPageFinished after it, with the body,
      // which is the order the activity expects from a web view.
      buy.onPageStarted(uri);
      HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
      connection.setConnectTimeout(10000);
      connection.setReadTimeout(10000);
      String body;
      try (InputStream in = connection.getInputStream()) {
        body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
      }
      buy.onPageFinished(uri, body);
      OffersTesting.settle();
      Matcher refresh = REFRESH.matcher(body);
      String loaded = shadowOf(web).getLastLoadedUrl();
      // A load the activity started after seeing this page comes first, then the page's own
      // refresh, then the pay link; if none of these applies, the walk ends.
      if (!loaded.equals(asked)) {
        url = asked = loaded;
      } else if (refresh.find()) {
        url = refresh.group(1).replace("&amp;", "&");
      } else if (!paid && body.contains("id=\"pay\"")) {
        paid = true;
        // The pay link is followed at most once. The (?s) pattern spans lines, so the whole body
        // is replaced by the href of the element whose id is "pay".
        url = body.replaceAll("(?s).*id=\"pay\" href=\"([^\"]+)\".*", "$1");
      } else {
        url = null;
      }
    }
  }

  private String text(int id) {
    return ((TextView) buy.findViewById(id)).getText().toString();
  }

  @Test
  public void unpaidCheckoutShowsTheDecline() throws Exception {
    browseAndPay();
    // Without payment, the result screen shows the generic error title, and its finish button
    // reads back.
    assertEquals(buy.getString(R.string.offer_buy_generic_error_title), text(R.id.results_title));
    assertEquals(buy.getString(R.string.button_back), text(R.id.finish_button));
  }

  @Test
  public void paidCheckoutShowsTheReceiptAndPutsTheVoucherInTheWallet() throws Exception {
    app.server.setCheckoutPaid(true);
    browseAndPay();
    assertEquals(buy.getString(R.string.offer_buy_generic_success_title), text(R.id.results_title));
    // After payment, the success message names the signed-in account, and the bought voucher now
    // appears among the saved offers that the manager returns.
    assertTrue(text(R.id.results_message).contains("user@example.com"));
    boolean bought = false;
    for (Object offer : OffersManager.getInstance(app.context()).getSavedOffers(true)) {
      bought |= ((unnamed.CachedOffer) offer).getTitle().equals("$20 for $40 of climbing");
    }
    assertTrue(bought);
  }
}
