/*
 * Holds a record of nineteen optional fields and converts it to and from the protocol buffer wire
 * format. The fields are a nested CardRecord header, nine text fields, four int32 values, a fixed
 * 64-bit size, two floats, a flag and an enum number. Parsing goes through PARSER to the private
 * stream constructor, which reads tag after tag, stores each value and sets one bit per field in
 * bitField0; the has* methods test those bits. writeTo and getSerializedSize handle only fields
 * whose bit is set, in field-number order, and share one cached size. Text fields start as String
 * and become ByteString when first encoded.
 */
package unnamed;

import java.io.IOException;

public final class ConfigRecord2 extends GeneratedMessage implements MessageOrBuilder {

   /**
    * Set in the static block to a ConfigRecordParser2, whose parsePartialFrom calls the stream
    * constructor; ProfileRecord reads its nested config field with it.
    */
   public static Parser PARSER;
   /**
    * Shared empty record built once in the static block; its bitField0 stays 0, so every has*
    * method returns false on it, and ProfileRecordBuilder recognises it by identity.
    */
   private static final ConfigRecord2 DEFAULT_INSTANCE;
   /**
    * -1 means not yet checked; isInitialized only ever stores 1 here.
    */
   private byte memoizedIsInitialized;
   /**
    * -1 until getSerializedSize first runs, then the byte count reused by every later call;
    * nothing in this class resets it, so a field changed after the first size call is not
    * reflected in it.
    */
   private int memoizedSerializedSize;
   CardRecord header;
   /**
    * Presence bits in field-number order: value 1 is field 1 (header), 2 is field 2 (name), and so
    * on up to 262144 (2 to the 18th) for field 19 (source). A field whose bit is clear is neither
    * written nor counted, whatever value it holds.
    */
   int bitField0;
   /**
    * Each text field holds either a String (the default from initFields) or a ByteString (as read
    * from input); its get*Bytes helper swaps a String for its UTF-8 ByteString on first use.
    */
   Object name;
   Object kind;
   Object description;
   Object category;
   Object alias;
   Object owner;
   Object label;
   int rank;
   int level;
   int limit;
   int offset;
   long size;
   float ratio;
   float scale;
   boolean enabled;
   /**
    * Kept as the raw number from readEnum and written back with writeEnum; no mapping to named
    * constants happens in this class.
    */
   int mode;
   Object region;
   Object source;


   /**
    * The byte argument only selects the private overload that does the parsing.
    */
   ConfigRecord2(CodedInputStream input, ExtensionRegistry extensionRegistry) {
      this(input, extensionRegistry, (byte)0);
   }

   ConfigRecord2(AbstractBuilder builder) {
      this(builder, (byte)0);
   }

   /**
    * Sets only the two caches to -1; no record field is assigned here, so every field keeps its
    * Java default until assigned from outside.
    */
   private ConfigRecord2(AbstractBuilder builder, byte unused) {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
   }

   /**
    * Used only for DEFAULT_INSTANCE; this constructor leaves header and the text fields null, so
    * the static block calls initFields afterwards.
    */
   private ConfigRecord2() {
      super((byte)0);
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
   }

