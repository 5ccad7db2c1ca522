package com.google.android.apps.shopper;

import android.os.Build;

import java.util.Collection;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.MapFactory;

/**
 * Centralized constants and data for tracking which Google domains are supported by the
 * application.
 */
public final class GoogleDomains {
  private GoogleDomains() {}

  /**
   * This is computed once when the class loads, so later locale changes do not update it.
   */
  public static final boolean notJapan = !Locale.getDefault().equals(Locale.JAPAN);

  public static final Locale defaultLocale = Locale.US;

  /**
   * Locale-to-host map that fixes both the supported locales and the accepted Google hosts.
   */
  private static final Map domains = MapFactory.of(Locale.US, "www.google.com",
      Locale.UK, "www.google.co.uk", Locale.JAPAN, "www.google.co.jp");

  public static int getSdkVersion() {
    return Build.VERSION.SDK_INT;
  }

  /**
   * Return all supported locales.
   */
  public static Set getSupportedLocales() {
    return domains.keySet();
  }

  /**
   * Get a URL for the given locale.
   */
  public static String getGoogleUrl(Locale locale) {
    return "http://" + domains.get(locale);
  }

  /**
   * Determine whether the host corresponds to a supported Google domain.
   *
   * @param host alleged host name
   * @return whether it's one of the Google domains
   */
  public static boolean isGoogleDomain(String host) {
    for (String googleHost : (Collection<String>) domains.values()) {
      if (googleHost.equalsIgnoreCase(host)) {
        return true;
      }
    }

    return false;
  }
}
