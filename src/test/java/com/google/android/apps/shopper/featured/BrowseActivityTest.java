/*
 * Checks the browse screen's three states: the loading message while its task is held, the grid of
 * two featured lists once tasks run inline, and an error with a retry button when the first reply
 * is broken. The AsyncTask executor override decides whether tasks ever run, so each activity
 * build depends on the override set just before it.
 */
package com.google.android.apps.shopper.featured;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.testing.ShopperTestRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class BrowseActivityTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  @Test
  public void showsLoadingThenTheGalleryAndOpensAList() {
    // An executor that drops every command leaves the load pending forever, freezing the screen in
    // its loading state.
    ShadowPausedAsyncTask.overrideExecutor(command -> { });
    BrowseActivity browse = Robolectric.buildActivity(BrowseActivity.class).setup().get();
    TextView message = browse.findViewById(R.id.status_message);
    assertEquals(browse.getString(R.string.browse_loading), message.getText().toString());
    assertEquals(View.GONE, browse.findViewById(R.id.grid).getVisibility());

    // Runnable::run executes later tasks on the calling thread. A new activity is built because
    // the first one's task was discarded.
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    browse = Robolectric.buildActivity(BrowseActivity.class).setup().get();
    // Idling delivers what the finished task posted to the main thread, such as the grid update
    // and the hidden status view.
    shadowOf(Looper.getMainLooper()).idle();
    GridView grid = browse.findViewById(R.id.grid);
    assertEquals(View.VISIBLE, grid.getVisibility());
    assertEquals(View.GONE, browse.findViewById(R.id.status_view).getVisibility());
    assertEquals(2, grid.getCount());
    // The click's started intent is fed straight into a new FeaturedListsActivity, whose title
    // shows the first list's name.
    shadowOf(grid).performItemClick(0);
    Intent open = shadowOf(browse).getNextStartedActivity();
    FeaturedListsActivity list =
        Robolectric.buildActivity(FeaturedListsActivity.class, open).setup().get();
    assertEquals("Gift ideas", list.getTitle().toString());
  }

  @Test
  public void aFailedLoadShowsItsErrorAndRetryLoadsAgain() {
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    // Only the next reply on this path is broken, so the request made by the retry below gets a
    // normal reply with two lists.
    app.server.breakNextReply("/api/featuredlists", new byte[] {(byte) 0xff, 0x01});
    BrowseActivity browse = Robolectric.buildActivity(BrowseActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(browse.getString(R.string.browse_error),
        ((TextView) browse.findViewById(R.id.status_message)).getText().toString());
    View retry = browse.findViewById(R.id.retry_button);
    assertEquals(View.VISIBLE, retry.getVisibility());

    retry.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(View.VISIBLE, browse.findViewById(R.id.grid).getVisibility());
    assertEquals(2, ((GridView) browse.findViewById(R.id.grid)).getCount());
  }
}
