/*
 * Accumulates a header value and its presence bit, then produces ClientRequest instances from
 * them. buildPartial copies both into a new message without checks, and build adds the h() check.
 * mergeFrom and mergeFromStream fold an existing or parsed message into the builder's state. c(),
 * clone() and e() all go through cloneBuilder, which snapshots the builder via buildPartial.
 */
package unnamed;

public final class ClientRequestBuilder extends mc implements ml {
   private int bitField;
   private Coordinates header;

   @Override
   public final lT a(lX x, ma extensionRegistry) {
      return this.mergeFromStream(x, extensionRegistry);
   }

   @Override
   public final mc c() {
      return this.cloneBuilder();
   }

   @Override
   public final Object clone() {
      return this.cloneBuilder();
   }

   @Override
   public final mc d() {
      super.d();
      this.header = Coordinates.getDefaultInstance();
      // -2 has every bit set except bit 1, so this clears only the header presence flag.
      this.bitField &= -2;
      return this;
   }

   @Override
   public final lT e() {
      return this.cloneBuilder();
   }

   @Override
   public final mj f() {
      return this.buildPartial();
   }

   ClientRequestBuilder() {
      this.header = Coordinates.getDefaultInstance();
   }

   private ClientRequestBuilder cloneBuilder() {
      // The copy shares the same header object; it is not duplicated.
      return (new ClientRequestBuilder()).mergeFrom(this.buildPartial());
   }

   public final ClientRequest build() {
      ClientRequest result = this.buildPartial();
      if (!result.h()) {
         // Reached when header is set but the header itself is not initialized.
         throw a((mj)result);
      } else {
         return result;
      }
   }

   private ClientRequest buildPartial() {
      ClientRequest result = new ClientRequest(this);
      int from = this.bitField;
      int to = 0;
      if ((from & 1) == 1) {
         to = 1;
      }

      // header is copied even when its bit is unset, so the message holds the builder's default
      // Coordinates rather than null.
      result.header = this.header;
      result.bitField = to;
      return result;
   }

   private ClientRequestBuilder mergeFrom(ClientRequest other) {
      // Merging the default instance, or a message without header, leaves the builder unchanged.
      if (other != ClientRequest.getDefaultInstance() && other.hasHeader()) {
         Coordinates via = other.getHeader();
         // When this builder already has a non-default header, the incoming fields are merged onto
         // it; otherwise the incoming object is taken as it is.
         if ((this.bitField & 1) == 1 && this.header != Coordinates.getDefaultInstance()) {
            this.header = Coordinates.newBuilder(this.header).mergeFrom(via).buildPartial();
         } else {
            this.header = via;
         }

         this.bitField |= 1;
      }

      return this;
   }

   @Override
   public final boolean h() {
      return (this.bitField & 1) != 1 || this.header.h();
   }

   private ClientRequestBuilder mergeFromStream(lX x, ma extensionRegistry) {
      try {
         ClientRequest parsed = null;

         try {
            if(false) {
               throw (me)null;
            }

            parsed = (ClientRequest) ClientRequest.PARSER.a(x, extensionRegistry);
         } catch (me e) {
            // On a parse error, e.a() is cast to ClientRequest so the finally block can merge
            // whatever was parsed before the exception propagates.
            parsed = (ClientRequest)e.a();
            throw e;
         } finally {
            if(parsed != null) {
               this.mergeFrom(parsed);
            }

         }

         return this;
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   public final ClientRequestBuilder setHeader(Coordinates value) {
      // Rejecting null keeps header non-null after every setHeader call.
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.header = value;
         this.bitField |= 1;
         return this;
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
