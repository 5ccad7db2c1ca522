/*
 * Lists response status codes with fixed numbers 0 to 4. forNumber maps a number back to its
 * constant and returns null for any other number, which lets RpcResponse skip unrecognized values.
 */
package unnamed;

public enum StatusCode2 {
   SUCCESS(0), UNKNOWN_ERROR(1), INVALID_REQUEST(2), COUPONS_RPC_ERROR(3), UNAUTHORIZED_USER(4);
   private final int number;

   public final int getNumber() {
      return this.number;
   }

   static {
      new StatusCodeInitializer();
   }

   public static StatusCode2 forNumber(int value) {
      switch(value) {
      case 0:
         return SUCCESS;
      case 1:
         return UNKNOWN_ERROR;
      case 2:
         return INVALID_REQUEST;
      case 3:
         return COUPONS_RPC_ERROR;
      case 4:
         return UNAUTHORIZED_USER;
      default:
         return null;
      }
   }

   private StatusCode2(int value) {
      this.number = value;
   }
}
