// Stand-in for the Google services settings reader (Gservices of the Google services framework),
// which is not available as a library: SettingsProvider.getString, a lookup of one server-pushed
// setting in the framework's settings provider. Without that provider every lookup gives null.
// It sits in the package its callers import.
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

/**
 * Reads settings that the Google services framework keeps for apps.
 */
public final class SettingsProvider {
  private static final Uri CONTENT_URI = Uri.parse("content://com.google.android.gsf.gservices");

  private SettingsProvider() {
  }

  /**
   * Returns the value of the setting, or null if it is not set or the provider is absent.
   */
  public static String getString(ContentResolver resolver, String key) {
    Cursor cursor = resolver.query(CONTENT_URI, null, null, new String[] {key}, null);
    if (cursor == null) {
      return null;
    }
    try {
      return cursor.moveToFirst() ? cursor.getString(1) : null;
    } finally {
      cursor.close();
    }
  }
}
