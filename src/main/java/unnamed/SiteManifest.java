/*
 * Decodes and encodes a protobuf message combining nested messages, two repeated message lists,
 * four strings, an int64 version, a boolean flag and an int64 timestamp. The parse constructor,
 * run through SiteManifestParser, reads tags until input ends, records each singular field in
 * bitField0, merges repeated occurrences of nested messages, and appends list elements to newly
 * created lists that are made read-only afterwards. writeTo and getSerializedSize walk the fields
 * in the same ascending field-number order, emitting present singular fields and every list
 * element. Both rely on lazily converted string bytes and a memoized size.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SiteManifest extends GeneratedMessage implements MessageOrBuilder {
  
  /**
   * Shared parser whose parsePartialFrom runs the parse constructor.
   */
  public static Parser parser = new SiteManifestParser();

   private byte memoizedIsInitialized;

   /**
    * -1 means the size is not yet computed; any computed size, including 0, is cached.
    */
   private int memoizedSerializedSize;

   private SiteManifest() {
      super((byte) 0);
      memoizedIsInitialized = -1;
   
      memoizedSerializedSize = -1;
      
   }
   
   private static final SiteManifest defaultInstance = new SiteManifest();

   static {
      // The private constructor sets no fields, so this fills the shared default instance with
      // empty strings, empty lists and default sub-messages.
      defaultInstance.initFields();
   }

   
   /**
    * Presence bits do not follow field numbers: 0x1 is primary (1), 0x2 secondary (2), 0x4 owner
    * (7), 0x8 version (3), 0x10 settings (4), 0x20 metadata (5), 0x40 title (6), 0x80 layout (10),
    * 0x100 options (17), 0x200 sourceUrl (11), 0x400 mimeType (12), 0x800 description (13), 0x1000
    * enabled (18) and 0x2000 lastModified (19).
    */
   private int bitField0;
   private CardRecord primary;
   private CardRecord secondary;
   private ItemStatus owner;
   private long version;
   private CardGroup settings;
   private Detail2 metadata;
   /**
    * title, sourceUrl, mimeType and description each hold a String default or the ByteString read
    * from input.
    */
   private Object /* String */ title;
   /**
    * Repeated fields have no presence bits; they start as the shared empty list and after parsing
    * are either that list or a read-only wrapper.
    */
   private List entries;
   private List attachments;
   private ListEntry layout;
   private Detail options;
   private Object /* String */ sourceUrl;
   private Object /* String */ mimeType;
   private Object /* String */ description;
   private boolean enabled;
   private long lastModified;

   SiteManifest(
      CodedInputStream input,
      ExtensionRegistry extensionRegistry
   ) {
      super((byte) 0);
      memoizedIsInitialized = -1;
   
      memoizedSerializedSize = -1;
      
      try {
      initFields();
      
      // Local bits, separate from bitField0, noting which list has been replaced by a new
      // ArrayList: 0x80 for entries, 0x100 for attachments.
      int mutable_bitField0 = 0;

      boolean done = false;
      try {
      while (!done) {
          // Tags are field number times 8 plus wire type: 10 is field 1 length-delimited, 24 is
          // field 3 varint, 138 is field 17 length-delimited (17 times 8 plus 2), and 0 means no
          // more input.
          int tag = input.readTag();
          switch (tag) {
            case 0:
               done = true;
               break;
            
                    default:
                        // Only a false result from parseUnknownField ends the loop; otherwise
                        // reading continues.
                        if (!parseUnknownField(input, tag)) {
                            done = true;
                        }
                        break;
            
            case 10:
               {
                  RecordBuilder3 subBuilder = null;
                  // If field 1 was already read, the earlier message becomes a builder and the new
                  // one is merged into it, so a repeated occurrence combines with the old value
                  // instead of replacing it; the other nested singular fields follow the same
                  // pattern.
                  if (((bitField0 & 0x00000001) == 0x00000001)) {
                     subBuilder = primary.toBuilder();
                  }
                  this.primary = (CardRecord) input.readMessage(CardRecord.PARSER, extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.mergeFrom(this.primary);
                     this.primary = subBuilder.build();
                  }
                  
                  // The bit is set only after reading, so the check above sees earlier occurrences
                  // alone.
                  bitField0 |= 0x00000001;
                  break;
               }
            
            case 18:
               {
                  RecordBuilder3 subBuilder = null;
                  if (((bitField0 & 0x00000002) == 0x00000002)) {
                     subBuilder = secondary.toBuilder();
                  }
                  this.secondary = (CardRecord) input.readMessage(CardRecord.PARSER, extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.mergeFrom(this.secondary);
                     this.secondary = subBuilder.build();
                  }
                  
                  bitField0 |= 0x00000002;
                  break;
               }
            
            case 24:
               {
                  bitField0 |= 0x00000008;
                  // A repeated scalar field simply overwrites, so the last value read wins.
                  this.version = input.readInt64();
                  
                  break;
               }
            
            case 34:
               {
                  CardGroupBuilder subBuilder = null;
                  if (((bitField0 & 0x00000010) == 0x00000010)) {
                     subBuilder = settings.toBuilder();
                  }
                  this.settings = (CardGroup) input.readMessage(CardGroup.PARSER, extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.mergeFrom(this.settings);
                     this.settings = subBuilder.build();
                  }
                  
                  bitField0 |= 0x00000010;
                  break;
               }
            
            case 42:
               {
                  DetailBuilder2 subBuilder = null;
                  if (((bitField0 & 0x00000020) == 0x00000020)) {
                     subBuilder = this.metadata.toBuilder();
                  }
                  this.metadata = (Detail2) input.readMessage(Detail2.PARSER, extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.mergeFrom(this.metadata);
                     this.metadata = subBuilder.build();
                  }
                  
                  bitField0 |= 0x00000020;
                  break;
               }
            
            case 50:
               {
                  bitField0 |= 0x00000040;
                  // Stored as raw bytes, so getTitleBytes later returns them without conversion.
                  this.title =  input.readBytes();
                  
                  break;
               }
            
            case 58:
               {
                  ItemStatusBuilder subBuilder = null;
                  if (((bitField0 & 0x00000004) == 0x00000004)) {
                     subBuilder = owner.toBuilder();
                  }
                  this.owner = (ItemStatus) input.readMessage(ItemStatus.PARSER, extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.mergeFrom(this.owner);
                     this.owner = subBuilder.buildPartial();
                  }
                  
                  bitField0 |= 0x00000004;
                  break;
               }
            
            case 66:
               {
                  // The initial empty list cannot take additions, so the first element replaces it
                  // with a new ArrayList; later elements append in wire order.
                  if ((mutable_bitField0 & 0x00000080) != 0x00000080) {
                     this.entries = new ArrayList();
                     mutable_bitField0 |= 0x00000080;
                  }
                  this.entries.add(input.readMessage(MessageProto.PARSER, extensionRegistry));
                  
                  break;
               }
            
            case 74:
               {
                  if ((mutable_bitField0 & 0x00000100) != 0x00000100) {
                     this.attachments = new ArrayList();
                     mutable_bitField0 |= 0x00000100;
                  }
                  // Attachments follow the same pattern with bit 0x100 in the local mask.
                  this.attachments.add(input.readMessage(Attribution.PARSER, extensionRegistry));
                  
                  break;
               }
            
            case 82:
               {
                  ListEntryBuilder subBuilder = null;
                  if (((bitField0 & 0x00000080) == 0x00000080)) {
                     subBuilder = this.layout.newBuilder();
                  }
                  this.layout = (ListEntry) input.readMessage(ListEntry.PARSER, extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.mergeFrom(this.layout);
                     this.layout = subBuilder.build();
                  }
                  
                  bitField0 |= 0x00000080;
                  break;
               }
            
            case 90:
               {
                  bitField0 |= 0x00000200;
                  this.sourceUrl =  input.readBytes();
                  
                  break;
               }
            
            case 98:
               {
                  bitField0 |= 0x00000400;
                  this.mimeType =  input.readBytes();
                  
                  break;
               }
            
            case 106:
               {
                  bitField0 |= 0x00000800;
                  this.description =  input.readBytes();
                  
                  break;
               }
            
            case 138:
               {
                  DetailBuilder subBuilder = null;
                  if (((bitField0 & 0x00000100) == 0x00000100)) {
                     subBuilder = this.options.toBuilder();
                  }
                  this.options = (Detail) input.readMessage(Detail.PARSER, extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.mergeFrom(this.options);
                     this.options = subBuilder.buildPartial();
                  }
                  
                  bitField0 |= 0x00000100;
                  break;
               }
            
            case 144:
               {
                  bitField0 |= 0x00001000;
                  // Field 18 needs a two-byte tag because 144 exceeds 127, so a present flag costs
                  // 3 bytes in getSerializedSize.
                  this.enabled = input.readBool();
                  
                  break;
               }
            
            case 152:
               {
                  bitField0 |= 0x00002000;
                  this.lastModified = input.readInt64();
                  
                  break;
               }
            
          }
      }
      } catch (InvalidProtocolBufferException e) {
         // The partly read message travels with the exception, so callers can keep the fields
         // decoded so far.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
         // Runs on success and on failure, so both finished and unfinished messages expose
         // read-only lists; a list never created keeps the empty default.
         if ((mutable_bitField0 & 0x00000080) == 0x00000080) {
            entries = Collections.unmodifiableList(entries);
         }
         if ((mutable_bitField0 & 0x00000100) == 0x00000100) {
            attachments = Collections.unmodifiableList(attachments);
         }
      }
      } catch (Throwable t) {
         // Rethrows without wrapping, so the constructor declares no checked exceptions.
         throw sneakyThrow(t);
      }
      
   }

   /**
    * Encodes the String as UTF-8 once and stores the ByteString back in the field, so later size
    * and write calls reuse it; the three methods below do the same for their own fields.
    */
   private ByteString getTitleBytes() {
      Object ref = title;
      if (ref instanceof String) {
         ByteString b = 
               ByteString.copyFromUtf8(
                  (String) ref);
             title = b;
         return b;
      } else {
         return (ByteString) ref;
      }
   }

   private ByteString getSourceUrlBytes() {
      Object ref = sourceUrl;
      if (ref instanceof String) {
         ByteString b = 
               ByteString.copyFromUtf8(
                  (String) ref);
             sourceUrl = b;
         return b;
      } else {
         return (ByteString) ref;
      }
   }

   private ByteString getMimeTypeBytes() {
      Object ref = mimeType;
      if (ref instanceof String) {
         ByteString b = 
               ByteString.copyFromUtf8(
                  (String) ref);
             mimeType = b;
         return b;
      } else {
         return (ByteString) ref;
      }
   }

   private ByteString getDescriptionBytes() {
      Object ref = description;
      if (ref instanceof String) {
         ByteString b = 
               ByteString.copyFromUtf8(
                  (String) ref);
             description = b;
         return b;
      } else {
         return (ByteString) ref;
      }
   }

   /**
    * Sub-messages start as their types' default instances and lists as the immutable empty list,
    * which the parser must replace before adding.
    */
   private void initFields() {
      primary = CardRecord.getDefaultInstance();
      secondary = CardRecord.getDefaultInstance();
      owner = ItemStatus.getDefaultInstance();
      version = 0L;
      settings = CardGroup.getDefaultInstance();
      metadata = Detail2.getDefaultInstance();
      title = "";
      entries = Collections.emptyList();
      attachments = Collections.emptyList();
      layout = ListEntry.getDefaultInstance();
      options = Detail.getDefaultInstance();
      sourceUrl = "";
      mimeType = "";
      description = "";
      enabled = false;
      lastModified = 0L;
   }

   @Override
   public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) {
         return isInitialized == 1;
      }

      
      // No required fields are checked, so the result is always true once cached.
      memoizedIsInitialized = 1;
      return true;
   }

   @Override
   public final void writeTo(
                       CodedOutputStream output)
                       throws WriteException {
      // Called first so the size is memoized and the string fields are converted to bytes before
      // writing begins.
      getSerializedSize();
      
      // Fields go out in ascending field number, not bit order: owner (7) is written after title
      // (6) although its bit is 0x4, and options (17) after description (13).
      if (((bitField0 & 0x00000001) == 0x00000001)) {
         output.writeMessage(1, primary);
      }
      
      if (((bitField0 & 0x00000002) == 0x00000002)) {
         output.writeMessage(2, secondary);
      }
      
      if (((bitField0 & 0x00000008) == 0x00000008)) {
         output.writeInt64(3, version);
      }
      
      if (((bitField0 & 0x00000010) == 0x00000010)) {
         output.writeMessage(4, settings);
      }
      
      if (((bitField0 & 0x00000020) == 0x00000020)) {
         output.writeMessage(5, metadata);
      }
      
      if (((bitField0 & 0x00000040) == 0x00000040)) {
         output.writeBytes(6, getTitleBytes());
      }
      
      if (((bitField0 & 0x00000004) == 0x00000004)) {
         output.writeMessage(7, owner);
      }
      
      // Lists have no presence bit; each element is written as its own field 8 or 9 record, so an
      // empty list writes nothing.
      for (int i = 0; i < entries.size(); i++) {
         output.writeMessage(8, (MessageLite2) entries.get(i));
      }
      for (int i = 0; i < attachments.size(); i++) {
         output.writeMessage(9, (MessageLite2) attachments.get(i));
      }
      
      if (((bitField0 & 0x00000080) == 0x00000080)) {
         output.writeMessage(10, layout);
      }
      
      if (((bitField0 & 0x00000200) == 0x00000200)) {
         output.writeBytes(11, getSourceUrlBytes());
      }
      
      if (((bitField0 & 0x00000400) == 0x00000400)) {
         output.writeBytes(12, getMimeTypeBytes());
      }
      
      if (((bitField0 & 0x00000800) == 0x00000800)) {
         output.writeBytes(13, getDescriptionBytes());
      }
      
      if (((bitField0 & 0x00000100) == 0x00000100)) {
         output.writeMessage(17, options);
      }
      
      if (((bitField0 & 0x00001000) == 0x00001000)) {
         output.writeBool(18, enabled);
      }
      
      if (((bitField0 & 0x00002000) == 0x00002000)) {
         output.writeInt64(19, lastModified);
      }
      
   }

   @Override
   public final int getSerializedSize() {
      // The total must match exactly what writeTo emits, so a field added to one method needs the
      // matching term in the other; the result is cached after the first call.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      
      if (((bitField0 & 0x00000001) == 0x00000001)) {
         size += CodedOutputStream
            .computeMessageSize(1, primary);
      }
      
      if (((bitField0 & 0x00000002) == 0x00000002)) {
         size += CodedOutputStream
            .computeMessageSize(2, secondary);
      }
      
      if (((bitField0 & 0x00000008) == 0x00000008)) {
         size += CodedOutputStream
            .computeInt64Size(3, version);
      }
      
      if (((bitField0 & 0x00000010) == 0x00000010)) {
         size += CodedOutputStream
            .computeMessageSize(4, settings);
      }
      
      if (((bitField0 & 0x00000020) == 0x00000020)) {
         size += CodedOutputStream
            .computeMessageSize(5, metadata);
      }
      
      if (((bitField0 & 0x00000040) == 0x00000040)) {
         size += CodedOutputStream
            .computeBytesSize(6, getTitleBytes());
      }
      
      if (((bitField0 & 0x00000004) == 0x00000004)) {
         size += CodedOutputStream
            .computeMessageSize(7, owner);
      }
      
      // Example: two entries of 3 encoded bytes each add 2 times (1 tag byte + 1 length byte + 3),
      // 10 bytes.
      for (int i = 0; i < entries.size(); i++) {
         size += CodedOutputStream
            .computeMessageSize(8, (MessageLite2) entries.get(i));
      }
      for (int i = 0; i < attachments.size(); i++) {
         size += CodedOutputStream
            .computeMessageSize(9, (MessageLite2) attachments.get(i));
      }
      
      if (((bitField0 & 0x00000080) == 0x00000080)) {
         size += CodedOutputStream
            .computeMessageSize(10, layout);
      }
      
      if (((bitField0 & 0x00000200) == 0x00000200)) {
         size += CodedOutputStream
            .computeBytesSize(11, getSourceUrlBytes());
      }
      
      if (((bitField0 & 0x00000400) == 0x00000400)) {
         size += CodedOutputStream
            .computeBytesSize(12, getMimeTypeBytes());
      }
      
      if (((bitField0 & 0x00000800) == 0x00000800)) {
         size += CodedOutputStream
            .computeBytesSize(13, getDescriptionBytes());
      }
      
      if (((bitField0 & 0x00000100) == 0x00000100)) {
         size += CodedOutputStream
            .computeMessageSize(17, options);
      }
      
      if (((bitField0 & 0x00001000) == 0x00001000)) {
         size += CodedOutputStream
            .computeBoolSize(18, enabled);
      }
      
      if (((bitField0 & 0x00002000) == 0x00002000)) {
         size += CodedOutputStream
            .computeInt64Size(19, lastModified);
      }
      
      memoizedSerializedSize = size;
      return size;
   }

   @Override
   protected final Object writeReplace() {
      return super.writeReplace();
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The erased cast lets any Throwable escape unchecked, and the RuntimeException return type
      // lets callers write throw sneakyThrow(t).
      throw (T) thrown;
   }
}
