/*
 * Describes a shopping list item as an immutable protobuf message with six optional fields: name,
 * weight, a nested PageInfo detail, note, category and code. The reading constructor fills fields
 * from a CodedInputStream and sets one bitField bit per field, from 1 for name up to 32 for code.
 * Size computation and writing consider only fields whose bit is set. The four text fields are
 * held as Object, so a String can be swapped for its ByteString the first time it is encoded, and
 * the computed size is cached after the first call.
 */
package unnamed;

import java.io.IOException;

public final class ShoppingListItem extends GeneratedMessage implements MessageOrBuilder
{
   public static Parser PARSER = new ShoppingListItemParserFactory();
   /**
    * Shared empty message; the static block gives it empty strings, 0.0 weight and a default
    * PageInfo.
    */
   private static final ShoppingListItem DEFAULT_INSTANCE = new ShoppingListItem();
   private byte memoizedIsInitialized = -1;
   private int memoizedSerializedSize = -1;
   /**
    * Presence bits: 1 name, 2 weight, 4 detail, 8 note, 16 category, 32 code.
    */
   private int bitField;
   /**
    * The Object-typed text fields hold a String or a ByteString; the matching get...Bytes method
    * caches the ByteString form.
    */
   private Object name;
   private double weight;
   private PageInfo detail;
   private Object note;
   private Object category;
   private Object code;

   static {
      DEFAULT_INSTANCE.initFields();
   }

   ShoppingListItem(CodedInputStream input, ExtensionRegistry extensionRegistry) {
      this(input, extensionRegistry, (byte) 0);
   }

   private ShoppingListItem() {
      super((byte) 0);
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
   }

   private ShoppingListItem(CodedInputStream input, ExtensionRegistry extensionRegistry, byte unused) {
      super((byte) 0);
      try {
         boolean done = false;
         this.memoizedIsInitialized = -1;
         this.memoizedSerializedSize = -1;
         // Defaults are set first, so any field absent from the input keeps its initFields value.
         this.initFields();

         while(!done) {
            try {
               // keeps the checked catch clauses below valid
               if (false) {
                  throw (InvalidProtocolBufferException) null;
               }
               int tag = input.a();

               // Each tag is the field number times eight plus the wire type: 10 is field 1
               // length-delimited, 17 is field 2 with wire type 1 (64-bit, which holds the double
               // weight), and 42 is 5 times 8 plus 2, field 5 length-delimited.
               switch(tag) {
               case 0:
                  done = true;
                  break;
               case 10:
                  this.bitField |= 1;
                  // Repeated scalar or text fields overwrite earlier values, so the last
                  // occurrence wins.
                  this.name = input.i();
                  break;
               case 17:
                  this.bitField |= 2;
                  this.weight = input.b();
                  break;
               case 26:
                  PageInfoBuilder subBuilder = null;
                  // A repeated detail field merges into the earlier detail through its builder
                  // instead of replacing it; bit 4 is set afterwards, so this check sees only
                  // earlier occurrences.
                  if ((this.bitField & 4) == 4) {
                     subBuilder = this.detail.toBuilder();
                  }

                  this.detail = (PageInfo) input.a(PageInfo.parser, extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.mergeFrom(this.detail);
                     this.detail = subBuilder.buildPartial();
                  }

                  this.bitField |= 4;
                  break;
               case 34:
                  this.bitField |= 8;
                  this.note = input.i();
                  break;
               case 42:
                  this.bitField |= 16;
                  this.category = input.i();
                  break;
               case 50:
                  this.bitField |= 32;
                  this.code = input.i();
                  break;
               default:
                  // Unlisted tags go to the inherited a(input, tag); a false result ends the loop
                  // as tag 0 does.
                  if (!this.a(input, tag)) {
                     done = true;
                  }
                  break;
               }
            } catch (InvalidProtocolBufferException e) {
               throw e.a(this);
            } catch (IOException e) {
               // An IOException becomes an InvalidProtocolBufferException built from its message.
               throw (new InvalidProtocolBufferException(e.getMessage())).a(this);
            }
         }
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }

   }

