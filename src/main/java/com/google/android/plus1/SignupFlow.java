/*
 * Talks to the POS server for one account, or for none when the name is null: page counts, the
 * account's sign-up state and picture, and setting or removing a +1. Each public request registers
 * its callback, queues work on the executor and answers through deliver. deliver posts to the main
 * looper and drops the answer if the callback was removed in the meantime. authorize runs first on
 * the executor and sets the account's token on the PosClient once. A +1 sends the new count to
 * every count callback that follows that page, and on success fetches the status again for every
 * status callback.
 */
package com.google.android.plus1;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.apps.pos.model.Plusone;
import com.google.android.apps.pos.model.SignUpState;
import com.google.android.apps.pos.network.PosClient;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * The +1s of one account (or of none) on the POS server: counts, the account's sign-up status and
 * picture, and setting +1s. The requests run on the executor; the callbacks get their answers on
 * the main thread, unless they were removed in between.
 */
public class SignupFlow implements PlusOneService {
  /** The token type of the +1 service. */
  public static final String AUTH_TOKEN_TYPE = "oauth2:https://www.googleapis.com/auth/plus.me";

  private final Context context;
  private final String accountName;
  private final PosClient client;
  private final Executor executor;
  /**
   * Bound to the main looper, so every callback runs on the main thread whichever thread delivered
   * it.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());
  /** The registered count callbacks, with the pages each one follows. */
  private final Map<Callback<PlusOneCount>, List<Uri>> countCallbacks =
      new HashMap<Callback<PlusOneCount>, List<Uri>>();
  /**
   * Holds the bitmap callbacks, only so that deliver still finds them registered.
   */
  private final Set<Callback<?>> otherCallbacks = new HashSet<Callback<?>>();
  /** The registered user status callbacks: a +1 through this flow sends each the new status. */
  private final Set<Callback<UserStatus>> statusCallbacks = new HashSet<Callback<UserStatus>>();
  /**
   * Once set, authorize returns at once for every later request.
   */
  private boolean connected;

  public SignupFlow(Context context, String accountName, PosClient client, Executor executor) {
    this.context = context;
    this.accountName = accountName;
    this.client = client;
    this.executor = executor;
  }

  /** Gets the account's token ahead of the first request. */
  public void connect() {
    // Failures are only logged here; every later request calls authorize again and reports its own
    // error.
    executor.execute(new Runnable() {
      @Override
      public void run() {
        try {
          authorize();
        } catch (Exception e) {
          PlusOneLog.debug("Can't connect " + accountName, e);
        }
      }
    });
  }

  public PlusOneService getService() {
    return this;
  }

  /** Fetches the count of each page; the callback gets one answer a page. */
  public void fetchCounts(final List<Uri> uris, final Callback<PlusOneCount> callback) {
    // The callback is registered before the work is queued, so deliver won't drop its answer.
    // Putting the same callback again replaces its page list, and the list is copied, so later
    // changes to the caller's list don't change what setPlusOne matches.
    synchronized (this) {
      countCallbacks.put(callback, new ArrayList<Uri>(uris));
    }
    executor.execute(new Runnable() {
      @Override
      public void run() {
        try {
          authorize();
          // Page urls become string ids, and each item the batch returns is delivered as its own
          // answer.
          String[] ids = new String[uris.size()];
          for (int i = 0; i < ids.length; i++) {
            ids[i] = uris.get(i).toString();
          }
          for (Plusone plusone : client.createBatchGetRequest(ids).execute().getItems()) {
            deliver(callback, toCount(plusone), null);
          }
        } catch (Exception e) {
          // A failure anywhere, the token included, gives one error even when several pages were
          // asked for.
          deliver(callback, null, e);
        }
      }
    });
  }

  /** Fetches whether the account has signed up for +1. */
  public void fetchUserStatus(final Callback<UserStatus> callback) {
    synchronized (this) {
      statusCallbacks.add(callback);
    }
    executor.execute(new Runnable() {
      @Override
      public void run() {
        try {
          authorize();
          SignUpState state = client.createGetSignUpStateRequest().execute();
          // A missing signed-up flag counts as not signed up.
          deliver(callback, new UserStatus(Boolean.TRUE.equals(state.getSignedUp()), accountName,
              state.getProfileImageUrl()), null);
        } catch (Exception e) {
          deliver(callback, null, e);
        }
      }
    });
  }

