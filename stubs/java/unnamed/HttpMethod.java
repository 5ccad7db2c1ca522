// Stand-in for part of the maker's HTTP and JSON client library (not used here; its classes were
// recovered into this package): the HTTP methods.
package unnamed;

/**
 * The HTTP methods.
 */
public enum HttpMethod {
  GET, POST, PUT, DELETE
}
