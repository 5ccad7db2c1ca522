/*
 * Keeps one process-wide registry, bound to the application context, that checks whether the push
 * messaging package is installed and passes account changes on to its listeners. createServices
 * must run first: it records the starting availability and registers a receiver for package
 * broadcasts. After that, installs, changes and removals of that package call refresh, which
 * notifies listeners only when availability actually flips. The listener list and the last seen
 * availability are guarded by this object's lock, and listeners are always called on a copy of the
 * list.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.android.apps.shopper.auth.AccountChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps track of the outside services the app uses (the push messaging service of the Google
 * services framework) and tells its listeners when their state or the account changes.
 */
public final class ServiceRegistry implements AccountChangeListener {
  /** Package that hosts the push messaging service. */
  private static final String SERVICES_PACKAGE = "com.google.android.gsf";

  /**
   * Created lazily by getInstance while holding the class lock.
   */
  private static ServiceRegistry instance;

  private final Context context;
  private final List<SettingsChangeListener> listeners = new ArrayList<SettingsChangeListener>();
  /** Availability last seen, to tell changes apart. */
  private boolean available;
  private boolean created;

  private ServiceRegistry(Context context) {
    this.context = context;
  }

  public static synchronized ServiceRegistry getInstance(Context context) {
    if (instance == null) {
      // The application context is kept rather than the caller's, so the long-lived singleton
      // holds no activity alive.
      instance = new ServiceRegistry(context.getApplicationContext());
    }
    return instance;
  }

  /**
   * Looks up the services and watches for them being installed, changed or removed.
   */
  public synchronized void createServices() {
    // Later calls return at once, so only one receiver is ever registered.
    if (created) {
      return;
    }
    created = true;
    // Recorded before the receiver is registered, so the first refresh has a real value to compare
    // against.
    available = checkAvailable();
    IntentFilter filter = new IntentFilter();
    filter.addAction(Intent.ACTION_PACKAGE_ADDED);
    filter.addAction(Intent.ACTION_PACKAGE_CHANGED);
    filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
    // Package broadcasts name the package in a package: uri, so without this scheme the filter
    // would match nothing.
    filter.addDataScheme("package");
    context.registerReceiver(new PackageReceiver(), filter);
  }

  /**
   * Returns whether push messaging can be used on this device.
   */
  public boolean isAvailable() {
    // Checks afresh on every call instead of reading the stored flag, so the answer is current
    // even before createServices has run.
    return checkAvailable();
  }

  public synchronized void addListener(SettingsChangeListener listener) {
    // Adding a listener that is already present does nothing, so each listener is notified once
    // per change.
    if (!listeners.contains(listener)) {
      listeners.add(listener);
    }
  }

  @Override
  public void onAccountChanged() {
    // Iterates a copy, so a listener may add listeners while being notified without disturbing the
    // loop.
    for (SettingsChangeListener listener : copyListeners()) {
      listener.onAccountChanged();
    }
  }

  /**
   * Re-reads the state of the services and notifies the listeners if it changed.
   */
  void refresh() {
    boolean changed;
    synchronized (this) {
      // Only the check, the comparison and the store run under the lock. Listeners are called
      // after the lock is released, so they can call back into the registry.
      boolean now = checkAvailable();
      changed = now != available;
      available = now;
    }
    if (changed) {
      for (SettingsChangeListener listener : copyListeners()) {
        listener.onSettingsChanged();
      }
    }
  }

  private synchronized List<SettingsChangeListener> copyListeners() {
    return new ArrayList<SettingsChangeListener>(listeners);
  }

  private boolean checkAvailable() {
    // Devices at API level 7 or below always count as unavailable, without a package lookup.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ECLAIR_MR1) {
      return false;
    }
    try {
      context.getPackageManager().getPackageInfo(SERVICES_PACKAGE, 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  /** Follows installs and removals of the services package. */
  private final class PackageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      // Every package event arrives here; only one naming the services package triggers a refresh.
      if (intent.getData() != null
          && SERVICES_PACKAGE.equals(intent.getData().getSchemeSpecificPart())) {
        refresh();
      }
    }
  }
}
