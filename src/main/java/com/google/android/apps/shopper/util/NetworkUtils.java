package com.google.android.apps.shopper.util;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.google.android.apps.shopper.ShopperApplication;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.ByteArrayBuffer;
import org.apache.http.util.EntityUtils;

import unnamed.MessageLite2;

/**
 * Network helper methods.
 */
public final class NetworkUtils {
  private NetworkUtils() {
  }

  private static DefaultHttpClient httpClient = null;

  private static HttpClient getHttpClient() {
    // Lazily created and not synchronized, so two threads arriving first could each build a
    // client.
    if (httpClient == null) {
      HttpParams httpParams = new BasicHttpParams();
      SchemeRegistry schemeRegistry = new SchemeRegistry();
      
      // Tune the connection parameters.
      HttpConnectionParams.setStaleCheckingEnabled(httpParams, false);
      HttpConnectionParams.setConnectionTimeout(httpParams,
          10000);
      HttpConnectionParams.setSoTimeout(httpParams,
          10000);
      HttpConnectionParams.setSocketBufferSize(httpParams,
          8192);
      
      // Setup redirect/timeout settings.
      HttpClientParams.setRedirecting(httpParams, false);
      // Waits at most 10 seconds for a pooled connection, besides the 10 second connect and read
      // timeouts.
      ConnManagerParams.setTimeout(httpParams, 10000L);
      ConnManagerParams.setMaxConnectionsPerRoute(httpParams,
          new MaxConnectionsPerRoute());
      
      // Set user agent.
      String userAgent = String.format("%s (Android %s %s); gzip",
          ShopperApplication.getVersionName(),
          Build.DEVICE, Build.ID);
      HttpProtocolParams.setUserAgent(httpParams, userAgent);
      
      // Register http/https schemes.
      schemeRegistry.register(new Scheme("http",
          PlainSocketFactory.getSocketFactory(), 80));
      schemeRegistry.register(new Scheme("https",
          SSLSocketFactory.getSocketFactory(), 443));
      
      // Create connection pool client.
      ClientConnectionManager connectionManager = new ThreadSafeClientConnManager(
          httpParams, schemeRegistry);
      httpClient = new DefaultHttpClient(connectionManager, httpParams);
    }
    return httpClient;
  }

  /**
   * Posts a protocol buffer to the server and returns the response.
   *
   * @param requestUrl          URL to post to
   * @param authorizationHeader authorization header, or null
   * @param rpcMethodHeader     RPC method header or null
   * @param pb                  protocol buffer to post
   * @return HTTP response
   */
  private static HttpResponse executePost(String requestUrl,
      String authorizationHeader, String rpcMethodHeader, MessageLite2 pb)
      throws ShopperIOException, URISyntaxException, IOException {
    // Create request object.
    URI requestURI = new URI(requestUrl);
    HttpPost request = new HttpPost(requestURI);
    request.addHeader("Content-Type", "application/octet-stream");
    request.addHeader("Accept-Encoding", "gzip");
    if (authorizationHeader != null) {
      request.addHeader("Authorization", authorizationHeader);
    }
    if (rpcMethodHeader != null) {
      request.addHeader("X-rpc-method", rpcMethodHeader);
    }
    request.setEntity(new ByteArrayEntity(pb.toByteArray()));
    HttpResponse response = null;
    ShopperApplication.doNothing();
    try {
      response = getHttpClient().execute(request);
    } catch (IllegalStateException e) {
      throw new ShopperIOException(e.toString(), false, false);
    }
    return response;
  }

  /**
   * Posts a data to the server.
   *
   * @param requestUrl          URL to post to
   * @param authorizationHeader authorization header, or null
   * @param rpcMethodHeader     RPC method header or null
   * @param pb                  protocol buffer to post
   * @return Response body as a byte array
   */
  public static byte[] postData(String requestUrl, String authorizationHeader,
      String rpcMethodHeader, MessageLite2 pb) throws ShopperIOException {
    HttpResponse response = null;
    // Fails fast with the offline flag set so callers can tell it apart from server errors.
    if (ConnectivityMonitor.isOffline()) {
      // If there is no data connection, there's no point in sending the
      // request, and we might as well bail out now.
      throw new ShopperIOException("No data connection", true, false);
    }
    try {
      response =
          executePost(requestUrl, authorizationHeader, rpcMethodHeader, pb);
      int code = response.getStatusLine().getStatusCode();
      // Any status other than 200 fails; only 401 sets the authorization flag.
      if (code != HttpStatus.SC_OK) {
        EntityUtils.consumeQuietly(response.getEntity());
        throw new ShopperIOException("Server returned status code " + code,
            false, (code == HttpStatus.SC_UNAUTHORIZED));
      }
      return readResponseBody(response);
    } catch (ShopperIOException e) {
      Log.e("NetworkUtils", "Exception sending HTTP post:", e);
      throw e;
    } catch (URISyntaxException e) {
      String error = e.toString();
      Log.e("NetworkUtils", error);
      throw new ShopperIOException(error, false, false);
    } catch (IOException e) {
      String error = e.toString();
      Log.e("NetworkUtils", error);
      throw new ShopperIOException(error, false, false);
    }
  }

