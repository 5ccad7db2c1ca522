/*
 * Maps the numeric error codes carried in search replies to named constants, in three groups:
 * general outcomes (0–2), image recognition (20–22) and product search (40–43). SearchResponse
 * parses field 2 through forNumber and writes it back with getNumber.
 */
package unnamed;

public enum ErrorCode2 {
   SUCCESS(0),
   UNKNOWN_ERROR(1),
   INVALID_REQUEST(2),
   CONGAS_ERROR(20),
   CONGAS_RPC_ERROR(21),
   CONGAS_IMAGE_NOT_RECOGNIZED(22),
   PRODUCT_SEARCH_ERROR(40),
   PRODUCT_SEARCH_RPC_ERROR(41),
   PRODUCT_SEARCH_PARSING_ERROR(42),
   PRODUCT_SEARCH_MUSTANG_ERROR(43);

   private final int number;

   public final int getNumber() {
      return this.number;
   }

   /**
    * A switch over the declared numbers; any number outside them, such as 3 or 23 in the gaps,
    * yields null rather than an exception, so callers must null-check.
    */
   public static ErrorCode2 forNumber(int value) {
      switch(value) {
      case 0:
         return SUCCESS;
      case 1:
         return UNKNOWN_ERROR;
      case 2:
         return INVALID_REQUEST;
      case 20:
         return CONGAS_ERROR;
      case 21:
         return CONGAS_RPC_ERROR;
      case 22:
         return CONGAS_IMAGE_NOT_RECOGNIZED;
      case 40:
         return PRODUCT_SEARCH_ERROR;
      case 41:
         return PRODUCT_SEARCH_RPC_ERROR;
      case 42:
         return PRODUCT_SEARCH_PARSING_ERROR;
      case 43:
         return PRODUCT_SEARCH_MUSTANG_ERROR;
      default:
         return null;
      }
   }

   static {
      new ErrorCodeInitializer();
   }

   private ErrorCode2(int value) {
      this.number = value;
   }
}
