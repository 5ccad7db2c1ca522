/*
 * Names the kind of reply a search response carries, numbered 0–4. SearchResponse treats ERROR as
 * its unset default.
 */
package unnamed;

public enum ResponseType {
   ERROR(0),
   PRODUCT_DETAILS(1),
   SEARCH_RESULTS(2),
   NO_RESULTS(3),
   IMAGE_METADATA(4);

   private final int number;

   public final int getNumber() {
      return this.number;
   }

   /**
    * Returns null for unknown numbers. The response parser then leaves the field unset.
    */
   public static ResponseType forNumber(int value) {
      switch(value) {
      case 0:
         return ERROR;
      case 1:
         return PRODUCT_DETAILS;
      case 2:
         return SEARCH_RESULTS;
      case 3:
         return NO_RESULTS;
      case 4:
         return IMAGE_METADATA;
      default:
         return null;
      }
   }

   static {
      new ResponseTypeInitializer();
   }

   private ResponseType(int value) {
      this.number = value;
   }
}
