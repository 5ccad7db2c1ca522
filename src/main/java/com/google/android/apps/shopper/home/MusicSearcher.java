/*
 * Coordinates one music search: setListener starts a LookupThread, which starts an AudioSendThread
 * and, through LookupRequestStream, a ResultsThread. All of these threads share this object's
 * flags. stopped ends recording and silences later work, and done marks that an answer was
 * handled. Both directions use one framing, a 4-byte big-endian length followed by the serialized
 * ConfigMessage, which frame builds and readResponse parses.
 */
package com.google.android.apps.shopper.home;

import android.content.Context;

import com.google.android.apps.shopper.R;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.Random;

import unnamed.ConfigMessage;
import unnamed.OperationState;
import unnamed.Response;
import unnamed.TimingEvent;
import unnamed.logging.event.MusicSearchEvents;

/**
 * Handles remote music search requests, and runs the top-level threads.
 */
public final class MusicSearcher {
  /**
   * Callbacks for updating the UI with music search results.
   */
  SearchResultHandler searchListener;

  /**
   * Random number for identifying a music search request.
   */
  String sessionId;

  /**
   * Whether or not the request has completed successfully.
   */
  boolean done;

  /**
   * Whether or not we've been stopped and should stop processing.
   */
  boolean stopped;

  Thread audioThread;

  Thread resultsThread;

  private Thread lookupThread;

  private final long startTime;

  final Context context;

  public MusicSearcher(Context context) {
    Random random = new SecureRandom();
    // A random long written as a decimal string, possibly negative; both the lookup and the
    // results requests carry it in their URL and body.
    sessionId = Long.toString(random.nextLong());
    done = false;
    stopped = false;
    this.context = context;
    startTime = System.currentTimeMillis();
  }

  public final void setListener(SearchResultHandler listener) {
    searchListener = listener;
    // The lookup thread is started only on the first call, and later calls only replace the
    // listener. The listener is set first because the thread uses it at once.
    if (lookupThread == null) {
      lookupThread = new LookupThread(this);
      lookupThread.start();
    }
  }

  public final void stop() {
    // Only sets the flag; threads notice it at their next check, and recording ends after its
    // current read.
    stopped = true;
  }

  static byte[] frame(ConfigMessage cfg) {
    byte[] bytes = cfg.toByteArray();
    int sz = bytes.length;
    byte[] payload = new byte[4 + sz];
    // Big-endian length prefix; a 300-byte message gets 0, 0, 1 and 44 before its bytes.
    payload[0] = (byte) (sz >> 24);
    payload[1] = (byte) (sz >> 16);
    payload[2] = (byte) (sz >> 8);
    payload[3] = (byte) sz;
    System.arraycopy(bytes, 0, payload, 4, sz);
    return payload;
  }

  synchronized void reportError(TimingEvent errorEvent) {
    // Only the first error is shown and recorded, because it sets stopped; later errors and calls
    // after a stop do nothing. The time elapsed since construction is recorded in milliseconds.
    if (!stopped) {
      stopped = true;
      long endTime = System.currentTimeMillis();
      searchListener.setBusy(false, false);
      String errorString = context.getString(R.string.music_search_error);
      searchListener.showStatus(errorString);
      errorEvent.record((int) (endTime - startTime));
    }
  }

  final synchronized void handleResponse(InputStream entity, boolean reportErrors) {
    // Both the lookup and the results threads may call this; being synchronized, the first usable
    // answer sets done and later calls are ignored.
    if (!done && !stopped) {
      ConfigMessage response = readResponse(entity);
      if (response != null) {
        long endTime = System.currentTimeMillis();
        Response results = response.getExtras();
        if (results.getState() != OperationState.FAILURE) {
          // A hit needs at least one track whose detail is present; it sets both done and stopped,
          // which also ends recording.
          if (results.getTracksCount() > 0 && results.getTracks(0).getDetail() != null) {
            // We received a result - go to the results screen
            done = true;
            stopped = true;
            searchListener.showResults(results);
            MusicSearchEvents.resultsFound.record((int) (endTime - startTime));
          } else {
            // No results found.
            done = true;
            // Only done is set here, which keeps later responses from being handled.
            searchListener.setBusy(false, false);
            String message = context.getString(R.string.music_search_no_results_found);
            searchListener.showStatus(message);
            MusicSearchEvents.noResults.record((int) (endTime - startTime));
          }
        } else {
          // With reportErrors false, as from the results thread, a failure is ignored and the
          // lookup's own answer may still arrive.
          if (reportErrors) {
            reportError(MusicSearchEvents.searchFailed);
          }
        }
      } else {
        if (reportErrors) {
          reportError(MusicSearchEvents.responseFailed);
        }
      }
    }
  }

  private static ConfigMessage readResponse(InputStream inStream) {
    DataInputStream dis = new DataInputStream(inStream);
    try {
      int length = dis.readInt();
      // A negative length can't be a message size, so it is treated as no response.
      if (length < 0) {
        return null;
      }
      // Initial capacity is capped at 8192 so a large declared length doesn't allocate up front;
      // the bytes arrive in reads of at most 8192, e.g. 20000 as 8192, 8192 and 3616.
      ByteArrayOutputStream payload = new ByteArrayOutputStream(Math.min(length, 8192));
      byte[] chunk = new byte[8192];
      int remaining = length;
      while (remaining > 0) {
        int n = dis.read(chunk, 0, Math.min(chunk.length, remaining));
        if (n < 0) {
          // End of file, but we still need more bytes. Something went wrong.
          return null;
        }
        payload.write(chunk, 0, n);
        remaining -= n;
      }
      return ConfigMessage.parseFrom(payload.toByteArray());
    } catch (IOException e) {
      // Forget it!
    }
    // A read failure or a short stream gives null, which handleResponse treats as a failed
    // response.
    return null;
  }
}