  /** Loads the account's picture. */
  public void loadBitmap(final AccountInfo account, final Callback<Bitmap> callback) {
    register(callback);
    executor.execute(new Runnable() {
      @Override
      public void run() {
        try {
          InputStream in = new URL(account.avatarUrl).openStream();
          try {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // decodeStream returns null for data it can't decode; turning that into an error means
            // onResult never gets null.
            if (bitmap == null) {
              throw new IOException("Not an image: " + account.avatarUrl);
            }
            deliver(callback, bitmap, null);
          } finally {
            in.close();
          }
        } catch (Exception e) {
          deliver(callback, null, e);
        }
      }
    });
  }

  /**
   * After removal, deliver drops answers still queued for this callback.
   */
  public synchronized void removeCountCallback(Callback<PlusOneCount> callback) {
    countCallbacks.remove(callback);
  }

  public synchronized void removeUserStatusCallback(Callback<UserStatus> callback) {
    statusCallbacks.remove(callback);
  }

  public synchronized void removeBitmapCallback(Callback<Bitmap> callback) {
    otherCallbacks.remove(callback);
  }

  @Override
  public void setPlusOne(final Uri uri, final boolean plusOne, final String abuseToken)
      throws IOException, PlusOneException {
    // Checked on the caller's thread, so the caller gets this error directly; every other failure
    // goes to the count callbacks.
    if (accountName == null) {
      throw new PlusOneException("+1 needs an account");
    }
    executor.execute(new Runnable() {
      @Override
      public void run() {
        PlusOneCount count = null;
        Exception error = null;
        try {
          authorize();
          count = toCount(plusOne
              ? client.createInsertRequest(uri.toString()).setAbuseToken(abuseToken).execute()
              : client.createDeleteRequest(uri.toString()).execute());
        } catch (Exception e) {
          error = e;
        }
        // The callbacks are copied under the lock and called outside it, so the lock isn't held
        // while answers are posted or new status fetches are registered.
        List<Callback<PlusOneCount>> watching = new ArrayList<Callback<PlusOneCount>>();
        List<Callback<UserStatus>> asking = new ArrayList<Callback<UserStatus>>();
        synchronized (SignupFlow.this) {
          // Status callbacks are asked again only after a +1 or a removal succeeded.
          if (error == null) {
            asking.addAll(statusCallbacks);
          }
          for (Map.Entry<Callback<PlusOneCount>, List<Uri>> entry : countCallbacks.entrySet()) {
            // Only callbacks that follow this exact page hear of it; on failure they get the error
            // and no count.
            if (entry.getValue().contains(uri)) {
              watching.add(entry.getKey());
            }
          }
        }
        for (Callback<PlusOneCount> callback : watching) {
          deliver(callback, count, error);
        }
        // The sign-up screen's first +1 signs the account up.
        for (Callback<UserStatus> callback : asking) {
          fetchUserStatus(callback);
        }
      }
    });
  }

  private synchronized void register(Callback<?> callback) {
    otherCallbacks.add(callback);
  }

  /** Sets the account's token on the client, once; on the executor's thread. */
  private void authorize() throws IOException, PlusOneException {
    // With no account, requests go out without a token.
    if (accountName == null || connected) {
      return;
    }
    Account account = new Account(accountName, DefaultPlusOneClient.ACCOUNT_TYPE);
    String token;
    try {
      // blockingGetAuthToken waits on the account manager, so it must not run on the main thread;
      // false means no notification is raised when the user must approve.
      token = AccountManager.get(context).blockingGetAuthToken(account, AUTH_TOKEN_TYPE, false);
    } catch (Exception e) {
      throw new IOException("No token for " + accountName, e);
    }
    if (token == null) {
      // A null token means access hasn't been granted; the exception lets a caller ask the user
      // over an activity.
      throw new AuthorizationException(account, AUTH_TOKEN_TYPE);
    }
    client.setAccessToken(token);
    connected = true;
  }

  private static PlusOneCount toCount(Plusone plusone) {
    Double total = plusone.getMetadata().getGlobalCounts().getCount();
    // A missing count becomes zero and a fractional one is truncated: 12.0 gives 12.
    return new PlusOneCount(Boolean.TRUE.equals(plusone.getSetByViewer()), plusone.getAbtk(),
        total == null ? 0 : total.intValue());
  }

  /** Hands the answer to the callback on the main thread, if it is still registered then. */
  private <T> void deliver(final Callback<T> callback, final T result, final Exception error) {
    handler.post(new Runnable() {
      @Override
      public void run() {
        // The check runs on the main thread when the answer arrives, so a callback removed before
        // then never hears.
        synchronized (SignupFlow.this) {
          if (!countCallbacks.containsKey(callback) && !otherCallbacks.contains(callback)
              && !statusCallbacks.contains(callback)) {
            return;
          }
        }
        if (error != null) {
          callback.onError(error);
        } else {
          callback.onResult(result);
        }
      }
    });
  }
}
