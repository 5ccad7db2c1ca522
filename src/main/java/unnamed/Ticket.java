/*
 * Holds a ticket message with a long expiresAt and a string-like token, flagged in bitField0 as
 * bits 1 and 2. The stream constructor reads tagged values from input, and TicketBuilder.build
 * fills the package-private fields directly instead. a(lY) writes the set fields as field 1 and
 * field 2, and i() memoizes their total. toBuilder and newBuilderFrom both start a TicketBuilder
 * from a message.
 */
package unnamed;

import java.io.IOException;

public final class Ticket extends mb implements ml {
   public static mm PARSER = new TicketParser();

   private static final Ticket DEFAULT_INSTANCE = new Ticket();

   int bitField0;

   /**
    * getExpiresAt returns this value whether or not bit 1 is set; use hasExpiresAt to tell an
    * unset 0 from a sent 0.
    */
   long expiresAt;

   /**
    * Holds a String or, after getTokenBytes has run, its lV form.
    */
   Object token;

   private byte memoizedIsInitialized = -1;

   private int memoizedSerializedSize = -1;

   static {
      // The private constructor skips initFields, so this block gives the default instance an
      // empty token instead of null.
      DEFAULT_INSTANCE.initFields();
   }

   Ticket(lX input, ma extensionRegistry) {
      this(input, extensionRegistry, (byte) 0);
   }

   Ticket(mc builder) {
      this(builder, (byte) 0);
   }

   /**
    * Fields stay at their Java defaults until TicketBuilder.build sets them.
    */
   private Ticket(mc builder, byte b) {
   }

   private Ticket() {
      super((byte) 0);
   }

   public static Ticket getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Tag 8 is field 1 times eight plus 0 for the integer, and 18 is field 2 times eight plus 2 for
    * the string. A later duplicate overwrites the earlier value. A tag of 0, or a false result
    * from a(input, tag), ends the loop.
    */
   private Ticket(lX input, ma extensionRegistry, byte b) {
      super((byte) 0);
      try {
         this.initFields();
         boolean done = false;

         while(!done) {
            try {
               int tag = input.a();
               switch(tag) {
                  case 0:
                     done = true;
                     break;
                  case 8:
                     this.bitField0 |= 1;
                     this.expiresAt = input.e();
                     break;
                  case 18:
                     this.bitField0 |= 2;
                     this.token = input.i();
                     break;
                  default:
                     if (!this.a(input, tag)) {
                        done = true;
                     }
               }
            } catch (me e) {
               // e.a(this) is given this partial ticket, and TicketBuilder.mergeFromStream merges
               // it back.
               throw e.a(this);
            } catch (IOException e) {
               throw (new me(e.getMessage())).a(this);
            }
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }

   }

   public final boolean hasExpiresAt() {
      return (this.bitField0 & 1) == 1;
   }

   public final long getExpiresAt() {
      return this.expiresAt;
   }

   public final boolean hasToken() {
      return (this.bitField0 & 2) == 2;
   }

   /**
    * On the first call, replaces the String with lV.a's result, so later writes reuse it.
    */
   private lV getTokenBytes() {
      Object ref = this.token;
      if (ref instanceof String) {
         lV b = lV.a((String)ref);
         this.token = b;
         return b;
      } else {
         return (lV)ref;
      }
   }

   private void initFields() {
      this.expiresAt = 0L;
      this.token = "";
   }

   @Override
   public final boolean h() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized != -1) {
         return isInitialized == 1;
      } else {
         // No field is required, so the memo becomes 1 and the answer is true.
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   @Override
   protected final Object writeReplace() {
      return super.writeReplace();
   }

   @Override
   public final void a(lY output) throws lZ {
      // Fills memoizedSerializedSize before writing.
      this.i();
      if ((this.bitField0 & 1) == 1) {
         output.b(1, this.expiresAt);
      }

      if ((this.bitField0 & 2) == 2) {
         output.a(2, this.getTokenBytes());
      }

   }

   @Override
   public final int i() {
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         // Example: with bitField0 = 2, only lY.b(2, token bytes) is counted, whatever value
         // expiresAt holds.
         size = 0;
         if ((this.bitField0 & 1) == 1) {
            size += lY.e(1, this.expiresAt);
         }

         if ((this.bitField0 & 2) == 2) {
            size += lY.b(2, this.getTokenBytes());
         }

         this.memoizedSerializedSize = size;
         return size;
      }
   }

   /**
    * Same result as prototype.toBuilder(). Passing the default instance yields an empty builder.
    */
   public static TicketBuilder newBuilderFrom(Ticket prototype) {
      return new TicketBuilder().mergeFrom(prototype);
   }

   public final TicketBuilder toBuilder() {
      return new TicketBuilder().mergeFrom(this);
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
