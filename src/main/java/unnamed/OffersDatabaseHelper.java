package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.google.android.apps.shopper.ShopperApplication;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Helper class that handles storing offers in the database.
 */
final class OffersDatabaseHelper extends SQLiteOpenHelper {
  private static final String TAG = "OffersDatabaseHelper";

  /** The name of the local offers database. */
  private static final String DATABASE_NAME = "offers.db";

  /** The version of the local offers database. */
  private static final int DATABASE_VERSION = 4;

  /** The name of the offers table. */
  static final String OFFERS_TABLE_NAME = "offers";

  /** Offer column containing the wallet entity ID. */
  static final String ENTITY_ID_COLUMN = "o_wallet_entity_id";

  /** Offer column containing the merchant name */
  static final String MERCHANT_NAME_COLUMN = "o_merchant_name";

  /** Offer column containing the offer ID */
  static final String OFFER_ID_COLUMN = "o_offer_id";

  /** Offer column containing the image URL. */
  static final String IMAGE_URL_COLUMN = "o_image_url";

  /** Offer column containing the serialized offer data. */
  private static final String DATA_COLUMN = "o_data";

  /** Offer column containing an integer representing when the offer expires. */
  private static final String EXPIRY_COLUMN = "o_expiry";

  /**
   * Offer column containing the generation in which an offer was last changed; 0 once the
   * offer is clean.
   */
  private static final String DIRTY_GENERATION_COLUMN = "o_dirty_generation";

  /** Offer column indicating whether an offer is hidden. */
  private static final String HIDDEN_COLUMN = "o_hidden";

  /** Offer column containing the offer title. */
  private static final String OFFER_TITLE_COLUMN = "o_title";

  /** Offer column containing the source of the offer. */
  private static final String SOURCE_COLUMN = "o_source";
  /**
   * Held so that an upgrade can reach the offers manager and reset its sync state.
   */
  private final Context context;

  public OffersDatabaseHelper(Context context) {
    super(context, DATABASE_NAME, null, DATABASE_VERSION);
    this.context = context;
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    StringBuilder sql = new StringBuilder(100);
    sql.append("CREATE TABLE ").append(OFFERS_TABLE_NAME).append(" (");

    // The entity ID is the primary key, so each wallet entity has at most one row.
    sql.append(ENTITY_ID_COLUMN).append(" TEXT PRIMARY KEY, ");
    sql.append(SOURCE_COLUMN).append(" TEXT, ");
    sql.append(OFFER_ID_COLUMN).append(" TEXT, ");
    sql.append(MERCHANT_NAME_COLUMN).append(" TEXT, ");
    sql.append(OFFER_TITLE_COLUMN).append(" TEXT, ");
    sql.append(IMAGE_URL_COLUMN).append(" TEXT, ");
    sql.append(EXPIRY_COLUMN).append(" INTEGER, ");
    sql.append(DIRTY_GENERATION_COLUMN).append(" INTEGER, ");
    sql.append(HIDDEN_COLUMN).append(" INTEGER, ");
    sql.append(DATA_COLUMN).append(" BLOB");

    sql.append(");");
    db.execSQL(sql.toString());
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // An upgrade drops every stored offer, and the sync state is reset so that the offers are
    // synced again from the beginning.
    db.execSQL("DROP TABLE IF EXISTS " + OFFERS_TABLE_NAME);
    OffersManager manager = OffersManager.getInstance(context);
    manager.resetSyncState();
    onCreate(db);
  }

