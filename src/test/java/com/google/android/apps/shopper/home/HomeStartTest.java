/*
 * Checks start-up and routing. The application reports version 1 and starts C2dmReceiverService,
 * and HomeActivity finishes at once and forwards its intent's action to another screen. The launch
 * helper builds HomeActivity with a given action, asserts it finished, and returns the intent it
 * started. Tests then build HomeSwitcherActivity from that intent to check the selected tab and
 * options menu, or check that a Japanese default locale sends the launcher to HomeSearchActivity.
 */
package com.google.android.apps.shopper.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;

import com.android.internal.view.menu.MenuBuilder;

import com.google.android.apps.shopper.C2dmReceiverService;
import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.ShopperApplication;
import com.google.android.apps.shopper.location.SelectLocationActivity;
import com.google.android.apps.shopper.testing.ShopperTestRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class HomeStartTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  @Test
  public void startUpReadsTheVersionAndAsksForPushRegistration() {
    assertEquals(1, ShopperApplication.getVersionCode());
    // Build info starts with the app name, version name and version code ("Shopper 1.0/1")
    // followed by a newline.
    assertTrue(ShopperApplication.getBuildInfo().startsWith("Build: Shopper 1.0/1\n"));
    // The registration service is started during application start, before any activity is built
    // in this test.
    Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    assertEquals(C2dmReceiverService.class.getName(), service.getComponent().getClassName());
  }

  @Test
  public void launcherOpensTheSwitcherOnTheShopTab() {
    Intent next = launch(Intent.ACTION_MAIN);
    assertEquals(HomeSwitcherActivity.class.getName(), next.getComponent().getClassName());
    HomeSwitcherActivity switcher =
        Robolectric.buildActivity(HomeSwitcherActivity.class, next).setup().get();
    assertEquals(0, switcher.getCurrentTab());
    assertTrue(switcher.getLocalActivityManager().getCurrentActivity() instanceof HomeSearchActivity);
  }

  @Test
  public void theShopTabsMenuOpensChangeLocation() {
    Intent next = launch(Intent.ACTION_MAIN);
    HomeSwitcherActivity switcher =
        Robolectric.buildActivity(HomeSwitcherActivity.class, next).setup().get();
    // The options menu is built by hand with MenuBuilder and passed through create and prepare, as
    // the framework would, so its items can be inspected.
    Menu menu = new MenuBuilder(switcher);
    assertTrue(switcher.onCreateOptionsMenu(menu));
    assertTrue(switcher.onPrepareOptionsMenu(menu));
    assertEquals(switcher.getString(R.string.menu_change_location), menu.getItem(0).getTitle());
    // Five items in all. Item 0 is change location, and selecting the item whose id is 1 starts
    // SelectLocationActivity.
    assertEquals(5, menu.size());
    assertTrue(switcher.onOptionsItemSelected(menu.findItem(1)));
    assertEquals(SelectLocationActivity.class.getName(),
        shadowOf((Activity) switcher).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void nearbyActionAndPaneExtraSelectTheirTabs() {
    // The nearby-offers action selects tab 2. Below, a pane extra of 3 with no action selects tab
    // 3.
    Intent nearby = launch("com.google.android.apps.shopper.SHOW_NEARBY_OFFERS");
    HomeSwitcherActivity switcher =
        Robolectric.buildActivity(HomeSwitcherActivity.class, nearby).setup().get();
    assertEquals(2, switcher.getCurrentTab());

    Intent saved = new Intent(app.context(), HomeSwitcherActivity.class).putExtra("pane", 3);
    switcher = Robolectric.buildActivity(HomeSwitcherActivity.class, saved).setup().get();
    assertEquals(3, switcher.getCurrentTab());
  }

  @Test
  public void japaneseLocaleOpensTheSearchHome() {
    Locale before = Locale.getDefault();
    // Locale.setDefault changes JVM-wide state, so the previous locale is restored in finally to
    // keep other tests unaffected.
    Locale.setDefault(Locale.JAPAN);
    try {
      assertEquals(HomeSearchActivity.class.getName(),
          launch(Intent.ACTION_MAIN).getComponent().getClassName());
    } finally {
      Locale.setDefault(before);
    }
  }

  private Intent launch(String action) {
    Activity home = Robolectric.buildActivity(HomeActivity.class, new Intent(action)).setup().get();
    // HomeActivity shows nothing itself: it finishes during setup and copies its action onto the
    // intent it starts.
    assertTrue(home.isFinishing());
    Intent next = shadowOf(home).getNextStartedActivity();
    assertEquals(action, next.getAction());
    return next;
  }
}
