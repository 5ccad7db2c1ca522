/*
 * Four constants numbered 1 to 4; forNumber maps a number back to its constant and returns null
 * for anything else, including 0. Loading the enum constructs a ResultCodeInitializer.
 */
package unnamed;

public enum ResultCode3
{
   SUCCESS(1),
   UNAUTHORIZED(2),
   NETWORK_ERROR(3),
   REQUIRES_OPT_IN(4);

   static
   {
      new ResultCodeInitializer();
   }

   private final int value;

   public final int getNumber()
   {
      return value;
   }

   public static ResultCode3 forNumber(int value)
   {
      switch (value)
      {
         case 1:
            return SUCCESS;
         case 2:
            return UNAUTHORIZED;
         case 3:
            return NETWORK_ERROR;
         case 4:
            return REQUIRES_OPT_IN;
         default:
            return null;
      }
   }

   ResultCode3(int value)
   {
      this.value = value;
   }
}
