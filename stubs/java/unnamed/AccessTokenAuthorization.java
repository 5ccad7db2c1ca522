// Stand-in for part of the maker's HTTP and JSON client library (not used here; its classes were
// recovered into this package): the OAuth 2 access token of a request. Only the members the POS
// client calls.
package unnamed;

/**
 * Authorizes a request with an OAuth 2 bearer token, sent as the access_token query parameter.
 */
public final class AccessTokenAuthorization {
  private final String accessToken;

  public AccessTokenAuthorization(String accessToken) {
    this.accessToken = accessToken;
  }

  public void apply(HttpRequest request) {
    request.getUrl().put("access_token", accessToken);
  }
}
