/*
 * Encodes and decodes a record of eight optional fields: two nested CardRecord values (header and
 * meta), three text fields, a 64-bit timestamp, a nested ItemStatus and a nested ConfigRecord2.
 * The stream constructor, reached through PARSER, reads tags, stores values and sets presence bits
 * in bitField0; nested messages are read with their own parsers, so ConfigRecord2 parsing runs
 * inside this one. ProfileRecordBuilder assembles instances through the builder constructor and
 * assigns their fields directly. writeTo and getSerializedSize handle only fields whose bit is
 * set, in field-number order, and share a cached size.
 */
package unnamed;

import java.io.IOException;

public final class ProfileRecord extends GeneratedMessage implements MessageOrBuilder {

   public static Parser PARSER;
   private static final ProfileRecord DEFAULT_INSTANCE;
   private byte memoizedIsInitialized;
   private int memoizedSerializedSize;
   CardRecord header;
   /**
    * Bit order differs from field order: 1 header (field 1), 2 extra (field 7), 4 config (field
    * 8), 8 label (field 2), 16 tag (field 3), 32 summary (field 4), 64 meta (field 5), 128
    * timestamp (field 6). ProfileRecordBuilder uses the same layout.
    */
   int bitField0;
   /**
    * Text fields hold either the String default or a ByteString read from input; get*Bytes
    * converts and caches on demand.
    */
   Object label;
   Object tag;
   Object summary;
   CardRecord meta;
   long timestamp;
   ItemStatus extra;
   ConfigRecord2 config;


   ProfileRecord(CodedInputStream input, ExtensionRegistry extensionRegistry) {
      this(input, extensionRegistry, (byte)0);
   }

   ProfileRecord(AbstractBuilder builder) {
      this(builder, (byte)0);
   }

   /**
    * Called from ProfileRecordBuilder.buildPartial, which assigns every field and bitField0 after
    * this returns.
    */
   private ProfileRecord(AbstractBuilder builder, byte unused) {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
   }

   /**
    * Used only for DEFAULT_INSTANCE; the static block fills its defaults through initFields.
    */
   private ProfileRecord() {
      super((byte)0);
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
   }

   public static ProfileRecord getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Tags 10, 18, 26, 34, 42, 58 and 66 are length-delimited fields 1 to 5, 7 and 8 (field times 8
    * plus 2), and 48 is field 6 as a varint. A repeated nested message is merged with the earlier
    * one; a repeated text field or timestamp keeps the last value.
    */
   private ProfileRecord(CodedInputStream input, ExtensionRegistry extensionRegistry, byte unused) {
      super((byte)0);
      try {
         // These live across loop iterations and, once the field has appeared, are rebuilt from
         // its current value each time it appears again.
         ItemStatusBuilder subBuilder1 = null;
         RecordBuilder2 subBuilder2 = null;
         this.memoizedIsInitialized = -1;
         this.memoizedSerializedSize = -1;
         this.initFields();
         boolean done = false;

         while(!done) {
            try {
               int tag = input.readTag();
               switch(tag) {
               case 0:
                  done = true;
                  break;
               case 10: {
                  // Scoped to this case, so the header merge and the meta merge never share a
                  // builder.
                  RecordBuilder3 subBuilder = null;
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
               }
               case 18:
                  this.bitField0 |= 8;
                  this.label = input.readBytes();
                  break;
               case 26:
                  this.bitField0 |= 16;
                  this.tag = input.readBytes();
                  break;
               case 34:
                  this.bitField0 |= 32;
                  this.summary = input.readBytes();
                  break;
               case 42: {
                  RecordBuilder3 subBuilder = null;
                  if((this.bitField0 & 64) == 64) {
                     subBuilder = this.meta.toBuilder();
                  }

                  this.meta = (CardRecord)input.readMessage(CardRecord.PARSER, extensionRegistry);
                  if(subBuilder != null) {
                     subBuilder.mergeFrom(this.meta);
                     this.meta = subBuilder.build();
                  }

                  this.bitField0 |= 64;
                  break;
               }
               case 48:
                  this.bitField0 |= 128;
                  this.timestamp = input.readInt64();
                  break;
               case 58:
                  if((this.bitField0 & 2) == 2) {
                     subBuilder1 = this.extra.toBuilder();
                  }

                  // When extra was already present, the new message is merged into it and finished
                  // with buildPartial, whereas config below is finished with build.
                  this.extra = (ItemStatus)input.readMessage(ItemStatus.PARSER, extensionRegistry);
                  if(subBuilder1 != null) {
                     subBuilder1.mergeFrom(this.extra);
                     this.extra = subBuilder1.buildPartial();
                  }

                  this.bitField0 |= 2;
                  break;
               case 66:
                  if((this.bitField0 & 4) == 4) {
                     subBuilder2 = this.config.toBuilder();
                  }

                  // Runs the nested parse through ConfigRecordParser2 into the ConfigRecord2
                  // stream constructor, with the same extension registry.
                  this.config = (ConfigRecord2)input.readMessage(ConfigRecord2.PARSER, extensionRegistry);
                  if(subBuilder2 != null) {
                     subBuilder2.mergeFrom(this.config);
                     this.config = subBuilder2.build();
                  }

                  this.bitField0 |= 4;
                  break;
               default:
                  // Unrecognised tags go to parseUnknownField; a false result ends the loop.
                  if(!this.parseUnknownField(input, tag)) {
                     done = true;
                  }
               }
            } catch (InvalidProtocolBufferException e) {
               // Attaches the partly read record for callers such as
               // ProfileRecordBuilder.parseFrom.
               throw e.setUnfinishedMessage(this);
            } catch (IOException ioException) {
               throw (new InvalidProtocolBufferException(ioException.getMessage())).setUnfinishedMessage(this);
            }
         }
      } catch (Throwable e) {
         // Rethrows the original exception without a throws clause on this constructor.
         throw sneakyThrow(e);
      }

   }

