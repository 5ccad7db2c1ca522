/*
 * Builds an RpcResponse from input through its stream constructor.
 */
package unnamed;

final class RpcResponseParser extends lU {
   
   @Override
   public final Object a(lX _from_, ma e) {
      return new RpcResponse(_from_, e);
   }
}