  /**
   * Returns all offers that are not hidden, or an empty list on a database error.
   */
  public synchronized List<CachedOffer> getAllOffers() {
    ShopperApplication.doNothing();

    Cursor cursor = null;
    try {
      // Hidden offers are left out here but stay in the table until markOffersClean removes them.
      cursor = getReadableDatabase()
          .query(OFFERS_TABLE_NAME, null, HIDDEN_COLUMN + "=0", null, null, null, null);
      int length = cursor.getCount();
      List<CachedOffer> rv = new ArrayList<CachedOffer>(length);

      // The row count is read first, so the loop moves exactly that many times and never past the
      // last row.
      for (int i = 0; i < length; i++) {
        cursor.moveToNext();
        rv.add(new CachedOffer(cursor));
      }

      return rv;
    } catch (SQLiteException e) {
      Log.e(TAG, e.toString());
      return new ArrayList<CachedOffer>();
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  public synchronized Set<OfferKey> getSavedOfferKeys() {
    ShopperApplication.doNothing();

    Cursor cursor = null;
    try {
      cursor = getReadableDatabase().query(OFFERS_TABLE_NAME,
          new String[] { SOURCE_COLUMN, OFFER_ID_COLUMN }, null, null, null, null, null);
      int length = cursor.getCount();
      Set<OfferKey> rv = new HashSet<OfferKey>(length);
      for (int i = 0; i < length; i++) {
        cursor.moveToNext();
        rv.add(new OfferKey(cursor));
      }
      return rv;
    } catch (SQLiteException e) {
      Log.e(TAG, "Error reading saved offer keys:", e);
      return new HashSet<OfferKey>();
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  /**
   * Retrieves fresh data for the specified saved offer, or null if the offer is not found.
   */
  public synchronized CachedOffer getOffer(OfferKey key) {
    ShopperApplication.doNothing();

    Cursor cursor = null;
    try {
      // Finds the offer by source and offer ID rather than by entity ID, with at most one row
      // returned.
      cursor = getReadableDatabase().query(OFFERS_TABLE_NAME, null,
          SOURCE_COLUMN + "=? AND " + OFFER_ID_COLUMN + "=?",
          new String[] { key.source, key.offerId },
          null, null, null, "1");
      if (cursor.moveToFirst()) {
        return new CachedOffer(cursor);
      }
      return null;
    } catch (SQLiteException e) {
      Log.e(TAG, "Exception occurred while reading saved offer:", e);
      return null;
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  /**
   * Adds or updates the specified offer.
   */
  public synchronized void saveOffer(CachedOffer savedOffer) {
    ShopperApplication.doNothing();

    SQLiteDatabase db = null;
    try {
      db = getWritableDatabase();
      // Delete and insert run in one transaction, so a failed insert leaves the old row in place.
      db.beginTransaction();
      // Replace any existing row for this entity with a new one:
      db.delete(OFFERS_TABLE_NAME, ENTITY_ID_COLUMN + "=?",
          new String[] { savedOffer.getWalletEntityId() });
      db.insert(OFFERS_TABLE_NAME, null, savedOffer.toContentValues());
      db.setTransactionSuccessful();
    } catch (SQLiteException e) {
      Log.e(TAG, "Error upserting saved offer:", e);
    } finally {
      if (db != null) {
        // Without setTransactionSuccessful, ending the transaction rolls back every change made
        // inside it.
        db.endTransaction();
      }
    }
  }

  /**
   * Updates the hidden flag and dirty generation of a single offer.
   */
  public synchronized void setOfferHidden(CachedOffer offer, boolean hidden, int generation) {
    updateOffers(Collections.singletonList(offer), hidden, generation);
  }

  /**
   * Every offer gets the same hidden flag and generation, and the serialized data is written
   * again; a failure on any offer rolls back the whole batch.
   */
  public synchronized void updateOffers(Collection<CachedOffer> offers, boolean hidden,
      int generation) {
    ShopperApplication.doNothing();
    SQLiteDatabase db = null;
    try {
      db = getWritableDatabase();
      db.beginTransaction();
      for (CachedOffer offer : offers) {
        ContentValues values = new ContentValues(3);
        values.put(HIDDEN_COLUMN, hidden);
        values.put(DIRTY_GENERATION_COLUMN, generation);
        values.put(DATA_COLUMN, offer.getSavedOffer().toByteArray());

        // The entity ID is the primary key, so this updates at most one row.
        db.update(OFFERS_TABLE_NAME, values, ENTITY_ID_COLUMN + "=?",
            new String[] { offer.getWalletEntityId() });
      }
      db.setTransactionSuccessful();
    } catch (SQLiteException e) {
      Log.e(TAG, "Error updating saved offer:", e);
    } catch (InvalidProtocolBufferException e) {
      Log.e(TAG, "Error updating saved offer:", e);
    } finally {
      if (db != null) {
        db.endTransaction();
      }
    }
  }

  public synchronized void clearOffers() {
    ShopperApplication.doNothing();

    try {
      SQLiteDatabase db = getWritableDatabase();
      db.delete(OFFERS_TABLE_NAME, null, null);
      // VACUUM shrinks the database file after the delete; it runs outside any transaction.
      db.execSQL("VACUUM");
    } catch (SQLiteException e) {
      Log.e(TAG, e.toString());
    }
  }

  /**
   * Returns offers changed since the last clean, hidden ones included, or null on a database
   * error; this differs from the empty list that getAllOffers returns.
   */
  public synchronized List<CachedOffer> getDirtyOffers() {
    ShopperApplication.doNothing();

    Cursor cursor = null;
    try {
      cursor = getReadableDatabase().query(OFFERS_TABLE_NAME, null,
          DIRTY_GENERATION_COLUMN + ">0", null, null, null, null);
      int length = cursor.getCount();
      List<CachedOffer> results = new ArrayList<CachedOffer>(length);
      for (int i = 0; i < length; i++) {
        cursor.moveToNext();
        results.add(new CachedOffer(cursor));
      }
      return results;
    } catch (SQLiteException e) {
      Log.e(TAG, "Error getting dirty saved offers:", e);
      return null;
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  /**
   * Clears every offer changed at or before the given generation. Offers changed later keep their
   * generation and stay dirty; for example, with generation 5, a row at 6 is left as it is. Hidden
   * offers that are now clean are then deleted.
   */
  public synchronized void markOffersClean(int generation) {
    ShopperApplication.doNothing();

    try {
      SQLiteDatabase db = getWritableDatabase();
      ContentValues values = new ContentValues(1);
      values.put(DIRTY_GENERATION_COLUMN, 0);
      db.update(OFFERS_TABLE_NAME, values, DIRTY_GENERATION_COLUMN + "<=?",
          new String[] { Integer.toString(generation) });

      // Remove all clean offers marked as hidden:
      db.delete(OFFERS_TABLE_NAME, DIRTY_GENERATION_COLUMN + "=0 AND " + HIDDEN_COLUMN + "=1",
          null);
    } catch (SQLiteException e) {
      Log.e(TAG, "Error marking saved offers as clean:", e);
    }
  }
}
