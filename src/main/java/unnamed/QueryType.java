/*
 * Names the kind of query a search request carries, each constant tied to a fixed wire number from
 * 0 to 10. The request builder defaults its type field to TEXT.
 */
package unnamed;

public enum QueryType {
   TEXT(0),
   VOICE(1),
   BARCODE(2),
   IMAGE(3),
   OFFER_ID(4),
   CATALOG_ID(5),
   FAST_IMAGE(6),
   ONLINE_OFFER_CATALOG_ID(7),
   LOCAL_STORE_CATALOG_ID(8),
   LOCAL_STORE_OFFER_ID(9),
   MUSIC(10);

   private final int number;

   public final int getNumber() {
      return this.number;
   }

   /**
    * Looks the value up by number. Anything outside 0–10, including negatives, returns null
    * instead of throwing.
    */
   public static QueryType forNumber(int value) {
      switch(value) {
      case 0:
         return TEXT;
      case 1:
         return VOICE;
      case 2:
         return BARCODE;
      case 3:
         return IMAGE;
      case 4:
         return OFFER_ID;
      case 5:
         return CATALOG_ID;
      case 6:
         return FAST_IMAGE;
      case 7:
         return ONLINE_OFFER_CATALOG_ID;
      case 8:
         return LOCAL_STORE_CATALOG_ID;
      case 9:
         return LOCAL_STORE_OFFER_ID;
      case 10:
         return MUSIC;
      default:
         return null;
      }
   }

   static {
      new QueryTypeInitializer();
   }

   private QueryType(int value) {
      this.number = value;
   }
}
