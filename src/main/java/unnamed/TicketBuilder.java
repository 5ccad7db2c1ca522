/*
 * Accumulates expiresAt and token with presence bits and produces Tickets through build, which
 * copies both values and the bits into a new Ticket. mergeFrom takes only the fields a Ticket has
 * set. a(lX, ma) parses a Ticket with Ticket.PARSER and merges it, keeping partial results on
 * failure. c(), clone() and e() return a separate builder made by building and re-merging, and d()
 * clears both fields.
 */
package unnamed;

public final class TicketBuilder extends mc implements ml {
   private int bitField0;

   private long expiresAt;

   private Object token;

   @Override
   public final lT a(lX input, ma extensionRegistry) {
      return mergeFromStream(input, extensionRegistry);
   }

   @Override
   public final mc c() {
      return newCopy();
   }

   @Override
   public final Object clone() {
      return newCopy();
   }

   @Override
   public final mc d() {
      super.d();
      this.expiresAt = 0L;
      // -2 clears bit 1 and -3 clears bit 2, leaving all other bits alone.
      this.bitField0 &= -2;
      this.token = "";
      this.bitField0 &= -3;
      return this;
   }

   @Override
   public final lT e() {
      return newCopy();
   }

   @Override
   public final mj f() {
      return build();
   }

   TicketBuilder() {
      // expiresAt needs no assignment because a long starts at 0.
      this.token = "";
   }

   private TicketBuilder newCopy() {
      return new TicketBuilder().mergeFrom(build());
   }

   public final Ticket build() {
      // Both values are copied unconditionally and bits 1 and 2 pass through. So an unset
      // expiresAt still reaches the Ticket as 0, with its bit clear.
      Ticket result = new Ticket(this);
      int bitField0_ = this.bitField0;
      int to_bitField0_ = 0;
      if ((bitField0_ & 0x1) == 1) {
         to_bitField0_ |= 1;
      }

      result.expiresAt = this.expiresAt;
      if ((bitField0_ & 0x2) == 2) {
         to_bitField0_ |= 2;
      }

      result.token = this.token;
      result.bitField0 = to_bitField0_;
      return result;
   }

   public final TicketBuilder mergeFrom(Ticket ticket) {
      // The shared default ticket is skipped by identity; it has no bits set in any case.
      if (ticket == Ticket.getDefaultInstance()) {
         return this;
      } else {
         if (ticket.hasExpiresAt()) {
            long value = ticket.getExpiresAt();
            this.bitField0 |= 1;
            this.expiresAt = value;
         }

         if (ticket.hasToken()) {
            this.bitField0 |= 2;
            this.token = ticket.token;
         }

         return this;
      }
   }

   @Override
   public final boolean h() {
      return true;
   }

   private TicketBuilder mergeFromStream(lX input, ma extensionRegistry) {
      try {
         Ticket parsedMessage = null;
         try {
            // On failure, the finally block merges the partial Ticket from e.a() before the
            // exception leaves through sneakyThrow.
            parsedMessage = (Ticket)Ticket.PARSER.a(input, extensionRegistry);
         } catch (me e) {
            parsedMessage = (Ticket)e.a();
            throw e;
         } finally {
            if (parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

         }

         return this;
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
