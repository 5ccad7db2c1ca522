/*
 * Holds an immutable string and long, read back through a() and b().
 */
package com.google.android.apps.analytics;

final class v {
  private final String a;
  private final long b;
 
  v(String data, long timestamp) {
    this.a = data;
    this.b = timestamp;
  }

  final String a() {
    return a;
  }
  
  final long b()
  {
    return b;
  }
}
