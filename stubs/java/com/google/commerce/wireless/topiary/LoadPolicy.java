// Stand-in for the Topiary library (com.google.commerce.wireless.topiary, Google's signed-in web
// views), which is not available as a library: LoadPolicy, when a content config loads its page.
package com.google.commerce.wireless.topiary;

/**
 * When a page is loaded. The stand-in always loads.
 */
public enum LoadPolicy {
  Always
}
