// Stand-in for part of the maker's HTTP and JSON client library (not used here; its classes were
// recovered into this package): the transport. Requests go out through the platform's
// HttpURLConnection. Only the members the POS client calls.
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Sends HTTP requests over {@link HttpURLConnection}.
 */
public class HttpTransport {
  /** A factory whose requests go through this transport, each set up by the initializer if any. */
  public HttpRequestFactory createRequestFactory(HttpRequestInitializer initializer) {
    return new HttpRequestFactory(this, initializer);
  }

  /** Sends the request; a status other than 2xx is an {@link IOException}. */
  HttpResponse execute(HttpRequest request) throws IOException {
    HttpURLConnection connection =
        (HttpURLConnection) new URL(request.getUrl().build()).openConnection();
    connection.setRequestMethod(request.getMethod().name());
    for (Map.Entry<String, Object> header : request.getHeaders().entrySet()) {
      connection.setRequestProperty(header.getKey(), String.valueOf(header.getValue()));
    }
    JsonHttpContent content = request.getContent();
    if (content != null) {
      connection.setDoOutput(true);
      connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
      try (OutputStream out = connection.getOutputStream()) {
        content.writeTo(out);
      }
    }
    int status = connection.getResponseCode();
    // The library's request throws HttpResponseException, with status code, headers and body; this
    // plain IOException carries only status and reason text.
    if (status / 100 != 2) {
      connection.disconnect();
      throw new IOException("HTTP " + status + " " + connection.getResponseMessage());
    }
    return new HttpResponse(connection.getInputStream());
  }
}
