/*
 * Tests the +1 button against the StubServer's /rpc endpoint. A button is put in an activity and
 * given the application's +1 client and a page; await() then polls until its count text, state and
 * userStatus settle. serverView reads the page back with its own PosClient to confirm what the
 * server stored. The cases cover a signed-up account toggling its +1, a broken server reply,
 * choosing a new account and signing it up through the sign-up page, an account without the +1
 * token, a cancelled sign-up, and the search-results widget.
 */
package com.google.android.plus1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.google.android.apps.pos.model.Plusone;
import com.google.android.apps.pos.network.Config;
import com.google.android.apps.pos.network.PosClient;
import com.google.android.apps.shopper.results.SearchResultsListItemPlusOneWidget;
import com.google.android.apps.shopper.testing.ShopperTestRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.HttpTransport;
import unnamed.JsonFactory;

@RunWith(RobolectricTestRunner.class)
public class PlusOneButtonTest {
  /**
   * On the server, CAMERA starts at 12 +1s and ALBUM at 31, as the assertions below expect.
   */
  private static final String CAMERA = "https://shopper.example/products/10215";
  private static final String ALBUM = "https://shopper.example/products/20411";

  @Rule public final ShopperTestRule app = new ShopperTestRule();

  /** Puts the account on the device; the account manager hands out its +1 token. */
  private Account addAccount(String name) {
    Account account = app.addAccount(name);
    // Adds the +1 token type with the same "ah-" value the server was given, so the button can act
    // as this account; app.addAccount alone leaves it out.
    AccountManager.get(app.context()).setAuthToken(account, SignupFlow.AUTH_TOKEN_TYPE, "ah-" + name);
    return account;
  }

  /** A +1 button with counts in an activity, given the application's client and the page. */
  private PlusOneButtonWithCounts showButton(Activity activity, PlusOneButtonWithCounts button,
      String page) {
    activity.setContentView(button);
    // Throws if the application does not implement PlusOneClientProvider.
    button.init(activity, ((PlusOneClientProvider) app.context()).getPlusOneClient());
    button.setUri(Uri.parse(page));
    return button;
  }

