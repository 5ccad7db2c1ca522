// Stand-in for part of the maker's HTTP and JSON client library (not used here; its classes were
// recovered into this package): a response. Only the members the POS client calls.
package unnamed;

import java.io.InputStream;

/**
 * The body of a successful response.
 */
public final class HttpResponse {
  private final InputStream content;

  HttpResponse(InputStream content) {
    this.content = content;
  }

  public InputStream getContent() {
    return content;
  }
}
