/*
 * Holds a message with one optional Coordinates field, header, which is stored as field number 1
 * and flagged by bit 1 of bitField. Instances come from the stream constructor that
 * ClientRequestParser calls, from ClientRequestBuilder.buildPartial, or from the shared
 * DEFAULT_INSTANCE. h() and i() compute validity and serialized size once and cache them in the
 * memo fields. Nothing in these classes resets those fields, so an instance must not change after
 * either method has run.
 */
package unnamed;

import java.io.IOException;

public final class ClientRequest extends mb implements ml {
   /**
    * When bit 1 is set, header was read or set; hasHeader, a(lY) and i() each test it.
    */
   int bitField;
   Coordinates header;
   public static mm PARSER = new ClientRequestParser();
   /**
    * A value of -1 means not yet known, 0 means invalid and 1 means valid, as h() records it.
    */
   private byte memoizedIsInitialized = -1;
   private int memoizedSerializedSize = -1;
   private static final ClientRequest DEFAULT_INSTANCE = new ClientRequest();

   ClientRequest(lX input, ma extensionRegistry) {
      this(input, extensionRegistry, (byte)0);
   }

   /**
    * Copies nothing from the builder; ClientRequestBuilder.buildPartial assigns header and
    * bitField right after construction.
    */
   ClientRequest(mc builder) {
      this(builder, (byte)0);
   }

   private ClientRequest() {
      super((byte)0);
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
   }

   private ClientRequest(mc builder, byte marker) {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
   }

   public final boolean hasHeader() {
      return (this.bitField & 1) == 1;
   }

   public final Coordinates getHeader() {
      return this.header;
   }

   public static ClientRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   private ClientRequest(lX input, ma extensionRegistry, byte marker) {
      this();
      // Starts from the default Coordinates, so getHeader is non-null even when field 1 never
      // appears.
      this.header = Coordinates.getDefaultInstance();

      try {
         boolean done = false;

         while(!done) {
            try {
               if(false) {
                  throw (me)null;
               }

               int tag = input.a();
               switch(tag) {
               case 0:
                  done = true;
                  break;
               default:
                  // Any unmatched tag goes to the inherited a(input, tag), and a false result
                  // stops parsing.
                  if(!a(input, tag)) {
                     done = true;
                  }
                  break;
               // Tag 10 is (1 << 3) | 2, which is field 1 in the length-delimited wire type and
               // matches the field number that a(lY) writes.
               case 10:
                  CoordinatesBuilder subBuilder = null;
                  // If field 1 already appeared, the new Coordinates is merged onto the earlier
                  // one instead of replacing it, so two header entries combine.
                  if((this.bitField & 1) == 1) {
                     subBuilder = this.header.toBuilder();
                  }

                  this.header = (Coordinates)input.a(Coordinates.PARSER, extensionRegistry);
                  if(subBuilder != null) {
                     subBuilder.mergeFrom(this.header);
                     this.header = subBuilder.buildPartial();
                  }

                  this.bitField |= 1;
               }
            } catch (me e) {
               // Rethrows the result of e.a(this), passing in the partly filled message.
               throw e.a(this);
            } catch (IOException e) {
               // IOExceptions become a me with the same message and are then handled like a me.
               throw (new me(e.getMessage())).a(this);
            }
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   @Override
   public final boolean h() {
      byte isInitialized = this.memoizedIsInitialized;
      if(isInitialized != -1) {
         return isInitialized == 1;
      } else if(this.hasHeader() && !this.header.h()) {
         this.memoizedIsInitialized = 0;
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   @Override
   public final void a(lY z_output) throws lZ {
      // Fills memoizedSerializedSize before any field is written; the returned size is not used
      // here.
      this.i();
      if((this.bitField & 1) == 1) {
         z_output.a(1, this.header);
      }

   }

   @Override
   public final int i() {
      int size = this.memoizedSerializedSize;
      if(size != -1) {
         return size;
      } else {
         size = 0;
         if((this.bitField & 1) == 1) {
            size += lY.b(1, this.header);
         }

         this.memoizedSerializedSize = size;
         return size;
      }
   }

   @Override
   protected final Object writeReplace() {
      return super.writeReplace();
   }

   public static ClientRequestBuilder newBuilder() {
      return new ClientRequestBuilder();
   }

   static {
      // The private constructor leaves header null, so the default instance gets the default
      // Coordinates here; its bitField stays 0, so hasHeader is false.
      DEFAULT_INSTANCE.header = Coordinates.getDefaultInstance();
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
