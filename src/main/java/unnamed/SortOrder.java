/*
 * Names the orderings a search can request, numbered 0–6. The request builder fills three sort
 * slots from these, defaulting to RELEVANCE, DISTANCE and RELEVANCE.
 */
package unnamed;

public enum SortOrder {
   PRICE_ASCENDING(0),
   PRICE_DESCENDING(1),
   RELEVANCE(2),
   SELLER_RATING(3),
   CONDITION_ASCENDING(4),
   CONDITION_DESCENDING(5),
   DISTANCE(6);

   private final int number;

   public final int getNumber() {
      return this.number;
   }

   /**
    * Maps 0–6 to constants and returns null for any other number instead of throwing.
    */
   public static SortOrder forNumber(int value) {
      switch(value) {
      case 0:
         return PRICE_ASCENDING;
      case 1:
         return PRICE_DESCENDING;
      case 2:
         return RELEVANCE;
      case 3:
         return SELLER_RATING;
      case 4:
         return CONDITION_ASCENDING;
      case 5:
         return CONDITION_DESCENDING;
      case 6:
         return DISTANCE;
      default:
         return null;
      }
   }

   static {
      new SortOrderInitializer();
   }

   private SortOrder(int value) {
      this.number = value;
   }
}