   public final boolean hasHeader() {
      return (this.bitField0 & 1) == 1;
   }

   public final CardRecord getHeader() {
      return this.header;
   }

   public final boolean hasExtra() {
      return (this.bitField0 & 2) == 2;
   }

   public final ItemStatus getExtra() {
      return this.extra;
   }

   public final boolean hasConfig() {
      return (this.bitField0 & 4) == 4;
   }

   public final ConfigRecord2 getConfig() {
      return this.config;
   }

   public final boolean hasLabel() {
      return (this.bitField0 & 8) == 8;
   }

   /**
    * Swaps a String for its UTF-8 ByteString once so size and write passes reuse it.
    */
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

   public final boolean hasTag() {
      return (this.bitField0 & 16) == 16;
   }

   private ByteString getTagBytes() {
      Object ref = this.tag;
      ByteString b;
      if(ref instanceof String) {
         b = ByteString.copyFromUtf8((String)ref);
         this.tag = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public final boolean hasSummary() {
      return (this.bitField0 & 32) == 32;
   }

   private ByteString getSummaryBytes() {
      Object ref = this.summary;
      ByteString b;
      if(ref instanceof String) {
         b = ByteString.copyFromUtf8((String)ref);
         this.summary = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public final boolean hasMeta() {
      return (this.bitField0 & 64) == 64;
   }

   public final CardRecord getMeta() {
      return this.meta;
   }

   public final boolean hasTimestamp() {
      return (this.bitField0 & 128) == 128;
   }

   public final long getTimestamp() {
      return this.timestamp;
   }

   /**
    * The nested defaults are the shared default instances, which ProfileRecordBuilder.mergeFrom
    * detects by identity; bitField0 is left at 0.
    */
   private void initFields() {
      this.header = CardRecord.getDefaultInstance();
      this.extra = ItemStatus.getDefaultInstance();
      this.config = ConfigRecord2.getDefaultInstance();
      this.label = "";
      this.tag = "";
      this.summary = "";
      this.meta = CardRecord.getDefaultInstance();
      this.timestamp = 0L;
   }

   @Override
   public final boolean isInitialized() {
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
      // Fills the size cache first; writes then go out by field number, so extra (bit 2) and
      // config (bit 4) come last as fields 7 and 8.
      this.getSerializedSize();
      if((this.bitField0 & 1) == 1) {
         output.writeMessage(1, this.header);
      }

      if((this.bitField0 & 8) == 8) {
         output.writeBytes(2, this.getLabelBytes());
      }

      if((this.bitField0 & 16) == 16) {
         output.writeBytes(3, this.getTagBytes());
      }

      if((this.bitField0 & 32) == 32) {
         output.writeBytes(4, this.getSummaryBytes());
      }

      if((this.bitField0 & 64) == 64) {
         output.writeMessage(5, this.meta);
      }

      if((this.bitField0 & 128) == 128) {
         output.writeInt64(6, this.timestamp);
      }

      if((this.bitField0 & 2) == 2) {
         output.writeMessage(7, this.extra);
      }

      if((this.bitField0 & 4) == 4) {
         output.writeMessage(8, this.config);
      }

   }

   @Override
   public final int getSerializedSize() {
      // Example: only timestamp = 1 set gives one tag byte (48) plus one varint byte, so 2 is
      // cached; a negative timestamp would take ten value bytes.
      int size = this.memoizedSerializedSize;
      if(size != -1) {
         return size;
      } else {
         size = 0;
         if((this.bitField0 & 1) == 1) {
            size += CodedOutputStream.computeMessageSize(1, this.header);
         }

         if((this.bitField0 & 8) == 8) {
            size += CodedOutputStream.computeBytesSize(2, this.getLabelBytes());
         }

         if((this.bitField0 & 16) == 16) {
            size += CodedOutputStream.computeBytesSize(3, this.getTagBytes());
         }

         if((this.bitField0 & 32) == 32) {
            size += CodedOutputStream.computeBytesSize(4, this.getSummaryBytes());
         }

         if((this.bitField0 & 64) == 64) {
            size += CodedOutputStream.computeMessageSize(5, this.meta);
         }

         if((this.bitField0 & 128) == 128) {
            size += CodedOutputStream.computeInt64Size(6, this.timestamp);
         }

         if((this.bitField0 & 2) == 2) {
            size += CodedOutputStream.computeMessageSize(7, this.extra);
         }

         if((this.bitField0 & 4) == 4) {
            size += CodedOutputStream.computeMessageSize(8, this.config);
         }

         this.memoizedSerializedSize = size;
         return size;
      }
   }

   @Override
   protected final Object writeReplace() {
      // Gives Java serialization the parent class's replacement object.
      return super.writeReplace();
   }

   public static ProfileRecordBuilder newBuilder(ProfileRecord prototype) {
      return (new ProfileRecordBuilder()).mergeFrom(prototype);
   }

   /**
    * Copies this record's present fields into a new builder, leaving the others at their defaults.
    */
   public final ProfileRecordBuilder toBuilder() {
      return (new ProfileRecordBuilder()).mergeFrom(this);
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
      // Never returns; the cast lets a checked exception pass undeclared.
      throw (T)e;
   }


   static {
      // PARSER is set first; DEFAULT_INSTANCE then needs initFields because its constructor
      // assigns no fields.
      PARSER = new ProfileRecordParser();
      DEFAULT_INSTANCE = new ProfileRecord();
      DEFAULT_INSTANCE.initFields();
   }
}
