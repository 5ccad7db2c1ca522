/*
 * Queries the search suggestion provider as the search box does, and checks that one typed query
 * gives at most one row: the first product's name, the number of results, and the query to run.
 * The fake server has three results for "camera" and none for "none". That gives a single row for
 * the first query and an empty cursor for the second.
 */
package com.google.android.apps.shopper.search;

import static org.junit.Assert.assertEquals;

import android.app.SearchManager;
import android.database.Cursor;
import android.net.Uri;

import com.google.android.apps.shopper.testing.ShopperTestRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchProviderTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  /** Asks for suggestions as the search box does with the searchable's authority and path. */
  private Cursor suggest(String typed) {
    // The URI is the provider's authority, then the products path, then the platform's
    // suggestion-query segment.
    Uri uri = Uri.parse("content://com.google.android.apps.shopper.search.searchprovider/products/"
        + SearchManager.SUGGEST_URI_PATH_QUERY);
    return app.context().getContentResolver().query(uri, null, " ?", new String[] {typed}, null);
  }

  @Test
  public void typedTextSuggestsTheFirstProductAndTheCount() {
    Cursor cursor = suggest("camera");
    assertEquals(1, cursor.getCount());
    cursor.moveToFirst();
    assertEquals("Canon PowerShot SD1300 IS",
        cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1)));
    assertEquals("3 results",
        cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_2)));
    assertEquals("camera",
        cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_QUERY)));
    cursor.close();

    cursor = suggest("none");
    // No match gives an empty cursor, not a null one.
    assertEquals(0, cursor.getCount());
    cursor.close();
  }
}