   public static ConfigRecord2 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   /**
    * A tag is the field number times 8 plus the wire type, so 10 is field 1 length-delimited, 18
    * is field 2, and 72 is field 9 as a varint. Reading stops at tag 0 or when parseUnknownField
    * returns false. A repeated scalar or text field keeps its last value; a repeated header is
    * merged.
    */
   private ConfigRecord2(CodedInputStream input, ExtensionRegistry extensionRegistry, byte unused) {
      super((byte)0);
      try {
         // Null for the first header; from the second header on it is rebuilt from the current
         // header each time, so the new message is merged onto it instead of replacing it.
         RecordBuilder3 subBuilder = null;
         this.memoizedIsInitialized = -1;
         this.memoizedSerializedSize = -1;
         // Defaults go in before reading, so any field absent from the input reads back as an
         // empty string, zero or the default CardRecord rather than null.
         this.initFields();
         boolean done = false;

         while(!done) {
            try {
               int tag = input.readTag();
               switch(tag) {
               // readTag returns 0 at the end of input, which ends the loop normally.
               case 0:
                  done = true;
                  break;
               case 10:
                  // The header bit is set only after a header has been read, so this test is what
                  // tells a first occurrence from a later one.
                  if((this.bitField0 & 1) == 1) {
                     subBuilder = this.header.toBuilder();
                  }

                  this.header = (CardRecord)input.readMessage(CardRecord.PARSER, extensionRegistry);
                  if(subBuilder != null) {
                     subBuilder.mergeFrom(this.header);
                     this.header = subBuilder.build();
                  }

                  this.bitField0 |= 1;
                  break;
               case 18:
                  this.bitField0 |= 2;
                  this.name = input.readBytes();
                  break;
               case 26:
                  this.bitField0 |= 4;
                  this.kind = input.readBytes();
                  break;
               case 34:
                  this.bitField0 |= 8;
                  this.description = input.readBytes();
                  break;
               case 42:
                  this.bitField0 |= 16;
                  this.category = input.readBytes();
                  break;
               case 50:
                  this.bitField0 |= 32;
                  this.alias = input.readBytes();
                  break;
               case 58:
                  this.bitField0 |= 64;
                  this.owner = input.readBytes();
                  break;
               case 66:
                  this.bitField0 |= 128;
                  this.label = input.readBytes();
                  break;
               case 72:
                  this.bitField0 |= 256;
                  this.rank = input.readInt32();
                  break;
               case 80:
                  this.bitField0 |= 512;
                  this.level = input.readInt32();
                  break;
               case 88:
                  this.bitField0 |= 1024;
                  this.limit = input.readInt32();
                  break;
               case 96:
                  this.bitField0 |= 2048;
                  this.offset = input.readInt32();
                  break;
               // 105 is 13 times 8 plus 1: the size as a fixed 64-bit value, always eight bytes on
               // the wire.
               case 105:
                  this.bitField0 |= 4096;
                  this.size = input.readFixed64();
                  break;
               // 117 is 14 times 8 plus 5: a 32-bit float; 125 below is the same for field 15.
               case 117:
                  this.bitField0 |= 8192;
                  this.ratio = input.readFloat();
                  break;
               case 125:
                  this.bitField0 |= 16384;
                  this.scale = input.readFloat();
                  break;
               // 128 is 16 times 8 plus 0, a varint bool; from field 16 on, a tag needs two varint
               // bytes.
               case 128:
                  this.bitField0 |= 32768;
                  this.enabled = input.readBool();
                  break;
               case 136:
                  this.bitField0 |= 65536;
                  this.mode = input.readEnum();
                  break;
               case 146:
                  this.bitField0 |= 131072;
                  this.region = input.readBytes();
                  break;
               case 154:
                  this.bitField0 |= 262144;
                  this.source = input.readBytes();
                  break;
               // Any other tag, including a known field number with an unexpected wire type (field
               // 2 as a varint is tag 16), lands here.
               default:
                  if(!this.parseUnknownField(input, tag)) {
                     done = true;
                  }
               }
            } catch (InvalidProtocolBufferException e) {
               // Attaches the partly filled record so a caller can keep the fields read before the
               // failure, as ProfileRecordBuilder.parseFrom does for its own record.
               throw e.setUnfinishedMessage(this);
            } catch (IOException ioException) {
               // Plain I/O errors are rewrapped with the same message, so callers see one
               // exception type that carries the partial record.
               throw (new InvalidProtocolBufferException(ioException.getMessage())).setUnfinishedMessage(this);
            }
         }
      } catch (Throwable e) {
         // Passes the exception on unchanged, even a checked one this constructor does not
         // declare.
         throw sneakyThrow(e);
      }

   }

