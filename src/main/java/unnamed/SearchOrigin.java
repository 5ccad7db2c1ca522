/*
 * Names where a search was started from, numbered 0–8. The request builder defaults its scope to
 * SEARCH and requires scope to be set before build succeeds.
 */
package unnamed;

public enum SearchOrigin {
   SEARCH(0),
   SEARCH_RESULTS(1),
   HISTORY(2),
   SHOPPING_LIST(3),
   PRODUCT_DETAILS(4),
   HYPERLINK(5),
   INTENT(6),
   FEATURED_LIST(7),
   SEARCH_QSB(8);

   private final int number;

   public final int getNumber() {
      return this.number;
   }

   /**
    * Maps 0–8 to constants and returns null for anything else, so an unrecognised origin cannot be
    * passed to setOrigin.
    */
   public static SearchOrigin forNumber(int value) {
      switch(value) {
      case 0:
         return SEARCH;
      case 1:
         return SEARCH_RESULTS;
      case 2:
         return HISTORY;
      case 3:
         return SHOPPING_LIST;
      case 4:
         return PRODUCT_DETAILS;
      case 5:
         return HYPERLINK;
      case 6:
         return INTENT;
      case 7:
         return FEATURED_LIST;
      case 8:
         return SEARCH_QSB;
      default:
         return null;
      }
   }

   static {
      new SearchOriginInitializer();
   }

   private SearchOrigin(int value) {
      this.number = value;
   }
}
