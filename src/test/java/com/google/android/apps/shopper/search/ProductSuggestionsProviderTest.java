/*
 * Queries the product suggestions content provider the way the search box does, and checks which
 * rows come from stored search history and which come from the fake server. A CacheManager search
 * first puts a query into history. The suggest helper then builds the provider URI from a path,
 * and column reads one column from every remaining row. The path decides the answer: products and
 * products_light give rows, while other paths give a null cursor.
 */
package com.google.android.apps.shopper.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.SearchManager;
import android.database.Cursor;
import android.net.Uri;

import com.google.android.apps.shopper.testing.ShopperTestRule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.CacheManager;
import unnamed.QueryType;
import unnamed.SearchOrigin;

@RunWith(RobolectricTestRunner.class)
public class ProductSuggestionsProviderTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  /** Asks the provider as the search box does, with the searchable's path and selection. */
  private Cursor suggest(String path, String text) {
    Uri uri = Uri.parse("content://com.google.android.apps.shopper.search."
        + "productsuggestionsprovider/" + path + "/" + SearchManager.SUGGEST_URI_PATH_QUERY);
    // The selection holds one placeholder, and the typed text is its only argument.
    return app.context().getContentResolver().query(uri, null, " ?", new String[] {text}, null);
  }

  /**
   * Reads from the cursor's current position to the end, so it leaves the cursor past its last
   * row.
   */
  private static List<String> column(Cursor cursor, String name) {
    List<String> values = new ArrayList<String>();
    while (cursor.moveToNext()) {
      values.add(cursor.getString(cursor.getColumnIndexOrThrow(name)));
    }
    return values;
  }

  @Test
  public void typedTextIsSuggestedFromHistoryThenFromTheServer() {
    CacheManager.getInstance(app.context()).search(Collections.singletonList("canon camera"),
        QueryType.TEXT, SearchOrigin.SEARCH);

    Cursor cursor = suggest("products", "can");
    assertEquals(Arrays.asList("canon camera", "canon powershot sd1300 is", "canon",
        "canon nb-6l battery"), column(cursor, SearchManager.SUGGEST_COLUMN_TEXT_1));
    // The previous column call consumed every row. Rewinding to before the first row lets the
    // second column be read over the same four rows.
    cursor.moveToPosition(-1);
    // The one history row comes first and the three server rows follow it, in the same order as
    // the texts above.
    assertEquals(Arrays.asList("history", "network", "network", "network"),
        column(cursor, SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID));
  }

  @Test
  public void historyAloneFillsInWhenTheServerHasNothingAndOtherPathsGetNothing() {
    CacheManager.getInstance(app.context()).search(Collections.singletonList("zeppelin"),
        QueryType.TEXT, SearchOrigin.SEARCH);
    // "zep" matches no server suggestion here, so the single row is the stored history query.
    Cursor cursor = suggest("products_light", "zep");
    assertEquals(Collections.singletonList("zeppelin"),
        column(cursor, SearchManager.SUGGEST_COLUMN_QUERY));
    assertNull(suggest("other", "zep"));
  }
}