   public final boolean hasHeader() {
      return (this.bitField0 & 1) == 1;
   }

   public final CardRecord getHeader() {
      return this.header;
   }

   public final boolean hasName() {
      return (this.bitField0 & 2) == 2;
   }

   /**
    * Converts a String once and stores the ByteString back, so later size and write passes reuse
    * the same bytes; a value read from input is already a ByteString and is returned as is.
    */
   private ByteString getNameBytes() {
      Object ref = this.name;
      ByteString b;
      if(ref instanceof String) {
         b = ByteString.copyFromUtf8((String)ref);
         this.name = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public final boolean hasKind() {
      return (this.bitField0 & 4) == 4;
   }

   private ByteString getKindBytes() {
      Object ref = this.kind;
      ByteString b;
      if(ref instanceof String) {
         b = ByteString.copyFromUtf8((String)ref);
         this.kind = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public final boolean hasDescription() {
      return (this.bitField0 & 8) == 8;
   }

   private ByteString getDescriptionBytes() {
      Object ref = this.description;
      ByteString b;
      if(ref instanceof String) {
         b = ByteString.copyFromUtf8((String)ref);
         this.description = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public final boolean hasCategory() {
      return (this.bitField0 & 16) == 16;
   }

   private ByteString getCategoryBytes() {
      Object ref = this.category;
      ByteString b;
      if(ref instanceof String) {
         b = ByteString.copyFromUtf8((String)ref);
         this.category = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public final boolean hasAlias() {
      return (this.bitField0 & 32) == 32;
   }

   private ByteString getAliasBytes() {
      Object ref = this.alias;
      ByteString b;
      if(ref instanceof String) {
         b = ByteString.copyFromUtf8((String)ref);
         this.alias = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public final boolean hasOwner() {
      return (this.bitField0 & 64) == 64;
   }

   private ByteString getOwnerBytes() {
      Object ref = this.owner;
      ByteString b;
      if(ref instanceof String) {
         b = ByteString.copyFromUtf8((String)ref);
         this.owner = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public final boolean hasLabel() {
      return (this.bitField0 & 128) == 128;
   }

   private ByteString getLabelBytes() {
      Object ref = this.label;
      ByteString b;
      if(ref instanceof String) {
         b = ByteString.copyFromUtf8((String)ref);
         this.label = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public final boolean hasRank() {
      return (this.bitField0 & 256) == 256;
   }

   public final int getRank() {
      return this.rank;
   }

   public final boolean hasLevel() {
      return (this.bitField0 & 512) == 512;
   }

   public final int getLevel() {
      return this.level;
   }

   public final boolean hasLimit() {
      return (this.bitField0 & 1024) == 1024;
   }

   public final int getLimit() {
      return this.limit;
   }

   public final boolean hasOffset() {
      return (this.bitField0 & 2048) == 2048;
   }

   public final int getOffset() {
      return this.offset;
   }

   public final boolean hasSize() {
      return (this.bitField0 & 4096) == 4096;
   }

   public final long getSize() {
      return this.size;
   }

   public final boolean hasRatio() {
      return (this.bitField0 & 8192) == 8192;
   }

   public final float getRatio() {
      return this.ratio;
   }

   public final boolean hasScale() {
      return (this.bitField0 & 16384) == 16384;
   }

   public final float getScale() {
      return this.scale;
   }

   public final boolean hasEnabled() {
      return (this.bitField0 & 32768) == 32768;
   }

   public final boolean getEnabled() {
      return this.enabled;
   }

   public final boolean hasMode() {
      return (this.bitField0 & 65536) == 65536;
   }

   public final int getMode() {
      return this.mode;
   }

   public final boolean hasRegion() {
      return (this.bitField0 & 131072) == 131072;
   }

   private ByteString getRegionBytes() {
      Object ref = this.region;
      ByteString b;
      if(ref instanceof String) {
         b = ByteString.copyFromUtf8((String)ref);
         this.region = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public final boolean hasSource() {
      return (this.bitField0 & 262144) == 262144;
   }

   private ByteString getSourceBytes() {
      Object ref = this.source;
      ByteString b;
      if(ref instanceof String) {
         b = ByteString.copyFromUtf8((String)ref);
         this.source = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   /**
    * bitField0 is not touched, so these defaults do not count as present and are not written.
    */
   private void initFields() {
      this.header = CardRecord.getDefaultInstance();
      this.name = "";
      this.kind = "";
      this.description = "";
      this.category = "";
      this.alias = "";
      this.owner = "";
      this.label = "";
      this.rank = 0;
      this.level = 0;
      this.limit = 0;
      this.offset = 0;
      this.size = 0L;
      this.ratio = 0.0F;
      this.scale = 0.0F;
      this.enabled = false;
      this.mode = 0;
      this.region = "";
      this.source = "";
   }

   @Override
   public final boolean isInitialized() {
      // No field is checked, so the first call stores 1 and every call returns true.
      byte isInitialized = this.memoizedIsInitialized;
      if(isInitialized != -1) {
         return isInitialized == 1;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   @Override
   public final void writeTo(CodedOutputStream output) throws WriteException {
      // Fills the size cache before any byte is written; writing and counting use the same bit
      // tests, so they cover the same fields.
      this.getSerializedSize();
      if((this.bitField0 & 1) == 1) {
         // Bit 2 to the power n-1 writes field n, in ascending field order.
         output.writeMessage(1, this.header);
      }

      if((this.bitField0 & 2) == 2) {
         output.writeBytes(2, this.getNameBytes());
      }

      if((this.bitField0 & 4) == 4) {
         output.writeBytes(3, this.getKindBytes());
      }

      if((this.bitField0 & 8) == 8) {
         output.writeBytes(4, this.getDescriptionBytes());
      }

      if((this.bitField0 & 16) == 16) {
         output.writeBytes(5, this.getCategoryBytes());
      }

      if((this.bitField0 & 32) == 32) {
         output.writeBytes(6, this.getAliasBytes());
      }

      if((this.bitField0 & 64) == 64) {
         output.writeBytes(7, this.getOwnerBytes());
      }

      if((this.bitField0 & 128) == 128) {
         output.writeBytes(8, this.getLabelBytes());
      }

      if((this.bitField0 & 256) == 256) {
         output.writeInt32(9, this.rank);
      }

      if((this.bitField0 & 512) == 512) {
         output.writeInt32(10, this.level);
      }

      if((this.bitField0 & 1024) == 1024) {
         output.writeInt32(11, this.limit);
      }

      if((this.bitField0 & 2048) == 2048) {
         output.writeInt32(12, this.offset);
      }

      if((this.bitField0 & 4096) == 4096) {
         output.writeFixed64(13, this.size);
      }

      if((this.bitField0 & 8192) == 8192) {
         output.writeFloat(14, this.ratio);
      }

      if((this.bitField0 & 16384) == 16384) {
         output.writeFloat(15, this.scale);
      }

      if((this.bitField0 & 32768) == 32768) {
         output.writeBool(16, this.enabled);
      }

      if((this.bitField0 & 65536) == 65536) {
         output.writeEnum(17, this.mode);
      }

      if((this.bitField0 & 131072) == 131072) {
         output.writeBytes(18, this.getRegionBytes());
      }

      if((this.bitField0 & 262144) == 262144) {
         output.writeBytes(19, this.getSourceBytes());
      }

   }

   @Override
   public final int getSerializedSize() {
      // Example: a record with only rank = 5 set takes one tag byte (72) and one varint byte, so 2
      // is cached and returned from then on; a negative rank would cost 1 + 10 bytes.
      int size = this.memoizedSerializedSize;
      if(size != -1) {
         return size;
      } else {
         size = 0;
         if((this.bitField0 & 1) == 1) {
            size += CodedOutputStream.computeMessageSize(1, this.header);
         }

         if((this.bitField0 & 2) == 2) {
            size += CodedOutputStream.computeBytesSize(2, this.getNameBytes());
         }

         if((this.bitField0 & 4) == 4) {
            size += CodedOutputStream.computeBytesSize(3, this.getKindBytes());
         }

         if((this.bitField0 & 8) == 8) {
            size += CodedOutputStream.computeBytesSize(4, this.getDescriptionBytes());
         }

         if((this.bitField0 & 16) == 16) {
            size += CodedOutputStream.computeBytesSize(5, this.getCategoryBytes());
         }

         if((this.bitField0 & 32) == 32) {
            size += CodedOutputStream.computeBytesSize(6, this.getAliasBytes());
         }

         if((this.bitField0 & 64) == 64) {
            size += CodedOutputStream.computeBytesSize(7, this.getOwnerBytes());
         }

         if((this.bitField0 & 128) == 128) {
            size += CodedOutputStream.computeBytesSize(8, this.getLabelBytes());
         }

         if((this.bitField0 & 256) == 256) {
            size += CodedOutputStream.computeInt32Size(9, this.rank);
         }

         if((this.bitField0 & 512) == 512) {
            size += CodedOutputStream.computeInt32Size(10, this.level);
         }

         if((this.bitField0 & 1024) == 1024) {
            size += CodedOutputStream.computeInt32Size(11, this.limit);
         }

         if((this.bitField0 & 2048) == 2048) {
            size += CodedOutputStream.computeInt32Size(12, this.offset);
         }

         if((this.bitField0 & 4096) == 4096) {
            // A fixed64 value always counts eight bytes plus its one-byte tag, whatever the size.
            size += CodedOutputStream.computeFixed64Size(13, this.size);
         }

         if((this.bitField0 & 8192) == 8192) {
            // Each float counts four bytes plus a one-byte tag.
            size += CodedOutputStream.computeFloatSize(14, this.ratio);
         }

         if((this.bitField0 & 16384) == 16384) {
            size += CodedOutputStream.computeFloatSize(15, this.scale);
         }

         if((this.bitField0 & 32768) == 32768) {
            // The two-byte tag for field 16 plus one byte for the value makes 3.
            size += CodedOutputStream.computeBoolSize(16, this.enabled);
         }

         if((this.bitField0 & 65536) == 65536) {
            size += CodedOutputStream.computeEnumSize(17, this.mode);
         }

         if((this.bitField0 & 131072) == 131072) {
            size += CodedOutputStream.computeBytesSize(18, this.getRegionBytes());
         }

         if((this.bitField0 & 262144) == 262144) {
            size += CodedOutputStream.computeBytesSize(19, this.getSourceBytes());
         }

         this.memoizedSerializedSize = size;
         return size;
      }
   }

   @Override
   protected final Object writeReplace() {
      // Supplies the object that Java serialization stores in place of this record, taken from the
      // parent class.
      return super.writeReplace();
   }

   /**
    * The returned builder starts empty and has the prototype merged into it; toBuilder below does
    * the same with this record.
    */
   public static RecordBuilder2 newBuilder(ConfigRecord2 prototype) {
      return (new RecordBuilder2()).mergeFrom(prototype);
   }

   public final RecordBuilder2 toBuilder() {
      return (new RecordBuilder2()).mergeFrom(this);
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
      // The unchecked cast to T lets any exception escape without a throws clause; the
      // RuntimeException return type only allows callers to write throw sneakyThrow(e), since the
      // method never returns normally.
      throw (T)e;
   }


   static {
      // PARSER is assigned first, and DEFAULT_INSTANCE gets its defaults from initFields before
      // the class finishes initialising.
      PARSER = new ConfigRecordParser2();
      DEFAULT_INSTANCE = new ConfigRecord2();
      DEFAULT_INSTANCE.initFields();
   }
}
