/*
 * The stand-in server's offers, wallet and spots paths: each reply is computed from the request,
 * the data file and what each account saved.
 */
package stubserver;

final class OffersApi {
  private OffersApi() {}

  static void register(StubServer server) {
  }
}
