package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.apps.shopper.ShopperApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link SQLiteOpenHelper} subclass for the product cache database, which holds queries, products and the
 * mappings between them.
 */
final class ProductDatabaseHelper extends SQLiteOpenHelper {
  /**
   * Raising this requires a matching step in onUpgrade.
   */
  private static final int DB_VERSION = 9;

  /** Time of the last change made through this helper. */
  private long lastUpdateTime = 0;

  /**
   * Constructs a database helper for the products database.
   *
   * @param context an Android {@link Context}
   */
  public ProductDatabaseHelper(Context context) {
    super(context, "products.db", null, DB_VERSION);
  }

  @Override
  public final void onCreate(SQLiteDatabase db) {
    db.execSQL(new StringBuilder(100).append("CREATE TABLE ").append("queries")
            .append(" (").append("q_row_id").append(" INTEGER PRIMARY KEY, ")
            .append("q_user_time").append(" INTEGER, ").append(
                    "q_type").append(" INTEGER, ").append("q_queries")
            .append(" TEXT, ").append("q_display_name").append(" TEXT, ").append(
                    "q_history").append(" INTEGER, ").append(
                    "q_autocomplete").append(" INTEGER, ").append(
                    "q_ears_results_response").append(" BLOB);").toString());
    db.execSQL(new StringBuilder(100).append("CREATE TABLE ").append(
            "products").append(" (").append("p_row_id").append(
            " TEXT PRIMARY KEY, ").append("p_user_time").append(" INTEGER, ").append(
            "p_cache_time").append(" INTEGER, ").append("p_name")
            .append(" TEXT, ").append("p_status").append(" INTEGER, ").append(
                    "p_history").append(" INTEGER, ").append(
                    "p_starred").append(" INTEGER, ").append("p_id")
            .append(" TEXT, ").append("p_type").append(" INTEGER, ").append(
                    "p_product").append(" BLOB, ").append(
                    "p_query_metadata").append(" BLOB);").toString());
    db.execSQL(new StringBuilder(100).append("CREATE TABLE ").append(
            "queries_to_products").append(" (").append(
            "q2p_query").append(" INTEGER, ").append(
            "q2p_product").append(" TEXT);").toString());
    // Creating the tables counts as a change.
    lastUpdateTime = System.currentTimeMillis();
  }

