// Stand-in for part of the maker's HTTP and JSON client library (not used here; its classes were
// recovered into this package): the request headers. Only the members the POS client calls.
package unnamed;

import java.util.LinkedHashMap;

/**
 * The headers of a request, by name.
 */
public final class HttpHeaders extends LinkedHashMap<String, Object> {
  public HttpHeaders setUserAgent(String userAgent) {
    put("User-Agent", userAgent);
    return this;
  }

  public HttpHeaders set(String name, Object value) {
    put(name, value);
    return this;
  }
}
