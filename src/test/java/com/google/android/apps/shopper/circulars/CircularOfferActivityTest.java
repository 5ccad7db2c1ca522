/*
 * Drives the circular offer screen under Robolectric. Each test builds the screen from an intent
 * that carries an offer id and a circular, waits until the offer is on screen, then checks texts,
 * visibilities and the activities the screen starts. The last test feeds the screen bytes that are
 * not a serialization stream, and then the serialized form of a class that belongs to no circular
 * message, and checks that the screen closes without building that class.
 */
package com.google.android.apps.shopper.circulars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.apps.shopper.ViewIds;
import com.google.android.apps.shopper.testing.ShopperTestRule;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.CircularDetails;
import unnamed.CircularMessages;
import unnamed.GroupedOffer;

@RunWith(RobolectricTestRunner.class)
public class CircularOfferActivityTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  private CircularOfferActivity open(String offerId) {
    // Every test opens against the same circular from the testing helper; only the offer id
    // changes.
    CircularDetails circular = CircularsTesting.circular(app.context(), 21);
    return Robolectric.buildActivity(CircularOfferActivity.class,
        CircularOfferActivity.createIntent(app.context(), offerId, circular)).setup().get();
  }

  private static String text(CircularOfferActivity screen, int id) {
    return ((TextView) screen.findViewById(id)).getText().toString();
  }

  @Test
  public void showsTheOfferWithTheCircularsTermsAndItsStores() throws Exception {
    CircularOfferActivity screen = open("c100");
    View offerButton = screen.findViewById(ViewIds.dD);
    // The asserts wait until the offer button becomes visible, which the test treats as the sign
    // that the offer is shown.
    CircularsTesting.await(() -> offerButton.getVisibility() == View.VISIBLE);

    assertEquals("Fresh Market Weekly Ad", String.valueOf(screen.getActionBar().getTitle()));
    assertEquals(View.GONE, screen.findViewById(ViewIds.bB).getVisibility());
    assertEquals("Strawberries", text(screen, ViewIds.ab));
    assertEquals("Fresh Market", text(screen, ViewIds.ac));
    assertEquals("2 for $5", text(screen, ViewIds.Z));
    assertEquals("Save $1.98", text(screen, ViewIds.dh));
    assertEquals("Limit 4 per customer", text(screen, ViewIds.di));
    assertEquals("Prices good Wednesday to Tuesday\nWhile supplies last", text(screen, ViewIds.fA));
    assertEquals("Ends Tuesday", text(screen, ViewIds.fC));
    assertEquals("Available at 3 stores", text(screen, ViewIds.dg));
    assertEquals(View.GONE, screen.findViewById(ViewIds.gj).getVisibility());

    // A tap on the stores line opens the map screen, and the offer button then opens the offer's
    // link as an ACTION_VIEW intent.
    screen.findViewById(ViewIds.dg).performClick();
    assertEquals(CircularMapActivity.class.getName(),
        shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    offerButton.performClick();
    Intent link = shadowOf(screen).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, link.getAction());
    assertEquals("http://freshmarket.example/p/strawberries", link.getDataString());
  }

  @Test
  public void anOfferWithoutTermsShowsItsTextsAndHidesTheTerms() throws Exception {
    CircularOfferActivity screen = open("c101");
    // With no terms to show, the wait ends once the terms block is gone.
    CircularsTesting.await(() -> screen.findViewById(ViewIds.bB).getVisibility() == View.GONE);

    assertEquals("Blueberries", text(screen, ViewIds.ab));
    assertEquals("$3.99", text(screen, ViewIds.Z));
    assertEquals("Fresh blueberries, 6 oz.", text(screen, ViewIds.at));
    assertEquals(View.GONE, screen.findViewById(ViewIds.dj).getVisibility());
  }

  @Test
  public void anOfferWithChildOffersListsTwoAndOpensThemAll() throws Exception {
    CircularOfferActivity screen = open("c102");
    ListView children = screen.findViewById(ViewIds.gj);
    CircularsTesting.await(() -> children.getVisibility() == View.VISIBLE);

    // No price of its own: the circular's price note.
    assertEquals("See store for price", text(screen, ViewIds.Z));
    assertEquals("MORE CHOICES", text(screen, ViewIds.gi));
    assertEquals("See all sizes", text(screen, ViewIds.fD));
    // There are three rows: the first two are child offers, and the third opens all of them.
    assertEquals(3, children.getAdapter().getCount());
    View more = children.getAdapter().getView(2, null, children);
    assertEquals("See all 3 choices", ((TextView) more).getText().toString());

    children.performItemClick(more, 2, 2);
    Intent next = shadowOf(screen).getNextStartedActivity();
    assertEquals(CircularChildOfferActivity.class.getName(), next.getComponent().getClassName());
    // The grouped offer is passed as a serializable extra under the same key that carries the
    // circular as bytes.
    assertEquals(3, ((GroupedOffer) next.getSerializableExtra("circular_details")).p().size());
  }

  @Test
  public void anOfferTheServerDoesNotKnowClosesWithItsMessage() throws Exception {
    CircularOfferActivity screen = open("nope");
    // An id the test server doesn't know makes the screen finish and show its failure toast.
    CircularsTesting.await(screen::isFinishing);
    assertEquals("This offer couldn't be loaded.", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void aCircularThatCannotBeReadClosesTheScreen() {
    Intent intent = new Intent(app.context(), CircularOfferActivity.class)
        .putExtra("offer_id", "c100").putExtra("circular_details", new byte[] {7});
    CircularOfferActivity screen =
        Robolectric.buildActivity(CircularOfferActivity.class, intent).setup().get();
    assertTrue(screen.isFinishing());

    // Bytes of a class that is no part of a circular: refused before it is built.
    intent.putExtra("circular_details", CircularMessages.toBytes(new Probe()));
    // The same intent is reused, with the extra replaced by the serialized Probe.
    screen = Robolectric.buildActivity(CircularOfferActivity.class, intent).setup().get();
    assertTrue(screen.isFinishing());
    // Probe.readObject sets this flag, so false means the bytes were refused before any Probe was
    // built.
    assertFalse(Probe.built);
  }

  /** A serializable class of no circular, that notes when it is built from bytes. */
  static final class Probe implements Serializable {
    /**
     * The flag is static so that it can be read after the screen, not the test, has done the
     * parsing.
     */
    static boolean built;

    /**
     * Java serialization calls this when a Probe is read back. The fields are read first, and then
     * the build is noted.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      in.defaultReadObject();
      built = true;
    }
  }
}