  @Override
  public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // Schemas older than 7 cannot be migrated, so all cached data is dropped and rebuilt.
    if (oldVersion < 7) {
      db.execSQL("DROP TABLE IF EXISTS queries");
      db.execSQL("DROP TABLE IF EXISTS products");
      db.execSQL("DROP TABLE IF EXISTS queries_to_products");
      onCreate(db);
    } else {
      // Steps apply in order, so a version-7 database gets both columns.
      if (oldVersion < 8) {
        db.execSQL(new StringBuilder(100).append("ALTER TABLE ").append(
                "products").append(" ADD COLUMN ").append(
                "p_query_metadata").append(" BLOB;").toString());
      }
      if (oldVersion < 9) {
        db.execSQL(new StringBuilder(100).append("ALTER TABLE ").append(
                "queries").append(" ADD COLUMN ").append(
                "q_ears_results_response").append(" BLOB;").toString());
      }
    }
  }

  /** Returns the single product with the given ID and type, or null if there is none or more than one. */
  public final synchronized CachedProduct findProduct(String id, OfferType2 type) {
    ShopperApplication.doNothing();

    Cursor cursor = null;
    try {
      cursor = getReadableDatabase().query(
          "products",
          null,
          "p_id=? AND p_type=?",
          new String[] {String.valueOf(id), String.valueOf(type.getNumber())}, null, null, null);

      int count = cursor.getCount();
      if (count == 1) {
        cursor.moveToFirst();
        return new CachedProduct(cursor, true);
      } else if (count > 1) {
        // Duplicate matches are logged and treated like no match.
        Log.e("DatabaseHelper", "Found " + count + " rows matching ID " + id + " and type " + type);
      }
    } catch (SQLiteException e) {
      Log.e("DatabaseHelper", e.toString());
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }

    return null;
  }

  /** Stores the product and links it to the query. */
  public final synchronized void saveProduct(SearchQuery query, CachedProduct product) {
    updateProduct(product);
    linkQueryToProduct(query, product);
  }

  /** Links a product to a saved query, storing the query first if it is not in the database yet. */
  public final synchronized void linkQueryToProduct(SearchQuery query, CachedProduct product) {
    ShopperApplication.doNothing();

    if (query == null || !query.isSaved()) {
      return;
    }

    Cursor cursor = null;
    try {
      SQLiteDatabase database = getWritableDatabase();

      // Existence check for the query row, limited to one row.
      cursor = database.query(
          "queries",
          null,
          "q_row_id='" + query.getRowId() + "'",
          null, null, null, null, "1");
      if (cursor.getCount() == 0) {
        query = saveQuery(query);
      }
      cursor.close();

      // Skips inserting a mapping that already exists, keeping the table free of duplicate pairs.
      cursor = database.query(
          "queries_to_products",
          null,
          "q2p_query=? AND q2p_product=?",
          new String[] {String.valueOf(query.getRowId()), String.valueOf(product.getRowId())},
          null, null, null);
      if (cursor.getCount() == 0) {
        ContentValues values = new ContentValues(2);
        values.put("q2p_query", query.getRowId());
        values.put("q2p_product", product.getRowId());
        if (database.insert("queries_to_products", null, values) < 0L) {
          Log.e("DatabaseHelper", "Could not add mapping to database: " + query.getRowId() + ","
              + product.getRowId());
        } else {
          lastUpdateTime = System.currentTimeMillis();
        }
      }
    } catch (SQLiteException e) {
      Log.e("DatabaseHelper", e.toString());
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  /**
   * Stores a saved query. If it matches the most recent stored query, that one is updated and returned instead.
   * Returns null if the query is null or not saved.
   */
  public final synchronized SearchQuery saveQuery(SearchQuery query) {
    ShopperApplication.doNothing();

    if (query == null || !query.isSaved()) {
      return null;
    }

    Cursor cursor = null;
    try {
      SQLiteDatabase database = getWritableDatabase();
      // Only the most recent query by user time is compared, so only back-to-back repeats are
      // merged.
      cursor = database.query(
          "queries", null, null, null, null, null,
          "q_user_time DESC", "1");
      if (cursor.getCount() == 1) {
        cursor.moveToNext();
        SearchQuery lastQuery = new SearchQuery(cursor);
        if (lastQuery.isSameQuery(query)) {
          // A repeat refreshes the stored row's time and keeps its old display name unless the new
          // one is non-empty.
          lastQuery.setUserTime(query.getUserTime());
          if (!TextUtils.isEmpty(query.getDisplayName())) {
            lastQuery.setDisplayName(query.getDisplayName());
          }
          // Replace works on the primary key q_row_id, so the existing row is overwritten rather
          // than duplicated.
          if (database.replace("queries", "q_queries",
              lastQuery.toContentValues()) < 0L) {
            Log.e("DatabaseHelper", "Could not update query in database: " + lastQuery.getRowId());
          }
          // The stored query takes over the new query's products, and callers should use the
          // returned object.
          lastQuery.shareProducts(query);
          return lastQuery;
        }
      }

      if (database.insert("queries", "q_queries",
          query.toContentValues()) < 0L) {
        Log.e("DatabaseHelper", "Could not write query to database: " + query.getRowId());
      }
    } catch (SQLiteException e) {
      Log.e("DatabaseHelper", e.toString());
    } finally {
      if (cursor != null) {
        cursor.close();
      }
      // Set in finally, so failed writes also move the update time.
      lastUpdateTime = System.currentTimeMillis();
    }

    return query;
  }

  /** Returns the history queries with their history products, newest first, or null if there are none. */
  public final synchronized List getRecentQueries() {
    ShopperApplication.doNothing();

    Cursor cursor = null;
    try {
      cursor = getReadableDatabase().rawQuery(recentQueriesSql, null);
      int count = cursor.getCount();
      if (count == 0) {
        return null;
      }

      List results = new ArrayList();
      SearchQuery query = null;
      int columnIndex = cursor.getColumnIndex("q_row_id");
      for (int i = 0; i < count; i++) {
        // Ordering by q_user_time keeps a query's rows together, which the grouping below depends
        // on.
        cursor.moveToNext();
        // Rows of the same query are adjacent; each carries at most one product.
        if (query == null || query.getRowId() != cursor.getLong(columnIndex)) {
          query = new SearchQuery(cursor);
          results.add(query);
        }
        // A query with no history products still has one joined row, with null product columns.
        if (!cursor.isNull(cursor.getColumnIndex("p_row_id"))) {
          query.addProduct(new CachedProduct(cursor, false));
        }
      }
      return results;
    } catch (SQLiteException e) {
      Log.e("DatabaseHelper", e.toString());
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }

    return null;
  }

  /** Deletes all queries and mappings and every product that is not starred; clears the history flags. */
  public final synchronized void clearCache() {
    ShopperApplication.doNothing();

    try {
      SQLiteDatabase database = getWritableDatabase();
      database.delete("queries", null, null);
      database.delete("queries_to_products", null, null);
      // Starred products survive, but their history flag is cleared below.
      database.delete("products", "p_starred!='1'", null);

      ContentValues values = new ContentValues();
      values.put("p_history", 0);
      database.update("products", values, null, null);

      // Reclaims the space freed by the deletes.
      database.execSQL("VACUUM");
    } catch (SQLiteException e) {
      Log.e("DatabaseHelper", e.toString());
    } finally {
      lastUpdateTime = System.currentTimeMillis();
    }
  }

  /** Returns an unsaved query holding the starred products, newest first, or null if there are none. */
  public final synchronized SearchQuery getStarredProducts() {
    ShopperApplication.doNothing();

    Cursor cursor = null;
    try {
      cursor = getReadableDatabase().query(
          "products", null,
          "p_starred='1'",
          null, null, null, "p_user_time DESC");
      int count = cursor.getCount();
      if (count == 0) {
        return null;
      }

      // Row ID -1 makes this an unsaved query with no type, so saveQuery and linkQueryToProduct
      // ignore it.
      SearchQuery allProductsQuery = new SearchQuery(-1L, null, null, null, false,
          null);
      for (int i = 0; i < count; i++) {
        cursor.moveToNext();
        allProductsQuery.addProduct(new CachedProduct(cursor, false));
      }
      return allProductsQuery;
    } catch (SQLiteException e) {
      Log.e("DatabaseHelper", e.toString());
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }

    return null;
  }

  /** Deletes every product that is not in the history and clears the starred flags. */
  public final synchronized void clearHistoryProducts() {
    ShopperApplication.doNothing();

    try {
      SQLiteDatabase database = getWritableDatabase();
      // The mappings are left untouched here.
      database.delete("products",
          "p_history!='1'", null);

      ContentValues values = new ContentValues();
      values.put("p_starred", 0);
      database.update("products", values, null, null);

      database.execSQL("VACUUM");
    } catch (SQLiteException e) {
      Log.e("DatabaseHelper", e.toString());
    } finally {
      lastUpdateTime = System.currentTimeMillis();
    }
  }

  /** Inserts or replaces the product's row. */
  public final synchronized void updateProduct(CachedProduct product) {
    ShopperApplication.doNothing();

    try {
      if (getWritableDatabase().replace("products", "p_name",
          product.toContentValues()) < 0L) {
        Log.e("DatabaseHelper", "Could not update product in database: " + product.getRowId());
      }
    } catch (SQLiteException e) {
      Log.e("DatabaseHelper", e.toString());
    } finally {
      lastUpdateTime = System.currentTimeMillis();
    }
  }

  /** Sets the last update time to now. */
  public final void markUpdated() {
    lastUpdateTime = System.currentTimeMillis();
  }

  /** Returns the time of the last change made through this helper. */
  public final long getLastUpdateTime() {
    return lastUpdateTime;
  }

  /** Completely deletes the current database and all its contents. */
  public static void deleteDatabase(Context context) {
    context.deleteDatabase("products.db");
  }

  /**
   * Only history queries are listed; the products' history condition sits in its ON clause, so
   * only history products are filled in.
   */
  private static final String recentQueriesSql = new StringBuilder(256).append("select * from (")
          .append("select * from ").append("queries").append(" left outer")
          .append(" join ").append("queries_to_products").append(" on ").append(
                  "q_row_id").append('=').append("q2p_query")
          .append(" where ").append("q_history").append("='").append(
                  "1").append("')").append(" left outer join ").append(
                  "products").append(" on ").append("p_row_id").append(
                  '=').append("q2p_product").append(" and ").append(
                  "p_history").append("='").append("1").append(
                  "'").append(" order by ").append("q_user_time").append(" desc, ").append(
                  "p_user_time").append(" desc").toString();

}
