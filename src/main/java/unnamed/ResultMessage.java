/*
 * Holds a single enum field, result, and converts it to and from the protocol buffer wire format.
 * The parsing constructor, reached through ResultMessageParser, reads field 1 and sets bit 0x1;
 * parseFrom(byte[]) hands raw bytes to PARSER. i() and the writer emit the field only when that
 * bit is set. Both the default instance and a freshly parsed message start with result = SUCCESS.
 */
package unnamed;

import java.io.IOException;

public final class ResultMessage extends mb implements ml
{
   public static Parser PARSER = new ResultMessageParser();
   private static final ResultMessage DEFAULT_INSTANCE = new ResultMessage();
   private byte memoizedIsInitialized = -1;
   private int memoizedSize = -1;
   private ResultCode3 result;

   static
   {
      // Set directly because the private constructor leaves result null.
      DEFAULT_INSTANCE.result = ResultCode3.SUCCESS;
   }

   ResultMessage(CodedInputStream input, ExtensionRegistryLite registry)
   {
      this(input, registry, (byte) 0);
   }

   private ResultMessage()
   {
      super((byte) 0);
   }

   private ResultMessage(CodedInputStream input, ExtensionRegistryLite registry, byte unused) {
      super((byte) 0);
      // Set before reading, so a message without field 1 reports SUCCESS.
      result = ResultCode3.SUCCESS;

      boolean done = true;

      while (done)
      {
         try
         {
            int tag = input.a();

            switch(tag)
            {
               case 0:
                  done = false;
                  break;
               // Tag 8 = 1 << 3 | 0, field 1 as a varint. A number such as 0 or 9 gives null from
               // forNumber, leaving the bit clear and result at SUCCESS.
               case 8:
                  ResultCode3 value = ResultCode3.forNumber(input.k());
                  if (value != null)
                  {
                     bitField0_ |= 0x1;
                     result = value;
                  }
                  break;
               default:
                  // Unmatched tags go to the inherited a(input, tag); a false result stops
                  // reading.
                  if (!a(input, tag))
                  {
                     done = false;
                  }
                  break;
            }
         }
         catch (InvalidProtocolBufferException e)
         {
            throw sneakyThrow(e.a(this));
         }
         catch (IOException e)
         {
            throw sneakyThrow(new InvalidProtocolBufferException(e.getMessage()).a(this));
         }
      }
   }

   private int bitField0_;

   /**
    * An explicit SUCCESS and an absent field both return SUCCESS; only bit 0x1 of bitField0_ tells
    * them apart.
    */
   public final ResultCode3 getResult()
   {
      return result;
   }

   @Override
   public final boolean h()
   {
      // No field is required, so the first call caches 1 and every call returns true.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1)
      {
         return isInitialized == 1;
      }
      memoizedIsInitialized = 1;
      return true;
   }

   @Override
   public final void a(CodedOutputStream output)
      throws lZ
   {
      // i() runs first so the size is cached before the single field is written.
      i();

      if ((bitField0_ & 0x1) == 0x1)
      {
         output.c(1, result.getNumber());
      }
   }

   @Override
   public final int i()
   {
      int size = memoizedSize;

      if (size != -1)
      {
         return size;
      }

      size = 0;
      if ((bitField0_ & 0x1) == 0x1)
      {
         size += CodedOutputStream.f(1, result.getNumber());
      }
      memoizedSize = size;
      return size;
   }

   @Override
   protected final Object writeReplace()
   {
      return super.writeReplace();
   }

   /**
    * Declares the checked InvalidProtocolBufferException, whereas the parsing constructor throws
    * it unchecked.
    */
   public static ResultMessage parseFrom(byte[] data)
      throws InvalidProtocolBufferException
   {
      return (ResultMessage) PARSER.a(data);
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
   {
      throw (T) thrown;
   }
}
