/*
 * Holds three constants numbered 0, 1 and 2; forNumber maps a number back to its constant and
 * returns null for any other, and loading the enum constructs a ConditionInitializer.
 */
package unnamed;

public enum Condition
{
   NEW(0),
   USED(1),
   REFURBISHED(2);

   static
   {
      new ConditionInitializer();
   }

   private final int value;

   public final int getNumber()
   {
      return value;
   }

   public static Condition forNumber(int value)
   {
      switch (value)
      {
         case 0:
            return NEW;
         case 1:
            return USED;
         case 2:
            return REFURBISHED;
         default:
            return null;
      }
   }

   Condition(int value)
   {
      this.value = value;
   }
}
