// Stand-in for the Topiary library (com.google.commerce.wireless.topiary, Google's signed-in web
// views), which is not available as a library: ContentConfig, how the pages of one service load.
package com.google.commerce.wireless.topiary;

import java.util.Map;

/**
 * Settings for loading the pages of one service (name and base URL) into a web view.
 */
public class ContentConfig {
  final String name;
  final String baseUrl;
  final boolean javaScriptEnabled;
  final boolean domStorageEnabled;
  final LoadPolicy loadPolicy;
  /** Headers sent with each load, or null for none. */
  final Map<String, String> extraHeaders;

  public ContentConfig(String name, String baseUrl, boolean javaScriptEnabled,
      boolean domStorageEnabled, LoadPolicy loadPolicy, Map<String, String> extraHeaders) {
    this.name = name;
    this.baseUrl = baseUrl;
    this.javaScriptEnabled = javaScriptEnabled;
    this.domStorageEnabled = domStorageEnabled;
    this.loadPolicy = loadPolicy;
    this.extraHeaders = extraHeaders;
  }
}
