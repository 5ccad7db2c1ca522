/*
 * Keeps listeners in a list guarded by the instance lock and posts each notice to the main looper.
 * Listeners therefore always run on the main thread, whatever thread calls notifyChanged.
 */
package com.google.android.apps.shopper.util;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChangeListener;

/**
 * Listeners told, on the main thread, when something they watch has changed.
 */
public final class ChangeNotifier {
  /**
   * Adding does not check for duplicates, so a listener added twice is told twice, and one
   * removeListener takes out only one copy.
   */
  private final List<ChangeListener> listeners = new ArrayList<ChangeListener>();
  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  public synchronized void addListener(ChangeListener listener) {
    listeners.add(listener);
  }

  public void register(ChangeListener listener) {
    addListener(listener);
  }

  public synchronized void removeListener(ChangeListener listener) {
    listeners.remove(listener);
  }

  /** Tells every listener now registered; may be called from any thread. */
  public void notifyChanged() {
    final List<ChangeListener> current;
    synchronized (this) {
      // The snapshot is taken under the lock so the posted loop never sees a concurrent add or
      // remove. A listener removed after this call still gets this notice.
      current = new ArrayList<ChangeListener>(listeners);
    }
    mainHandler.post(new Runnable() {
      @Override
      public void run() {
        for (ChangeListener listener : current) {
          listener.onChange();
        }
      }
    });
  }
}
