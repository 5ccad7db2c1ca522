/*
 * Read end of the pipe that LookupThread and AudioSendThread write framed messages into; the HTTP
 * client reads it as the lookup POST body. The first read of either kind starts a ResultsThread,
 * so the results request is sent only once the lookup body has begun streaming.
 */
package com.google.android.apps.shopper.home;

import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;

/**
 * Pipe that supplies the streamed body of the audio lookup request, and starts
 * the results request on its first read.
 */
final class LookupRequestStream extends PipedInputStream {

  private MusicSearcher session;

  /**
   * True until the first read; startLookup clears it so later reads don't start another results
   * thread.
   */
  private boolean started = true;

  LookupRequestStream(MusicSearcher session, PipedOutputStream musicSearch) throws IOException {
    super(musicSearch);
    this.session = session;
    // Replaces the pipe's buffer with 100000 bytes. LookupThread writes the header and details
    // before the HTTP client reads anything, and a full pipe blocks its writer.
    this.buffer = new byte[100000];
  }

  @Override
  public final int read() throws IOException {
    if (started) {
      startLookup();
    }
    return super.read();
  }

  @Override
  public final int read(byte[] buffer, int offset, int len) throws IOException {
    if (started) {
      startLookup();
    }
    return super.read(buffer, offset, len);
  }

  /**
   * Issues the results request when we start reading from the stream.
   */
  private void startLookup() {
    started = false;
    // Send a results request in parallel to the lookup request
    session.resultsThread = new ResultsThread(session);
    session.resultsThread.start();
  }
}
