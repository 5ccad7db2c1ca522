// Stand-in for part of the maker's HTTP and JSON client library (not used here; its classes were
// recovered into this package): what sets up each new request. Only the members the POS client calls.
package unnamed;

/**
 * Sets up each request a factory builds.
 */
public interface HttpRequestInitializer {
  void initialize(HttpRequest request);
}
