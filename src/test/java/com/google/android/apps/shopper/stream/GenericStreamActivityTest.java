/*
 * Builds a stream model in code, shows it on the generic stream screen, and checks the title,
 * which items are drawn and what a click on one starts. The model has one grid section holding an
 * image item that opens an external link and an item with no type. The screen keeps only the first
 * item, and clicking it starts a view intent for the item's URL.
 */
package com.google.android.apps.shopper.stream;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.GridView;

import com.google.android.apps.shopper.ViewIds;
import com.google.android.apps.shopper.testing.ShopperTestRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import unnamed.ActionType;
import unnamed.SectionLayout;
import unnamed.StreamAction;
import unnamed.StreamItem;
import unnamed.StreamModel;
import unnamed.StreamSection;

@RunWith(RobolectricTestRunner.class)
public class GenericStreamActivityTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  @Before
  public void runTasksInline() {
    // Tasks run inline, so the screen's work completes within setup.
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
  }

  @Test
  public void theGivenStreamShowsWithItsTitleAndItemsOpenTheirLinks() {
    // The action's type and url decide the intent that a click on this item starts.
    StreamItem link = new StreamItem(StreamItem.ItemType.FILL_IMAGE);
    link.action = new StreamAction(ActionType.EXTERNAL_URL);
    link.action.url = "http://tips.example/shopping";
    // An item of a type the screen can't draw is dropped.
    StreamItem unknown = new StreamItem(null);
    StreamModel stream = StreamModel.newBuilder().setTitle("Tips")
        .addSections(StreamSection.newBuilder().setLayout(SectionLayout.GRID)
            .addItems(link).addItems(unknown))
        .build();

    // The whole model travels in the start intent built by createIntent.
    GenericStreamActivity activity = Robolectric.buildActivity(GenericStreamActivity.class,
        GenericStreamActivity.createIntent(app.context(), stream)).setup().get();
    assertEquals("Tips", activity.getActionBar().getTitle().toString());
    ViewGroup container = activity.findViewById(ViewIds.stream_container);
    // The section has no title, and the grid is the container's first child.
    GridView grid = (GridView) container.getChildAt(0);
    // Only the link item is left; the untyped one was dropped.
    assertEquals(1, grid.getAdapter().getCount());

    shadowOf(grid).performItemClick(0);
    Intent view = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, view.getAction());
    // The external link is opened with a plain view intent on its URL.
    assertEquals(Uri.parse("http://tips.example/shopping"), view.getData());
  }
}
