/*
 * Checks the action rows that a product's details overview offers for music and books. Each test
 * opens a search result through ProductDetailsActivityTest.openResult and taps rows through
 * launch, which reads back the intent each tap started. With no matching apps, the album rows fall
 * back to web URLs. Once the shadow package manager holds the named packages and an activity
 * filtering the play-from-search action, the same rows start app intents and row 3 becomes
 * tappable. AsyncTasks run inline, so each search and load is done before the assertions.
 */
package com.google.android.apps.shopper.results;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SearchManager;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.provider.MediaStore;
import android.widget.ListView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.testing.ShopperTestRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class DigitalMediaActionsTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  @Before
  public void runTasksInline() {
    // Every AsyncTask runs on the calling thread, so searches and detail loads have finished by
    // the next statement; without this, results would still be pending when asserted.
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
  }

  /** Taps the action row of the details' overview and returns the intent it started. */
  private static Intent launch(ProductDetailsActivity details, int row) {
    ListView overview = details.findViewById(R.id.product_details_overview_list_view);
    // The row index serves as both position and id; getView builds the row so the click goes
    // through the list's item-click listener as a real tap does.
    overview.performItemClick(overview.getAdapter().getView(row, null, overview), row, row);
    // getNextStartedActivity removes the recorded start, so a later launch call does not see this
    // tap's intent again.
    return shadowOf((Activity) details).getNextStartedActivity();
  }

  @Test
  public void albumOffersMp3AndVideosOnTheWeb() {
    ProductDetailsActivity details =
        ProductDetailsActivityTest.openResult("abbey road", "Abbey Road");
    ListView overview = details.findViewById(R.id.product_details_overview_list_view);
    // Row 0 is the overview header and rows 1 and 2 are the two web actions, so no app-only row is
    // listed.
    assertEquals(3, overview.getAdapter().getCount());
    // Without the apps, the album title is percent-encoded into a web search URL, with the space
    // written as %20.
    assertEquals("http://www.amazon.com/s/?index=blended&field-keywords=Abbey%20Road",
        launch(details, 1).getDataString());
    assertEquals("http://m.youtube.com/results?q=Abbey%20Road",
        launch(details, 2).getDataString());
  }

  @Test
  public void installedAppsTakeTheMusicActions() {
    ShadowPackageManager packages = shadowOf(app.context().getPackageManager());
    // Having both packages installed makes rows 1 and 2 target those packages instead of web URLs.
    packages.installPackage(packageInfo("com.amazon.mp3"));
    packages.installPackage(packageInfo("com.google.android.youtube"));
    ComponentName player = new ComponentName("com.example.player", "com.example.player.Play");
    packages.addActivityIfNotPresent(player);
    // CATEGORY_DEFAULT is required because implicit activity resolution only matches filters that
    // carry it; without it, the player would not match and the listen row would find no app.
    IntentFilter play = new IntentFilter(MediaStore.INTENT_ACTION_MEDIA_PLAY_FROM_SEARCH);
    play.addCategory(Intent.CATEGORY_DEFAULT);
    packages.addIntentFilterForActivity(player, play);

    ProductDetailsActivity details =
        ProductDetailsActivityTest.openResult("abbey road", "Abbey Road");
    Intent mp3 = launch(details, 1);
    // App intents are addressed by package and carry the album title as the QUERY extra instead of
    // inside a URL.
    assertEquals(MediaStore.INTENT_ACTION_MEDIA_SEARCH, mp3.getAction());
    assertEquals("com.amazon.mp3", mp3.getPackage());
    assertEquals("Abbey Road", mp3.getStringExtra(SearchManager.QUERY));
    Intent video = launch(details, 2);
    assertEquals(Intent.ACTION_SEARCH, video.getAction());
    assertEquals("com.google.android.youtube", video.getPackage());
    Intent listen = launch(details, 3);
    assertEquals(MediaStore.INTENT_ACTION_MEDIA_PLAY_FROM_SEARCH, listen.getAction());
    assertEquals("Abbey Road", listen.getStringExtra(SearchManager.QUERY));
  }

  @Test
  public void bookOffersItsEbookByIsbn() {
    ProductDetailsActivity details =
        ProductDetailsActivityTest.openResult("pragmatic", "The Pragmatic Programmer");
    String url = launch(details, 1).getDataString();
    // Only the URL tail is fixed: the book's ISBN plus a source marker. The message argument
    // prints the whole URL when the check fails.
    assertTrue(url, url.endsWith("/books?isbn=9780201616224&source=shopper"));
  }

  /**
   * Builds a bare PackageInfo that holds only the name, set on both the package and its
   * ApplicationInfo.
   */
  private static PackageInfo packageInfo(String name) {
    PackageInfo info = new PackageInfo();
    info.packageName = name;
    info.applicationInfo = new ApplicationInfo();
    info.applicationInfo.packageName = name;
    return info;
  }
}
