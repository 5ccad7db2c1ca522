/*
 * Keeps one reusable HTTP connection to a fixed host and pipelines requests over it.
 * a(HttpRequest) opens the socket if needed and writes only the request header. a() then flushes
 * and reads one response per outstanding request. Results go to the u callback in field a: the
 * status code on a failure, and a notification for each successful response. Flag d records
 * whether the connection may stay alive. It turns false once the server answers below HTTP/1.1 or
 * sends Connection: close, and the connection is then closed after the current response. b()
 * closes the connection from outside.
 */
package com.google.android.apps.analytics;

import android.util.Log;

import java.io.IOException;
import java.net.Socket;

import org.apache.http.Header;
import org.apache.http.HttpConnectionMetrics;
import org.apache.http.HttpException;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.SocketFactory;
import org.apache.http.impl.DefaultHttpClientConnection;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;

final class t {
  /**
   * Receives the outcomes of a(). It is used without a null check, so it must be assigned before
   * a() is called.
   */
  u a;
  private int c;
  private DefaultHttpClientConnection b = new DefaultHttpClientConnection();
  /**
   * Keep-alive flag. It starts true and is only ever set to false in this class, so once it is
   * cleared every later a() call closes the connection after its first response.
   */
  private boolean d = true;
  private HttpHost e;
  private SocketFactory f;

  /**
   * A connection to the given host that allows multiple requests to
   * be sent/received.
   *
   * @param host the host to connect to
   */
  public t(HttpHost host) {
    // Uses plain sockets without TLS.
    this(host, new PlainSocketFactory());
  }

  private t(HttpHost host, SocketFactory socketFactory) {
    this.e = host;
    this.f = socketFactory;
  }

  /**
   * Closes quietly and ignores any IOException, so callers can close on error paths without
   * another exception.
   */
  private void c() {
    if ((b != null) && b.isOpen()) {
      try {
        b.close();
      } catch (IOException e) {
      }
    }
  }

  public final void a() throws HttpException, IOException {
    b.flush();
    HttpConnectionMetrics metrics = b.getMetrics();
    // Reads one response per request already sent. For example, with three pipelined requests the
    // counts start at 3 and 0, so at most three headers are read.
    while (metrics.getResponseCount() < metrics.getRequestCount()) {
      HttpResponse response = b.receiveResponseHeader();
      if (!response.getStatusLine().getProtocolVersion().greaterEquals(HttpVersion.HTTP_1_1)) {
        // The server only talks HTTP 1.0, so don't try sending another request on
        // this connection.
        a.a(false);
        d = false;
      }
      // This runs before the status check, so even a non-200 response can clear the keep-alive
      // flag.
      Header[] connectionHeaders = response.getHeaders("Connection");
      if (connectionHeaders != null) {
        for (Header connectionHeader : connectionHeaders)
          if ("close".equalsIgnoreCase(connectionHeader.getValue())) {
            // The server doesn't want to deal with keep-alives, so don't try
            // sending another request on this connection.
            a.a(false);
            d = false;
        }
      }
      c = response.getStatusLine().getStatusCode();
      // A non-200 status ends reading. The status is recorded through a.a(c), and the connection
      // is closed, so any later pipelined responses are dropped with it.
      if (c != 200) {
        a.a(c);
        c();
        break;
      }
      b.receiveResponseEntity(response);
      // The entity must be fully consumed before the next response header can be read from the
      // same connection.
      response.getEntity().consumeContent();
      a.a();
      if (g.a().e()) {
        Log.v("GoogleAnalyticsTracker", "HTTP Response Code: " + response.getStatusLine().getStatusCode());
      }
      if (!d) {
        c();
        break;
      }
    }
  }
  
  public final void a(HttpRequest request) throws HttpException, IOException {
    if ((b == null) || (!b.isOpen())) {
      HttpParams connectionParams = new BasicHttpParams();
      
      Socket socket = f.createSocket();
      
      // A null local address and port 0 leave the choice of local binding to the system.
      socket = f.connectSocket(socket, e.getHostName(),
          e.getPort(), null, 0, connectionParams);
      b.bind(socket, connectionParams);
      
    }
    // Only the header is written, and nothing is flushed here. Requests accumulate until a()
    // flushes them.
    b.sendRequestHeader(request);
  }

  public final void b() {
    c();
  }
}
