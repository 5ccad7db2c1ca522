/*
 * Builds a ClientRequest from input by delegating to its stream constructor.
 */
package unnamed;

final class ClientRequestParser extends lU {
   
   @Override
   public final Object a(lX input, ma extensionRegistry) {
      return new ClientRequest(input, extensionRegistry);
   }
}
