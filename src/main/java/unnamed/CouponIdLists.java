/*
 * Holds two repeated text fields: ids as field 1 and tags as field 2, each kept in an mg list.
 * During parsing, each list is replaced by a fresh mf the first time its field appears, and
 * entries are appended in input order. The finally block then wraps each replaced list in an mr. A
 * field that never appears keeps the mf.a value set by initFields. There is no presence bitField;
 * serialization and size cover every element of both lists.
 */
package unnamed;

import java.io.IOException;

public final class CouponIdLists extends mb
      implements ml {
   mg ids;
   mg tags;
   public static mm PARSER = new CouponIdListsParser();
   private byte memoizedIsInitialized = -1;
   private int memoizedSerializedSize = -1;
   private static final CouponIdLists DEFAULT_INSTANCE = new CouponIdLists();

   static {
      DEFAULT_INSTANCE.initFields();
   }

   CouponIdLists(lX input, ma extensionRegistry) {
      this(input, extensionRegistry, (byte)0);
   }

   private CouponIdLists(lX input, ma extensionRegistry, byte marker) {
      this();
      this.initFields();
      // Local bits 1 and 2 record whether ids and tags got their own mf during this parse; they
      // are not stored on the message.
      int mutable_bitField_ = 0;

      try {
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
                     if(!a(input, tag)) {
                        done = true;
                     }
                     break;
                  case 10:
                     // Only the first ids entry allocates, so the shared mf.a from initFields is
                     // never appended to.
                     if((mutable_bitField_ & 1) != 1) {
                        this.ids = new mf();
                        mutable_bitField_ |= 1;
                     }

                     this.ids.a(input.i());
                     break;
                  case 18:
                     if((mutable_bitField_ & 2) != 2) {
                        this.tags = new mf();
                        mutable_bitField_ |= 2;
                     }

                     this.tags.a(input.i());
                  }
               } catch (me e) {
                  throw e.a(this);
               } catch (IOException e) {
                  throw (new me(e.getMessage())).a(this);
               }
            }
         } finally {
            // Runs after success and after failure, so the lists are wrapped however the
            // constructor exits.
            if((mutable_bitField_ & 1) == 1) {
               this.ids = new mr(this.ids);
            }

            if((mutable_bitField_ & 2) == 2) {
               this.tags = new mr(this.tags);
            }

         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   public static CouponIdLists getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   private void initFields() {
      this.ids = mf.a;
      this.tags = mf.a;
   }

   @Override
   public final boolean h() {
      byte isInitialized = this.memoizedIsInitialized;
      if(isInitialized != -1) {
         return isInitialized == 1;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   @Override
   public final void a(lY _output_) throws lZ {
      this.i();

      int i;
      // Entries are written in list order, with all ids before all tags.
      for(i = 0; i < this.ids.size(); ++i) {
         _output_.a(1, this.ids.a(i));
      }

      for(i = 0; i < this.tags.size(); ++i) {
         _output_.a(2, this.tags.a(i));
      }

   }

   @Override
   public final int i() {
      int size = this.memoizedSerializedSize;
      if(size != -1) {
         return size;
      } else {
         size = 0;
         int low = 0;

         for(int i = 0; i < this.ids.size(); ++i) {
            low += lY.a(this.ids.a(i));
         }

         // Each entry costs its lY.a size plus one tag byte, because tags 10 and 18 fit in a
         // single byte; for example, three ids of size 4 give 12 + 3 = 15.
         size = size + low + 1 * this.ids.size();
         int tagsSize = 0;

         for(int i = 0; i < this.tags.size(); ++i) {
            tagsSize += lY.a(this.tags.a(i));
         }

         size = size + tagsSize + 1 * this.tags.size();
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   @Override
   protected final Object writeReplace() {
      return super.writeReplace();
   }

   public static StringListsBuilder newBuilder() {
      return StringListsBuilder.newBuilder();
   }

   CouponIdLists(mc builder) {
      this(builder, (byte)0);
   }

   /**
    * Copies nothing from the builder, so ids and tags stay null in this constructor.
    */
   private CouponIdLists(mc builder, byte marker) {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
   }

   private CouponIdLists() {
      super((byte)0);
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