  /**
   * Performs a get against the provided URL and returns the response.
   *
   * @param requestUrl          URL to get
   * @param authorizationHeader authorization header, or null
   * @return HTTP response
   */
  public static HttpResponse executeGet(String requestUrl,
      String authorizationHeader)
      throws ShopperIOException, URISyntaxException, IOException {
    // Validates the URL.
    new URI(requestUrl);
    HttpGet request = new HttpGet(requestUrl);
    if (authorizationHeader != null) {
      request.addHeader("Authorization", authorizationHeader);
    }
    HttpResponse response = null;
    ShopperApplication.doNothing();
    try {
      response = getHttpClient().execute(request);
    } catch (IllegalStateException e) {
      throw new ShopperIOException(e.toString(), false, false);
    }
    return response;
  }

  /**
   * Performs an unauthenticated get against the provided URL and returns the
   * response.
   *
   * @param requestUrl URL to get
   * @return HTTP response
   */
  public static HttpResponse executeGetUnauthenticated(String requestUrl)
      throws ShopperIOException, URISyntaxException, IOException {
    return executeGet(requestUrl, null);
  }

  /**
   * Prefixes the given path with the Shopper server base URL (the debug.shopper.server property
   * when set).
   *
   * @param context application context
   * @param url     path to append
   * @return full URL
   */
  public static String getShopperUrl(Context context, String url) {
    return DebugProperties.get("debug.shopper.server", "https://api-host.example") + url;
  }

  /**
   * Prefixes the given path with the clients server base URL (the debug.shopper.clients property
   * when set).
   *
   * @param url path to append
   * @return full URL
   */
  public static String getClientsUrl(String url) {
    return DebugProperties.get("debug.shopper.clients", "https://backend.example/cm") + url;
  }

  /**
   * Clears all cookies from the cookie store.  This is used when the user logs
   * in or out.
   */
  public static void clearCookies(Context context) {
    if (httpClient != null) {
      httpClient.getCookieStore().clear();
    }
    // The WebView cookies are cleared as well as the HTTP client's, so both stores stay
    // consistent.
    CookieSyncManager.createInstance(context.getApplicationContext());
    CookieManager manager = CookieManager.getInstance();
    manager.removeAllCookie();
  }

  /**
   * Reads and returns the response body from the provided response.
   *
   * @param response response from which the response body will be read.
   * @return response body as a byte array, or null if the response has no
   *         content
   */
  private static byte[] readResponseBody(HttpResponse response) throws IOException {
    // Bail out early when there's no content to be read.
    HttpEntity entity = response.getEntity();
    if (entity == null) {
      return null;
    }

    // Configure the content stream. Use GZIP if the content-encoding is set
    // accordingly.
    Header header = response.getFirstHeader("Content-Encoding");
    boolean gzip =
        (header != null) && (header.getValue().equalsIgnoreCase("gzip"));
    InputStream in = entity.getContent();
    // The header alone decides; a body declared gzip but not compressed falls back to reading it
    // raw.
    if (gzip) {
      try {
        in = new GZIPInputStream(in);
      } catch (IOException e1) {
        // The content-encoding is set to gzip but the stream is not
        // compressed.  Reset the stream and continue.
        in.reset();
      }
    }
    // An unknown length (-1) falls back to 4096 bytes; the buffer grows past its starting size as
    // needed.
    int contentSize = (int) entity.getContentLength();
    if (contentSize < 0) {
      contentSize = 4096;
    }

    // Read from the response stream, writing into a buffer.
    if (gzip) {
      // Guess that we'll need to decompress quite a lot of data
      contentSize <<= 1;
    }
    ByteArrayBuffer b = new ByteArrayBuffer(contentSize);
    try {
      byte[] tmp = new byte[4096];
      int l;
      while ((l = in.read(tmp)) != -1) {
        b.append(tmp, 0, l);
      }
    } finally {
      in.close();
    }

    return b.toByteArray();
  }
}
