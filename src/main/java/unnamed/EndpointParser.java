/*
 * Parser behind Endpoint.PARSER. a(...) just runs Endpoint's stream constructor.
 */
package unnamed;

final class EndpointParser extends lU {
   @Override
   public final Object a(lX input, ma extensionRegistry) {
      return new Endpoint(input, extensionRegistry);
   }
}
