// Stand-in for part of the maker's HTTP and JSON client library (not used here; its classes were
// recovered into this package): one request. Only the members the POS client calls.
package unnamed;

import java.io.IOException;

/**
 * One HTTP request: method, url, headers and content.
 */
public final class HttpRequest {
  private final HttpTransport transport;
  private HttpMethod method;
  private final GenericUrl url;
  private final HttpHeaders headers = new HttpHeaders();
  private JsonHttpContent content;

  HttpRequest(HttpTransport transport, HttpMethod method, GenericUrl url) {
    this.transport = transport;
    this.method = method;
    this.url = url;
  }

  public HttpMethod getMethod() {
    return method;
  }

  public void setMethod(HttpMethod method) {
    this.method = method;
  }

  public GenericUrl getUrl() {
    return url;
  }

  public HttpHeaders getHeaders() {
    return headers;
  }

  public JsonHttpContent getContent() {
    return content;
  }

  public void setContent(JsonHttpContent content) {
    this.content = content;
  }

  /** Sends the request; a status other than 2xx is an {@link IOException}. */
  public HttpResponse execute() throws IOException {
    return transport.execute(this);
  }
}
