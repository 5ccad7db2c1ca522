/*
 * Decodes and encodes a small protobuf message holding an int64 timestamp (field 1) and a string
 * label (field 2), with bitField0 recording which of them are present. The parse constructor, run
 * through PageInfoParser, reads tags until input ends and sets a bit for each field it sees.
 * PageInfoBuilder creates instances through the builder constructor and then assigns the fields
 * directly. writeTo and getSerializedSize emit only fields whose bit is set, and both rely on
 * cached state: the label converted once to UTF-8 bytes and a memoized size.
 */
package unnamed;

import java.io.IOException;

public final class PageInfo extends GeneratedMessage implements MessageOrBuilder {
  
  public static Parser parser = new PageInfoParser();

   private byte memoizedIsInitialized;

   /**
    * -1 means the size is not yet computed, so a real size of 0 is still cached.
    */
   private int memoizedSerializedSize;
   
   /**
    * PageInfoBuilder.buildPartial calls this and then assigns timestamp, label and bitField0
    * directly, before any size is cached.
    */
   PageInfo(AbstractBuilder builder) {
      memoizedIsInitialized = -1;
   
      memoizedSerializedSize = -1;
      
   }

   private PageInfo() {
      super((byte) 0);
      memoizedIsInitialized = -1;
   
      memoizedSerializedSize = -1;
      
   }
   
   private static final PageInfo defaultInstance = new PageInfo();

   static {
      // The private constructor leaves label null, so this sets it to "" before the shared default
      // instance is used; PageInfoBuilder.mergeFrom skips merging when handed this exact instance.
      defaultInstance.initFields();
   }

   public static PageInfo getDefaultInstance() {
      return defaultInstance;
   }

   
   int bitField0;
   long timestamp;
   /**
    * Holds a String when it keeps its default, or a ByteString after parsing or after
    * getLabelBytes converts it.
    */
   Object /* String */ label;

   PageInfo(
      CodedInputStream input,
      ExtensionRegistry extensionRegistry
   ) {
      super((byte) 0);
      memoizedIsInitialized = -1;
   
      memoizedSerializedSize = -1;
      
      try {
         initFields();
         boolean done = false;
         while (!done) {
            try {
               // Each tag is field number times 8 plus wire type: 8 is field 1 as a varint, 18 is
               // field 2 as a length-delimited value, and 0 means the input is exhausted.
               int tag = input.readTag();
               switch (tag) {
                 case 0:
                    done = true;
                    break;
                 
                         default:
                             if (!parseUnknownField(input, tag)) {
                                 done = true;
                             }
                             break;
                 
                 case 8:
                    {
                       bitField0 |= 0x00000001;
                       // A repeated field 1 overwrites the earlier value, so the last one read
                       // wins.
                       this.timestamp = input.readInt64();
                       
                       break;
                    }
                 
                 case 18:
                    {
                       bitField0 |= 0x00000002;
                       this.label =  input.readBytes();
                       
                       break;
                    }
                 
               }
            } catch (InvalidProtocolBufferException e) {
               // Attaching this lets PageInfoBuilder.parseAndMerge recover the fields read before
               // the failure.
               throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
               throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            }
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   

   public final boolean hasTimestamp() {
      return (bitField0 & 0x00000001) == 0x00000001;
   }

   public final long getTimestamp() {
    return timestamp; 
   }

   
   public final boolean hasLabel() {
      return (bitField0 & 0x00000002) == 0x00000002;
   }

   private ByteString getLabelBytes() {
      Object ref = label;
      // The first call encodes the String as UTF-8 and stores the ByteString back in label, so
      // later calls reuse it; "ab" becomes two bytes.
      if (ref instanceof String) {
         ByteString b = 
               ByteString.copyFromUtf8(
                  (String) ref);
             label = b;
         return b;
      } else {
         return (ByteString) ref;
      }
   }

   private void initFields() {
      timestamp = 0L;
      label = "";
   }

   @Override
   public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) {
         return isInitialized == 1;
      }

      
      memoizedIsInitialized = 1;
      return true;
   }

   @Override
   public final void writeTo(
                       CodedOutputStream output)
                       throws WriteException {
      // Called first so the label is converted to bytes and the size cached before anything is
      // written.
      getSerializedSize();
      
      if (((bitField0 & 0x00000001) == 0x00000001)) {
         output.writeInt64(1, timestamp);
      }
      
      if (((bitField0 & 0x00000002) == 0x00000002)) {
         output.writeBytes(2, getLabelBytes());
      }
      
   }

   @Override
   public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      
      // Example: timestamp 5 costs one tag byte plus one varint byte, 2 in all; label "ab" costs
      // tag, length and two data bytes, 4; total 6. A negative timestamp takes ten varint bytes.
      if (((bitField0 & 0x00000001) == 0x00000001)) {
         size += CodedOutputStream
            .computeInt64Size(1, timestamp);
      }
      
      if (((bitField0 & 0x00000002) == 0x00000002)) {
         size += CodedOutputStream
            .computeBytesSize(2, getLabelBytes());
      }
      
      memoizedSerializedSize = size;
      return size;
   }
   
   public final PageInfoBuilder toBuilder() {
      return PageInfoBuilder.create().mergeFrom(this);
   }

   @Override
   protected final Object writeReplace() {
      return super.writeReplace();
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
