/*
 * Keeps one SQLiteOpenHelper per account name in a static map and returns the one for whoever is
 * signed in at the moment of the call; a fixed name stands for no account. Each account's file
 * name comes from the hash of its name. Each database exposes a content URI that contains the
 * account, so observers of one account's notifications don't hear of another's.
 */
package com.google.android.apps.shopper.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.google.android.apps.shopper.auth.UserAccountManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's data of the signed-in account (the notifications), one database per account.
 */
public final class ShopperDatabase extends SQLiteOpenHelper {
  public static final String NOTIFICATIONS = "notifications";
  private static final String SIGNED_OUT = "signed_out";
  /** The databases opened so far, by account. */
  private static Map<String, ShopperDatabase> databases;

  private final String account;

  private ShopperDatabase(Context context, String account) {
    // The file name is built from the account name's hash in hex; schema version 1, and raising it
    // runs onUpgrade.
    super(context, "shopper_" + Integer.toHexString(account.hashCode()) + ".db", null, 1);
    this.account = account;
  }

  /** The database of the account signed in now. */
  public static synchronized ShopperDatabase get(Context context) {
    String account = UserAccountManager.getInstance(context).getAccountName();
    // With no account signed in, every signed-out session shares one database under SIGNED_OUT.
    if (account == null) {
      account = SIGNED_OUT;
    }
    if (databases == null) {
      databases = new HashMap<String, ShopperDatabase>();
    }
    ShopperDatabase database = databases.get(account);
    if (database == null) {
      // The application context is kept rather than the caller's, so a cached helper never holds
      // on to an activity.
      database = new ShopperDatabase(context.getApplicationContext(), account);
      databases.put(account, database);
    }
    return database;
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    db.execSQL("CREATE TABLE " + NOTIFICATIONS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
        + "notification_id TEXT UNIQUE, time INTEGER, seen INTEGER DEFAULT 0, object BLOB)");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // Any version change drops the notifications table and creates it again, so stored rows are
    // lost.
    db.execSQL("DROP TABLE IF EXISTS " + NOTIFICATIONS);
    onCreate(db);
  }

  /** The URI whose observers hear of changes to this account's notifications. */
  public Uri getNotificationsUri() {
    // The authority is this class's package name and the path is the account followed by the
    // table, so each account gets its own URI.
    return new Uri.Builder().scheme("content").authority(getClass().getPackage().getName())
        .appendPath(account).appendPath(NOTIFICATIONS).build();
  }
}
