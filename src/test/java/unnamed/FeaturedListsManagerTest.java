/*
 * Checks that FeaturedListsManager fetches the featured lists from the server once and stores them
 * as a blob in SessionCleaner under "FeaturedLists". The singleton is then reset by reflection to
 * stand for a new process, which must read the same lists from that blob without a second request.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.android.apps.shopper.testing.ShopperTestRule;
import com.google.android.apps.shopper.util.SessionCleaner;

import java.lang.reflect.Field;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeaturedListsManagerTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  @Test
  public void featuredListsAreFetchedOnceThenReadFromTheBlobCache() throws Exception {
    BuildReport lists = FeaturedListsManager.getInstance(app.context()).getFeaturedLists();
    assertEquals(BuildStatus.SUCCESS, lists.getStatus());
    assertEquals(2, lists.getItemsCount());
    assertEquals("Gift ideas", lists.getItems(0).getTitle());
    assertNotNull(SessionCleaner.getInstance(app.context()).get("FeaturedLists"));

    // A new process within the 12 hours reads the lists from the blob cache alone.
    Field instance = FeaturedListsManager.class.getDeclaredField("instance");
    // The field is private and static, so it is opened with setAccessible and set to null, which
    // makes getInstance build a new manager.
    instance.setAccessible(true);
    instance.set(null, null);
    lists = FeaturedListsManager.getInstance(app.context()).getFeaturedLists();
    assertEquals("Classic albums", lists.getItems(1).getTitle());
    // A single hit in total proves the second manager read the blob instead of the server.
    assertEquals(1, app.server.hits.get("/api/featuredlists").get());
  }
}
