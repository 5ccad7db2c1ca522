/*
 * Visibility states with their wire numbers, VISIBLE as 1 and HIDDEN as 2; forNumber maps a number
 * back and returns null for any other value.
 */
package unnamed;

public enum Visibility
{
   VISIBLE(1),
   HIDDEN(2);

   private final int value;

   static {
      new VisibilityInitializer();
   }

   public final int getNumber() {
      return this.value;
   }

   public static Visibility forNumber(int value) {
      Visibility result = null;
      switch(value) {
      case 1:
         result = VISIBLE;
         break;
      case 2:
         result = HIDDEN;
      }

      return result;
   }

   Visibility(int value) {
      this.value = value;
   }
}
