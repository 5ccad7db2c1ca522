/*
 * Collects endpoint fields together with their own presence bits and turns them into an Endpoint
 * through build, which copies values and bits straight into the new message's fields. Values
 * arrive in two ways: mergeFrom(Endpoint) takes only the fields the source has set, and a(lX, ma)
 * parses a whole Endpoint with Endpoint.PARSER and merges it. c(), clone() and e() each return a
 * separate builder made by building and re-merging. d() resets every field and bit.
 */
package unnamed;

public final class EndpointBuilder extends mc implements ml {
   /**
    * Same bit layout as Endpoint.bitField0: 1 for host through 32 for port.
    */
   private int bitField0;

   private Object host;

   private Object path;

   private Object query;

   private Object fragment;

   private Object userInfo;

   private long port;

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
      this.host = "";
      // Each mask clears exactly one bit: -2 clears 1, -3 clears 2, -5 clears 4, and so on up to
      // -33 clearing 32.
      this.bitField0 &= -2;
      this.path = "";
      this.bitField0 &= -3;
      this.query = "";
      this.bitField0 &= -5;
      this.fragment = "";
      this.bitField0 &= -9;
      this.userInfo = "";
      this.bitField0 &= -17;
      this.port = 0L;
      this.bitField0 &= -33;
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

   /**
    * port needs no assignment because a long field starts at 0.
    */
   EndpointBuilder() {
      this.host = "";
      this.path = "";
      this.query = "";
      this.fragment = "";
      this.userInfo = "";
   }

   private EndpointBuilder newCopy() {
      // The copy comes from build, so it shares the same String or lV objects, and bits that were
      // unset stay unset because mergeFrom skips them.
      return new EndpointBuilder().mergeFrom(build());
   }

   public final Endpoint build() {
      // Every value is copied even when unset; only bitField0 decides what counts. Each check
      // passes its bit through unchanged, so bitField0 = 5 gives a result with host and query set.
      Endpoint result = new Endpoint(this);
      int bitField0_ = this.bitField0;
      int to_bitField0_ = 0;
      if ((bitField0_ & 0x1) == 1) {
         to_bitField0_ |= 1;
      }

      result.host = this.host;
      if ((bitField0_ & 0x2) == 2) {
         to_bitField0_ |= 2;
      }

      result.path = this.path;
      if ((bitField0_ & 0x4) == 4) {
         to_bitField0_ |= 4;
      }

      result.query = this.query;
      if ((bitField0_ & 0x8) == 8) {
         to_bitField0_ |= 8;
      }

      result.fragment = this.fragment;
      if ((bitField0_ & 0x10) == 16) {
         to_bitField0_ |= 16;
      }

      result.userInfo = this.userInfo;
      if ((bitField0_ & 0x20) == 32) {
         to_bitField0_ |= 32;
      }

      result.port = this.port;
      result.bitField0 = to_bitField0_;
      return result;
   }

   public final EndpointBuilder mergeFrom(Endpoint endpoint) {
      // The comparison is by identity. A different Endpoint that happens to be empty is still
      // walked, but all its bits are clear, so nothing is taken.
      if (endpoint == Endpoint.getDefaultInstance()) {
         return this;
      } else {
         if (endpoint.hasHost()) {
            this.bitField0 |= 1;
            // Copies the raw field, so a String or an lV object is shared as is, and it overwrites
            // any earlier value.
            this.host = endpoint.host;
         }

         if (endpoint.hasPath()) {
            this.bitField0 |= 2;
            this.path = endpoint.path;
         }

         if (endpoint.hasQuery()) {
            this.bitField0 |= 4;
            this.query = endpoint.query;
         }

         if (endpoint.hasFragment()) {
            this.bitField0 |= 8;
            this.fragment = endpoint.fragment;
         }

         if (endpoint.hasUserInfo()) {
            this.bitField0 |= 16;
            this.userInfo = endpoint.userInfo;
         }

         if (endpoint.hasPort()) {
            long value = endpoint.getPort();
            this.bitField0 |= 32;
            this.port = value;
         }

         return this;
      }
   }

   @Override
   public final boolean h() {
      return true;
   }

   private EndpointBuilder mergeFromStream(lX input, ma extensionRegistry) {
      try {
         Endpoint parsedMessage = null;
         try {
            // If parsing fails, the finally block still merges the partial message taken from
            // e.a() before the exception propagates.
            parsedMessage = (Endpoint)Endpoint.PARSER.a(input, extensionRegistry);
         } catch (me e) {
            parsedMessage = (Endpoint)e.a();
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