  private static void await(BooleanSupplier done) throws InterruptedException {
    // A 10-second limit. The condition is checked before each pause, and each pause ends with an
    // idle, so replies posted to the main looper are handled before the next check.
    long end = System.currentTimeMillis() + 10000;
    while (!done.getAsBoolean()) {
      assertTrue("timed out", System.currentTimeMillis() < end);
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  private static String text(PlusOneButton button) {
    // String.valueOf turns a null text into "null" rather than throwing.
    return String.valueOf(button.textView.getText());
  }

  /** The page as the account sees it on the server. */
  private Plusone serverView(String page, String account) throws IOException {
    // A separate client using the account's "ah-" token reads the server's record directly, apart
    // from the button's own state.
    PosClient client = new PosClient(Config.get("PosFrontend", "https://www.googleapis.com"),
        "/rpc", new HttpTransport(), null, new JsonFactory());
    client.setAccessToken("ah-" + account);
    return client.createGetRequest(page).execute();
  }

  @Test
  public void aSignedUpAccountSeesTheCountAndTogglesItsPlusOne() throws Exception {
    addAccount("plus@example.com");
    // The account chosen for +1 before.
    app.context().getSharedPreferences("plusone", Context.MODE_PRIVATE).edit()
        .putString("accountName", "plus@example.com").commit();
    // Built after the preference is committed, so the chosen account is in place before the button
    // exists.
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    PlusOneButtonWithCounts button =
        showButton(activity, new PlusOneButtonWithCounts(activity, null), CAMERA);
    // BLANK until the first replies arrive.
    assertEquals(AnnotationMode.BLANK, button.buttonState);

    // A non-null userStatus shows the account's own status was fetched, not only the count.
    await(() -> button.userStatus != null && "12".equals(text(button)));
    assertEquals(AnnotationMode.OFF, button.buttonState);
    assertEquals(View.VISIBLE, button.textView.getVisibility());

    button.performClick();
    await(() -> "13".equals(text(button)));
    assertEquals(AnnotationMode.ON, button.buttonState);
    // Checked on the server as well as on screen, so the toggle really reached it.
    assertTrue(serverView(CAMERA, "plus@example.com").getSetByViewer());

    button.performClick();
    await(() -> "12".equals(text(button)));
    assertEquals(AnnotationMode.OFF, button.buttonState);
    assertFalse(serverView(CAMERA, "plus@example.com").getSetByViewer());
  }

  @Test
  public void aPlusOneTheServerCanNotSaveShowsTheError() throws Exception {
    addAccount("plus@example.com");
    app.context().getSharedPreferences("plusone", Context.MODE_PRIVATE).edit()
        .putString("accountName", "plus@example.com").commit();
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    PlusOneButtonWithCounts button =
        showButton(activity, new PlusOneButtonWithCounts(activity, null), CAMERA);
    await(() -> button.userStatus != null && button.plusOneStatus != null);

    // Only the next /rpc reply is replaced by bytes that are not JSON, so the click's request
    // fails while later requests get normal replies.
    app.server.breakNextReply("/rpc", "not json".getBytes(StandardCharsets.UTF_8));
    button.performClick();
    await(() -> button.buttonState == AnnotationMode.ERROR);
    assertNotNull(button.popupWindow);
    // The server still holds no +1 from this account.
    assertFalse(serverView(CAMERA, "plus@example.com").getSetByViewer());

    // A click on the error fetches the state again and retries the +1.
    button.performClick();
    await(() -> button.buttonState == AnnotationMode.ON);
    // The retry gets the +1 through, taking the count from 12 to 13.
    assertEquals("13", text(button));
  }

  @Test
  public void aNewAccountIsChosenAndSignsUpBeforeItsFirstPlusOne() throws Exception {
    addAccount("new@example.com");
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    PlusOneButtonWithCounts button =
        showButton(activity, new PlusOneButtonWithCounts(activity, null), ALBUM);
    // No account chosen yet: the count alone.
    await(() -> "31".equals(text(button)));

    // With no account chosen, the click opens ChoosePlusOneAccountActivity instead of sending a
    // +1.
    button.performClick();
    Intent choose = shadowOf(activity).getNextStartedActivity();
    assertEquals(ChoosePlusOneAccountActivity.class.getName(), choose.getComponent().getClassName());
    ChoosePlusOneAccountActivity chooser =
        Robolectric.buildActivity(ChoosePlusOneAccountActivity.class, choose).setup().get();
    AlertDialog accounts = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals("new@example.com", accounts.getListView().getAdapter().getItem(0));
    // Picking the only account finishes the chooser. The sign-up screen is started later from the
    // original activity, hence the await below.
    shadowOf(accounts).clickOnItem(0);
    assertTrue(chooser.isFinishing());

    // The account hasn't signed up: the click goes on to the sign-up screen.
    await(() -> shadowOf(activity).peekNextStartedActivity() != null);
    Intent signup = shadowOf(activity).getNextStartedActivity();
    assertEquals(PlusOneSignupActivity.class.getName(), signup.getComponent().getClassName());
    PlusOneSignupActivity screen =
        Robolectric.buildActivity(PlusOneSignupActivity.class, signup).setup().get();
    AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
    // Accepting the confirmation makes the web view load the sign-up page.
    confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    WebView page = screen.findViewById(IdRes.webView);
    await(() -> shadowOf(page).getLastLoadedUrl() != null);

    // The page as the web view would show it: its link signs the account up, and the page it
    // leads to ends the sign-up.
    String pageUrl = shadowOf(page).getLastLoadedUrl();
    // Robolectric's web view loads no page, so the test fetches the page itself. It follows the
    // page's "join" link, resolved against the page URL, then reads the "done" link from the page
    // that comes back.
    String joined = fetch(new URL(new URL(pageUrl), link(fetch(new URL(pageUrl)), "join")));
    String done = new URL(new URL(pageUrl), link(joined, "done")).toString();
    // The screen's WebViewClient must take over the "done" URL (returning true) and close the
    // screen.
    assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, done));
    assertTrue(screen.isFinishing());

    // The sign-up's first +1 is the page's, and the button that asked shows it; once it hears
    // that the account signed up, its next tap takes the +1 back.
    await(() -> "32".equals(text(button)));
    assertEquals(AnnotationMode.ON, button.buttonState);
    assertTrue(serverView(ALBUM, "new@example.com").getSetByViewer());
    // The button learns of the sign-up after it shows the +1, so this wait comes before the click
    // that takes the +1 back.
    await(() -> button.userStatus.signedUp);
    button.performClick();
    await(() -> "31".equals(text(button)));
    assertEquals(AnnotationMode.OFF, button.buttonState);
    // The second click toggles in place, and nothing new is started.
    assertEquals(null, shadowOf(activity).getNextStartedActivity());
  }

