/*
 * Holds an endpoint message with five string-like parts (host, path, query, fragment, user info)
 * and a long port, and marks each part that has been set with a bit in bitField0. Instances come
 * from one of two places. The stream constructor behind EndpointParser reads tagged values until
 * it meets a zero tag or a(input, tag) returns false. EndpointBuilder.build instead fills the
 * package-private fields directly. a(lY) writes only the fields whose bit is set, in field order 1
 * to 6, and i() sums over the same fields. A string field can hold a String or, once a get...Bytes
 * method has run, the lV value cached in its place.
 */
package unnamed;

import java.io.IOException;

public final class Endpoint extends mb implements ml {
   public static mm PARSER = new EndpointParser();

   /**
    * Shared empty instance. EndpointBuilder.mergeFrom returns at once when handed it, so merging
    * it changes nothing.
    */
   private static final Endpoint DEFAULT_INSTANCE = new Endpoint();

   /**
    * Presence bits are 1 host, 2 path, 4 query, 8 fragment, 16 user info and 32 port. A field
    * whose bit is clear is skipped on write even if its value is non-empty.
    */
   int bitField0;

   /**
    * Each of these five fields holds a String until its get...Bytes method swaps in the lV form.
    */
   Object host;

   Object path;

   Object query;

   Object fragment;

   Object userInfo;

   long port;

   /**
    * -1 means the check has not run yet; h() stores 1 on its first call.
    */
   private byte memoizedIsInitialized = -1;

   /**
    * Stays -1 until i() runs. After that, every later i() call returns the stored total as is,
    * without looking at the fields again.
    */
   private int memoizedSerializedSize = -1;

   static {
      // The private no-argument constructor does not call initFields. Without this block the
      // default instance's string fields would stay null.
      DEFAULT_INSTANCE.initFields();
   }

   Endpoint(lX input, ma extensionRegistry) {
      this(input, extensionRegistry, (byte) 0);
   }

   Endpoint(mc builder) {
      this(builder, (byte) 0);
   }

   /**
    * Leaves every field at its Java default. EndpointBuilder.build assigns all fields and
    * bitField0 right after constructing.
    */
   private Endpoint(mc builder, byte b) {
   }

   private Endpoint() {
      super((byte) 0);
   }

   public static Endpoint getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Takes one tag per loop turn from input.a() and dispatches on it. Each tag is the field number
    * times eight, plus 2 for the string fields or 0 for port: 10 is field 1 (host) and 48 is field
    * 6 (port). A repeated tag overwrites the earlier value.
    */
   private Endpoint(lX input, ma extensionRegistry, byte b) {
      super((byte) 0);
      try {
         // Defaults go in first, so fields absent from the input read as empty strings and 0.
         this.initFields();
         boolean done = false;

         while(!done) {
            try {
               int tag = input.a();
               switch(tag) {
                  case 0:
                     done = true;
                     break;
                  case 10:
                     this.bitField0 |= 1;
                     this.host = input.i();
                     break;
                  case 18:
                     this.bitField0 |= 2;
                     this.path = input.i();
                     break;
                  case 26:
                     this.bitField0 |= 4;
                     this.query = input.i();
                     break;
                  case 34:
                     this.bitField0 |= 8;
                     this.fragment = input.i();
                     break;
                  case 42:
                     this.bitField0 |= 16;
                     this.userInfo = input.i();
                     break;
                  case 48:
                     this.bitField0 |= 32;
                     this.port = input.e();
                     break;
                  default:
                     // Any other tag goes to a(input, tag). A false result stops reading and keeps
                     // what was read so far.
                     if (!this.a(input, tag)) {
                        done = true;
                     }
               }
            } catch (me e) {
               // e.a(this) is given this partly filled message. EndpointBuilder.mergeFromStream
               // reads it back with e.a() and merges it.
               throw e.a(this);
            } catch (IOException e) {
               // An IOException is wrapped in a new me with the same message, so callers see a
               // single exception type that also carries the partial message.
               throw (new me(e.getMessage())).a(this);
            }
         }
      } catch (Throwable t) {
         // sneakyThrow lets any Throwable, checked ones included, leave a constructor that
         // declares none.
         throw sneakyThrow(t);
      }

   }

   public final boolean hasHost() {
      return (this.bitField0 & 1) == 1;
   }

