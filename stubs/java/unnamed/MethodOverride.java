// Stand-in for part of the maker's HTTP and JSON client library (not used here; its classes were
// recovered into this package): the method override. Only the members the POS client calls.
package unnamed;

/**
 * Sends methods other than GET and POST as a POST that names the method in a header, for servers
 * that only take those two.
 */
public final class MethodOverride {
  /** Rewrites the request before it is sent. */
  public void b(HttpRequest request) {
    HttpMethod method = request.getMethod();
    if (method != HttpMethod.GET && method != HttpMethod.POST) {
      request.getHeaders().set("X-HTTP-Method-Override", method.name());
      request.setMethod(HttpMethod.POST);
    }
  }
}
