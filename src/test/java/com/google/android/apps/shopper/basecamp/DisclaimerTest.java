/*
 * Checks two banner views from the basecamp layouts, each inflated on its own against a bare
 * activity. The first test signs an account in and inflates the disclaimer. It then follows the
 * disclaimer's link and dismisses it, showing that the dismissal is stored for that account alone.
 * The second test moves the toggle from having no detail to having one, then opens and closes its
 * explanation.
 */
package com.google.android.apps.shopper.basecamp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.ViewIds;
import com.google.android.apps.shopper.testing.ShopperTestRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class DisclaimerTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  @Test
  public void dismissalHidesTheBannerForThatAccountOnly() {
    // Paused AsyncTasks now run inline on the calling thread, so background work started by the
    // dismissal finishes before the asserts.
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // The account is signed in before inflating because the banner's starting visibility depends
    // on the signed-in account.
    app.signIn("first@example.com");
    Disclaimer disclaimer = (Disclaimer) LayoutInflater.from(activity)
        .inflate(LayoutIds.basecampDisclaimer, null);
    assertEquals(View.VISIBLE, disclaimer.getVisibility());

    // Clicking the message starts a view of the given address, and the shadow records that intent
    // instead of launching it.
    disclaimer.setMessage("Results include ads", "http://example.com/ads");
    TextView message = disclaimer.findViewById(ViewIds.disclaimerMessage);
    message.performClick();
    Intent link = shadowOf(activity).getNextStartedActivity();
    assertEquals(Uri.parse("http://example.com/ads"), link.getData());

    disclaimer.findViewById(ViewIds.disclaimerDismiss).performClick();
    // Draining the main looper runs anything the click posted, so the GONE check sees its effect.
    ShadowLooper.idleMainLooper();
    assertEquals(View.GONE, disclaimer.getVisibility());
    assertFalse(Disclaimer.shouldShow(activity));

    app.signIn("second@example.com");
    // shouldShow is read for the newly signed-in account, so the first account's dismissal doesn't
    // apply.
    assertTrue(Disclaimer.shouldShow(activity));
  }

  @Test
  public void whyTheseResultsTogglesItsExplanation() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    WhyTheseResultsToggle toggle = (WhyTheseResultsToggle) LayoutInflater.from(activity)
        .inflate(LayoutIds.basecampWhyTheseResults, null);
    View button = toggle.findViewById(ViewIds.whyTheseResultsButton);
    View text = toggle.findViewById(ViewIds.whyTheseResultsText);

    toggle.setDetail("");
    // With no detail the button is INVISIBLE rather than GONE, so it keeps its space in the
    // layout.
    assertEquals(View.INVISIBLE, button.getVisibility());
    toggle.setDetail("Sorted by relevance");
    assertEquals(View.VISIBLE, button.getVisibility());
    assertEquals(View.GONE, text.getVisibility());
    button.performClick();
    assertEquals(View.VISIBLE, text.getVisibility());
    button.performClick();
    assertEquals(View.GONE, text.getVisibility());
  }
}