   /**
    * Converts a String name to bytes once and stores the result, so later calls just cast.
    */
   private ByteString getNameBytes() {
      Object ref = this.name;
      ByteString bytes;
      if (ref instanceof String) {
         bytes = ByteString.a((String)ref);
         this.name = bytes;
      } else {
         bytes = (ByteString)ref;
      }

      return bytes;
   }

   /**
    * The same one-time String to ByteString conversion, applied to note.
    */
   private ByteString getNoteBytes() {
      Object ref = this.note;
      ByteString bytes;
      if (ref instanceof String) {
         bytes = ByteString.a((String)ref);
         this.note = bytes;
      } else {
         bytes = (ByteString)ref;
      }

      return bytes;
   }

   /**
    * The same one-time conversion, applied to category.
    */
   private ByteString getCategoryBytes() {
      Object ref = this.category;
      ByteString bytes;
      if (ref instanceof String) {
         bytes = ByteString.a((String)ref);
         this.category = bytes;
      } else {
         bytes = (ByteString)ref;
      }

      return bytes;
   }

   /**
    * The same one-time conversion, applied to code.
    */
   private ByteString getCodeBytes() {
      Object ref = this.code;
      ByteString bytes;
      if (ref instanceof String) {
         bytes = ByteString.a((String)ref);
         this.code = bytes;
      } else {
         bytes = (ByteString)ref;
      }

      return bytes;
   }

   private void initFields() {
      this.name = "";
      this.weight = 0.0D;
      this.detail = PageInfo.getDefaultInstance();
      this.note = "";
      this.category = "";
      this.code = "";
   }

   @Override
   public final boolean h() {
      // No field is required, so the first call records 1 and every call returns true.
      byte isInitialized = this.memoizedIsInitialized;
      boolean result;
      if (isInitialized != -1) {
         result = isInitialized == 1;
      } else {
         this.memoizedIsInitialized = 1;
         result = true;
      }

      return result;
   }

   @Override
   public final void a(final CodedOutputStream output) throws WriteException {
      // Computing the size first caches it and converts the present text fields to ByteString,
      // which the writes below reuse.
      this.i();
      if ((this.bitField & 1) == 1) {
         output.a(1, this.getNameBytes());
      }

      if ((this.bitField & 2) == 2) {
         output.a(2, this.weight);
      }

      if ((this.bitField & 4) == 4) {
         output.a(3, this.detail);
      }

      if ((this.bitField & 8) == 8) {
         output.a(4, this.getNoteBytes());
      }

      if ((this.bitField & 16) == 16) {
         output.a(5, this.getCategoryBytes());
      }

      if ((this.bitField & 32) == 32) {
         output.a(6, this.getCodeBytes());
      }

   }

   @Override
   public final int i() {
      // Adds one term per present field; for example, bitField 5 (bits 1 and 4) counts only name
      // and detail. The total, 0 included, is cached, so later calls return it directly.
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField & 1) == 1) {
            size = size + CodedOutputStream.b(1, this.getNameBytes());
         }

         if ((this.bitField & 2) == 2) {
            size = size + CodedOutputStream.b(2, this.weight);
         }

         if ((this.bitField & 4) == 4) {
            size = size + CodedOutputStream.b(3, this.detail);
         }

         if ((this.bitField & 8) == 8) {
            size = size + CodedOutputStream.b(4, this.getNoteBytes());
         }

         if ((this.bitField & 16) == 16) {
            size = size + CodedOutputStream.b(5, this.getCategoryBytes());
         }

         if ((this.bitField & 32) == 32) {
            size = size + CodedOutputStream.b(6, this.getCodeBytes());
         }

         this.memoizedSerializedSize = size;
         return size;
      }
   }

   @Override
   protected final Object writeReplace() {
      return super.writeReplace();
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