   /**
    * On the first call, converts a String value with lV.a and stores the result back in host, so
    * later calls from a(lY) and i() reuse it. A value already in lV form is returned as is.
    */
   private lV getHostBytes() {
      Object ref = this.host;
      if (ref instanceof String) {
         lV b = lV.a((String)ref);
         this.host = b;
         return b;
      } else {
         return (lV)ref;
      }
   }

   public final boolean hasPath() {
      return (this.bitField0 & 2) == 2;
   }

   private lV getPathBytes() {
      Object ref = this.path;
      if (ref instanceof String) {
         lV b = lV.a((String)ref);
         this.path = b;
         return b;
      } else {
         return (lV)ref;
      }
   }

   public final boolean hasQuery() {
      return (this.bitField0 & 4) == 4;
   }

   private lV getQueryBytes() {
      Object ref = this.query;
      if (ref instanceof String) {
         lV b = lV.a((String)ref);
         this.query = b;
         return b;
      } else {
         return (lV)ref;
      }
   }

   public final boolean hasFragment() {
      return (this.bitField0 & 8) == 8;
   }

   private lV getFragmentBytes() {
      Object ref = this.fragment;
      if (ref instanceof String) {
         lV b = lV.a((String)ref);
         this.fragment = b;
         return b;
      } else {
         return (lV)ref;
      }
   }

   public final boolean hasUserInfo() {
      return (this.bitField0 & 16) == 16;
   }

   private lV getUserInfoBytes() {
      Object ref = this.userInfo;
      if (ref instanceof String) {
         lV b = lV.a((String)ref);
         this.userInfo = b;
         return b;
      } else {
         return (lV)ref;
      }
   }

   public final boolean hasPort() {
      return (this.bitField0 & 32) == 32;
   }

   /**
    * Returns 0 when port was never set; hasPort tells an unset port from a sent 0.
    */
   public final long getPort() {
      return this.port;
   }

   private void initFields() {
      this.host = "";
      this.path = "";
      this.query = "";
      this.fragment = "";
      this.userInfo = "";
      this.port = 0L;
   }

   @Override
   public final boolean h() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized != -1) {
         return isInitialized == 1;
      } else {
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
      // Calls i() before writing, so memoizedSerializedSize is already filled when the first field
      // goes out.
      this.i();
      // Fields go out in field-number order 1 to 6, each only when its bit is set. Port uses
      // output.b and the strings use output.a.
      if ((this.bitField0 & 1) == 1) {
         output.a(1, this.getHostBytes());
      }

      if ((this.bitField0 & 2) == 2) {
         output.a(2, this.getPathBytes());
      }

      if ((this.bitField0 & 4) == 4) {
         output.a(3, this.getQueryBytes());
      }

      if ((this.bitField0 & 8) == 8) {
         output.a(4, this.getFragmentBytes());
      }

      if ((this.bitField0 & 16) == 16) {
         output.a(5, this.getUserInfoBytes());
      }

      if ((this.bitField0 & 32) == 32) {
         output.b(6, this.port);
      }

   }

   @Override
   public final int i() {
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         // Example: with only host and port set (bitField0 = 33), the total is lY.b(1, host bytes)
         // plus lY.e(6, port) and nothing else.
         size = 0;
         if ((this.bitField0 & 1) == 1) {
            size += lY.b(1, this.getHostBytes());
         }

         if ((this.bitField0 & 2) == 2) {
            size += lY.b(2, this.getPathBytes());
         }

         if ((this.bitField0 & 4) == 4) {
            size += lY.b(3, this.getQueryBytes());
         }

         if ((this.bitField0 & 8) == 8) {
            size += lY.b(4, this.getFragmentBytes());
         }

         if ((this.bitField0 & 16) == 16) {
            size += lY.b(5, this.getUserInfoBytes());
         }

         if ((this.bitField0 & 32) == 32) {
            size += lY.e(6, this.port);
         }

         this.memoizedSerializedSize = size;
         return size;
      }
   }

   /**
    * Returns a new builder seeded with this message's set fields. For the default instance the
    * builder stays empty because mergeFrom returns early.
    */
   public final EndpointBuilder toBuilder() {
      return new EndpointBuilder().mergeFrom(this);
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
