/*
 * Enum of stream types whose names go into the stream request URL and the cache key, as in "home"
 * and "stream:home".
 */
package com.google.android.apps.shopper.stream;

/**
 * The streams the server sends: the home stream and the sales stream.
 */
public enum StreamType {
  HOME("home"),
  SALES("sales");

  /** The stream's name in a stream request. */
  final String name;

  StreamType(String name) {
    this.name = name;
  }
}
