package com.google.android.apps.analytics;

/**
 * Forwards connection outcomes from the HTTP layer into the tracker's fields.
 */
class u {
  final p a;
  
  u(p tracker) {
    this.a = tracker;
  }

  /**
   * Takes the next queued item, if any, and passes its field to the tracker's handler.
   */
  public void a() {
    if (a.g != null) {
      j queuedEvent = this.a.g.a();
      if (queuedEvent != null) {
        a.h.a(queuedEvent.b);
      }
    }
  }
  
  public void a(int statusCode) {
    a.d = statusCode;
  }

  // The argument is not used; the tracker's value is always set to 1.
  public void a(boolean keepAlive) {
    a.e = 1;
  }
}
