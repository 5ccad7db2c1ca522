// Stand-in for part of the maker's HTTP and JSON client library (not used here; its classes were
// recovered into this package): the request factory. Only the members the POS client calls.
package unnamed;

/**
 * Builds requests for one transport.
 */
public class HttpRequestFactory {
  private final HttpTransport transport;
  private final HttpRequestInitializer initializer;

  HttpRequestFactory(HttpTransport transport, HttpRequestInitializer initializer) {
    this.transport = transport;
    this.initializer = initializer;
  }

  /** A request of the method to the url with the content (which may be null, to be set later). */
  public HttpRequest buildRequest(HttpMethod method, GenericUrl url, JsonHttpContent content) {
    HttpRequest request = new HttpRequest(transport, method, url);
    request.setContent(content);
    // The library initializes before setting method, url and content; this stub initializes last.
    if (initializer != null) {
      initializer.initialize(request);
    }
    return request;
  }
}