  @Test
  public void anAccountThatHasNotAuthorizedPlusOneSeesTheCountAnonymously() throws Exception {
    // Only app.addAccount, with no +1 token: the count shows while userStatus stays null.
    app.addAccount("plus@example.com");
    app.context().getSharedPreferences("plusone", Context.MODE_PRIVATE).edit()
        .putString("accountName", "plus@example.com").commit();
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    PlusOneButtonWithCounts button =
        showButton(activity, new PlusOneButtonWithCounts(activity, null), CAMERA);

    await(() -> "12".equals(text(button)));
    assertEquals(null, button.userStatus);
    assertEquals(AnnotationMode.OFF, button.buttonState);
  }

  @Test
  public void aCancelledSignUpClosesWithoutSigningUp() throws Exception {
    addAccount("new@example.com");
    // Starts the sign-up screen directly for the account and the ALBUM page, without a button.
    Intent signup = BasePlusOneSignupActivity.createIntent(app.context(),
        PlusOneSignupActivity.class, "new@example.com", Uri.parse(ALBUM), null);
    PlusOneSignupActivity screen =
        Robolectric.buildActivity(PlusOneSignupActivity.class, signup).setup().get();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE)
        .performClick();
    shadowOf(Looper.getMainLooper()).idle();

    assertTrue(screen.isFinishing());
    // After the declined confirmation no page was loaded, and ALBUM's count on the server stays at
    // 31.
    assertEquals(null, shadowOf((WebView) screen.findViewById(IdRes.webView)).getLastLoadedUrl());
    assertEquals(31,
        serverView(ALBUM, "new@example.com").getMetadata().getGlobalCounts().getCount().intValue());
  }

  @Test
  public void theSearchResultsWidgetIsSmallAndShowsOnlyTheCount() throws Exception {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // A PlusOneButtonWithCounts subclass, so showButton and text() accept it.
    SearchResultsListItemPlusOneWidget widget = new SearchResultsListItemPlusOneWidget(activity, null);
    showButton(activity, widget, CAMERA);
    assertEquals(ButtonSize.SMALL, widget.size);
    await(() -> "12".equals(text(widget)));
    assertEquals(AnnotationMode.OFF, widget.buttonState);

    // Clicks stay with the result's row.
    assertFalse(widget.performClick());
    // performClick returning false means no click listener handled the tap, and no activity was
    // started either.
    assertEquals(null, shadowOf(activity).getNextStartedActivity());
  }

  private static String fetch(URL url) throws IOException {
    // try-with-resources closes the stream even when reading fails.
    try (InputStream in = url.openStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }

  private static String link(String html, String id) {
    // Matches only markup where the id attribute comes directly before href, one space apart, and
    // captures the href value.
    Matcher link = Pattern.compile("id=\"" + id + "\" href=\"([^\"]+)\"").matcher(html);
    // Passing the page as the message shows it when the link is missing.
    assertTrue(html, link.find());
    // HTML writes & inside attributes as &amp;; undoing that gives the URL a browser would follow.
    return link.group(1).replace("&amp;", "&");
  }
}
