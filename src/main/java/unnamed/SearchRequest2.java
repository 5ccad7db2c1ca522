/*
 * Holds a search request as an immutable message and converts it to and from a tagged binary
 * stream. The stream constructor reads each tag into its field and records which singular fields
 * were seen as bits in bitField. getSerializedSize and writeTo then walk the same fields in
 * field-number order, emitting a singular field only when its bit is set and emitting every
 * element of the repeated lists. Text fields are held as either String or ByteString and converted
 * lazily when read or written. Builders come from toBuilder and newBuilder, and
 * SearchRequestBuilder3.buildPartial fills a new instance's fields directly through the
 * package-private constructor.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SearchRequest2 extends GeneratedMessage implements MessageOrBuilder {
   /**
    * Shared parser whose parsePartialFrom calls the stream constructor; parseFrom and the
    * builder's parseAndMerge both go through it.
    */
   public static Parser PARSER = new SearchRequestParser2();
   /**
    * Empty message returned by getDefaultInstance; the builder's mergeFrom compares against it by
    * identity and treats it as having nothing to merge.
    */
   private static final SearchRequest2 DEFAULT_INSTANCE = new SearchRequest2();
   /**
    * Cached result of isInitialized: -1 not yet computed, 0 false, 1 true.
    */
   private byte memoizedIsInitialized;
   /**
    * Byte count cached by getSerializedSize, -1 until first computed.
    */
   private int memoizedSerializedSize;
   /**
    * Presence bits for the singular fields: 1 type, 2 options, 4 query, 8 location, 16
    * primarySort, 32 secondarySort, 64 language, 128 region, 256 fallbackSort. Repeated lists have
    * no bit; an empty list means absent.
    */
   int bitField;
   QueryType type;
   LazyStringList tags;
   LazyStringList categories;
   List filters;
   List extensions;
   Dimensions2 options;
   /**
    * query, language and region hold either a String or a ByteString; their getters switch between
    * the two forms and cache the result in place.
    */
   Object query;
   Coordinates location;
   SortOrder primarySort;
   SortOrder secondarySort;
   Object language;
   Object region;
   SortOrder fallbackSort;

   static {
      // The private constructor leaves every field null, so the default instance gets its defaults
      // here; static initializers run in textual order, so DEFAULT_INSTANCE already exists at this
      // point.
      DEFAULT_INSTANCE.initFields();
   }

   /**
    * Builder path: copies nothing itself, because SearchRequestBuilder3.buildPartial assigns each
    * field and bitField right after this returns.
    */
   SearchRequest2(AbstractBuilder builder) {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
   }

   private SearchRequest2() {
      super((byte)0);
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
   }

   public static SearchRequest2 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   SearchRequest2(CodedInputStream input, ExtensionRegistry extensionRegistry) {
      super((byte)0);
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      // Defaults go in first so any field absent from the stream keeps its default value rather
      // than null.
      this.initFields();
      // Local record of which repeated fields received a fresh mutable list during this parse; the
      // finally block uses it to make exactly those lists read-only.
      int mutableBits = 0;

      try {
         boolean done = false;
         while (!done) {
            int tag = input.readTag();
            // Each tag is the field number shifted left three bits plus the wire type, e.g. 8 is
            // field 1 as a varint and 18 is field 2 as length-delimited bytes (2*8+2); tag 0 means
            // end of input.
            switch (tag) {
               case 0:
                  done = true;
                  continue;
               case 8: {
                  // A number with no QueryType gives null here and is dropped, leaving type unset
                  // and its presence bit clear.
                  QueryType value = QueryType.forNumber(input.readEnum());
                  if (value != null) {
                     this.bitField |= 1;
                     this.type = value;
                  }
                  continue;
               }
               case 18:
                  // The first tags element replaces the shared empty default with a new list;
                  // later elements append to that list.
                  if ((mutableBits & 2) != 2) {
                     this.tags = new ArrayStringList();
                     mutableBits |= 2;
                  }

                  this.tags.add(input.readBytes());
                  continue;
               case 26: {
                  DimensionsBuilder2 subBuilder = null;
                  // When options already appeared earlier in the stream, the new occurrence is
                  // merged into the old value instead of replacing it.
                  if ((this.bitField & 2) == 2) {
                     subBuilder = this.options.toBuilder();
                  }

                  this.options = (Dimensions2)input.readMessage(Dimensions2.PARSER, extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.mergeFrom(this.options);
                     this.options = subBuilder.buildPartial();
                  }

                  this.bitField |= 2;
                  continue;
               }
               case 34:
                  this.bitField |= 4;
                  // Stored as raw bytes; getQuery decodes them on first access.
                  this.query = input.readBytes();
                  continue;
               case 42:
                  if ((mutableBits & 16) != 16) {
                     this.categories = new ArrayStringList();
                     mutableBits |= 16;
                  }

                  this.categories.add(input.readBytes());
                  continue;
               case 50: {
                  CoordinatesBuilder subBuilder = null;
                  // Same merge-on-repeat rule as options, for location.
                  if ((this.bitField & 8) == 8) {
                     subBuilder = this.location.toBuilder();
                  }

                  this.location = (Coordinates)input.readMessage(Coordinates.PARSER, extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.mergeFrom(this.location);
                     this.location = subBuilder.buildPartial();
                  }

                  this.bitField |= 8;
                  continue;
               }
               case 56: {
                  SortOrder value = SortOrder.forNumber(input.readEnum());
                  if (value != null) {
                     this.bitField |= 16;
                     this.primarySort = value;
                  }
                  continue;
               }
               case 64: {
                  SortOrder value = SortOrder.forNumber(input.readEnum());
                  if (value != null) {
                     this.bitField |= 32;
                     this.secondarySort = value;
                  }
                  continue;
               }
               case 74:
                  this.bitField |= 64;
                  this.language = input.readBytes();
                  continue;
               case 82:
                  this.bitField |= 128;
                  this.region = input.readBytes();
                  continue;
               case 88: {
                  SortOrder value = SortOrder.forNumber(input.readEnum());
                  if (value != null) {
                     this.bitField |= 256;
                     this.fallbackSort = value;
                  }
                  continue;
               }
               case 98:
                  if ((mutableBits & 2048) != 2048) {
                     this.filters = new ArrayList();
                     mutableBits |= 2048;
                  }

                  // Fields 12 and 13 both parse as SelectField messages but collect into separate
                  // lists.
                  this.filters.add(input.readMessage(SelectField.PARSER, extensionRegistry));
                  continue;
               case 106:
                  if ((mutableBits & 4096) != 4096) {
                     this.extensions = new ArrayList();
                     mutableBits |= 4096;
                  }

                  this.extensions.add(input.readMessage(SelectField.PARSER, extensionRegistry));
                  continue;
               default:
                  // Tags not listed above go to parseUnknownField; a false return ends the loop
                  // just as tag 0 does.
                  if (!this.parseUnknownField(input, tag)) {
                     done = true;
                  }
                  continue;
            }
         }
      } catch (InvalidProtocolBufferException e) {
         // The partly filled message travels with the exception so a caller can recover the fields
         // read so far.
         throw sneakyThrow(e.setUnfinishedMessage(this));
      } catch (IOException e) {
         // Any other I/O failure is rewrapped as InvalidProtocolBufferException carrying the same
         // partial message.
         throw sneakyThrow(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
      } finally {
         // Runs on success and failure alike, so a partial message attached to an exception also
         // exposes read-only lists.
         if ((mutableBits & 2) == 2) {
            this.tags = new UnmodifiableStringList(this.tags);
         }

         if ((mutableBits & 16) == 16) {
            this.categories = new UnmodifiableStringList(this.categories);
         }

         if ((mutableBits & 2048) == 2048) {
            this.filters = Collections.unmodifiableList(this.filters);
         }

         if ((mutableBits & 4096) == 4096) {
            this.extensions = Collections.unmodifiableList(this.extensions);
         }

      }

   }

   public final boolean hasType() {
      return (this.bitField & 1) == 1;
   }

   public final QueryType getType() {
      return this.type;
   }

   public final List getTagsList() {
      return this.tags;
   }

   public final boolean hasOptions() {
      return (this.bitField & 2) == 2;
   }

   public final Dimensions2 getOptions() {
      return this.options;
   }

   public final boolean hasQuery() {
      return (this.bitField & 4) == 4;
   }

   /**
    * Decodes the stored bytes as UTF-8 on demand; the String is cached only when the bytes are
    * valid UTF-8, so bytes that would not survive a round trip stay stored as they came and are
    * written back unchanged.
    */
   public final String getQuery() {
      Object ref = this.query;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         if (bs.isValidUtf8()) {
            this.query = s;
         }

         return s;
      }
   }

   /**
    * Reverse of getQuery: encodes a String to UTF-8 once and caches the ByteString, which writeTo
    * and getSerializedSize need.
    */
   private ByteString getQueryBytes() {
      Object ref = this.query;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.query = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public final List getCategoriesList() {
      return this.categories;
   }

   public final boolean hasLocation() {
      return (this.bitField & 8) == 8;
   }

   public final Coordinates getLocation() {
      return this.location;
   }

   public final boolean hasPrimarySort() {
      return (this.bitField & 16) == 16;
   }

   public final SortOrder getPrimarySort() {
      return this.primarySort;
   }

   public final boolean hasSecondarySort() {
      return (this.bitField & 32) == 32;
   }

   public final SortOrder getSecondarySort() {
      return this.secondarySort;
   }

   public final boolean hasLanguage() {
      return (this.bitField & 64) == 64;
   }

   /**
    * Same lazy String/ByteString caching as getQuery, applied to language.
    */
   public final String getLanguage() {
      Object ref = this.language;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         if (bs.isValidUtf8()) {
            this.language = s;
         }

         return s;
      }
   }

   private ByteString getLanguageBytes() {
      Object ref = this.language;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.language = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public final boolean hasRegion() {
      return (this.bitField & 128) == 128;
   }

   /**
    * Same lazy String/ByteString caching as getQuery, applied to region.
    */
   public final String getRegion() {
      Object ref = this.region;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         if (bs.isValidUtf8()) {
            this.region = s;
         }

         return s;
      }
   }

   private ByteString getRegionBytes() {
      Object ref = this.region;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.region = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public final boolean hasFallbackSort() {
      return (this.bitField & 256) == 256;
   }

   public final SortOrder getFallbackSort() {
      return this.fallbackSort;
   }

   public final List getFiltersList() {
      return this.filters;
   }

   public final int getFiltersCount() {
      return this.filters.size();
   }

   /**
    * An index outside 0..getFiltersCount()-1 fails in List.get with IndexOutOfBoundsException.
    */
   public final SelectField getFilters(int index) {
      return (SelectField)this.filters.get(index);
   }

   public final List getExtensionsList() {
      return this.extensions;
   }

   public final int getExtensionsCount() {
      return this.extensions.size();
   }

   /**
    * Defaults used for absent fields; secondarySort defaults to DISTANCE while the other two sort
    * fields default to RELEVANCE.
    */
   private void initFields() {
      this.type = QueryType.TEXT;
      this.tags = ArrayStringList.EMPTY;
      this.options = Dimensions2.getDefaultInstance();
      this.query = "";
      this.categories = ArrayStringList.EMPTY;
      this.location = Coordinates.getDefaultInstance();
      this.primarySort = SortOrder.RELEVANCE;
      this.secondarySort = SortOrder.DISTANCE;
      this.language = "";
      this.region = "";
      this.fallbackSort = SortOrder.RELEVANCE;
      this.filters = Collections.emptyList();
      this.extensions = Collections.emptyList();
   }

   @Override
   public final boolean isInitialized() {
      boolean b = true;
      // A stored 0 or 1 answers directly; otherwise the checks below run once and the first
      // failure is stored as 0.
      if (this.memoizedIsInitialized != -1) {
         b = this.memoizedIsInitialized == 1;
      } else if (!this.hasType()) {
         this.memoizedIsInitialized = 0;
         b = false;
      } else if (this.hasOptions() && !this.options.isInitialized()) {
         this.memoizedIsInitialized = 0;
         b = false;
      } else if (this.hasLocation() && !this.location.isInitialized()) {
         this.memoizedIsInitialized = 0;
         b = false;
      } else {
         int i;
         // Every filters element must itself be initialized, and the loop below applies the same
         // rule to extensions.
         for(i = 0; i < this.getFiltersCount(); ++i) {
            if (!this.getFilters(i).isInitialized()) {
               this.memoizedIsInitialized = 0;
               return false;
            }
         }

         for(i = 0; i < this.getExtensionsCount(); ++i) {
            if (!((SelectField)this.extensions.get(i)).isInitialized()) {
               this.memoizedIsInitialized = 0;
               return false;
            }
         }

         this.memoizedIsInitialized = 1;
      }

      return b;
   }

   @Override
   public final void writeTo(CodedOutputStream output) throws WriteException {
      // Called for its side effect of filling memoizedSerializedSize before any bytes are written;
      // the returned value is discarded.
      this.getSerializedSize();
      if ((this.bitField & 1) == 1) {
         output.writeEnum(1, this.type.getNumber());
      }

      int i;
      // Repeated fields write one tagged entry per element, so an empty list writes nothing.
      for(i = 0; i < this.tags.size(); ++i) {
         output.writeBytes(2, this.tags.getByteString(i));
      }

      if ((this.bitField & 2) == 2) {
         output.writeMessage(3, this.options);
      }

      if ((this.bitField & 4) == 4) {
         output.writeBytes(4, this.getQueryBytes());
      }

      for(i = 0; i < this.categories.size(); ++i) {
         output.writeBytes(5, this.categories.getByteString(i));
      }

      if ((this.bitField & 8) == 8) {
         output.writeMessage(6, this.location);
      }

      if ((this.bitField & 16) == 16) {
         output.writeEnum(7, this.primarySort.getNumber());
      }

      if ((this.bitField & 32) == 32) {
         output.writeEnum(8, this.secondarySort.getNumber());
      }

      if ((this.bitField & 64) == 64) {
         output.writeBytes(9, this.getLanguageBytes());
      }

      if ((this.bitField & 128) == 128) {
         output.writeBytes(10, this.getRegionBytes());
      }

      if ((this.bitField & 256) == 256) {
         output.writeEnum(11, this.fallbackSort.getNumber());
      }

      for(i = 0; i < this.filters.size(); ++i) {
         output.writeMessage(12, (MessageLite2)this.filters.get(i));
      }

      for(i = 0; i < this.extensions.size(); ++i) {
         output.writeMessage(13, (MessageLite2)this.extensions.get(i));
      }

   }

   @Override
   public final int getSerializedSize() {
      // Computed once and cached in memoizedSerializedSize; later calls return the stored value.
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField & 1) == 1) {
            size += CodedOutputStream.computeEnumSize(1, this.type.getNumber());
         }

         int dataSize = 0;

         int i;
         for(i = 0; i < this.tags.size(); ++i) {
            dataSize += CodedOutputStream.computeBytesSizeNoTag(this.tags.getByteString(i));
         }

         size += dataSize;
         // Field 2's tag (18) fits in one varint byte, so each element adds one tag byte: tags
         // ["ab"] costs 1 tag + 1 length + 2 data = 4 bytes.
         size += this.tags.size() * 1;
         if ((this.bitField & 2) == 2) {
            size += CodedOutputStream.computeMessageSize(3, this.options);
         }

         if ((this.bitField & 4) == 4) {
            size += CodedOutputStream.computeBytesSize(4, this.getQueryBytes());
         }

         dataSize = 0;

         for(i = 0; i < this.categories.size(); ++i) {
            dataSize += CodedOutputStream.computeBytesSizeNoTag(this.categories.getByteString(i));
         }

         size += dataSize;
         // Field 5's tag (42) also takes one byte per element.
         size += this.categories.size() * 1;
         if ((this.bitField & 8) == 8) {
            size += CodedOutputStream.computeMessageSize(6, this.location);
         }

         if ((this.bitField & 16) == 16) {
            size += CodedOutputStream.computeEnumSize(7, this.primarySort.getNumber());
         }

         if ((this.bitField & 32) == 32) {
            size += CodedOutputStream.computeEnumSize(8, this.secondarySort.getNumber());
         }

         if ((this.bitField & 64) == 64) {
            size += CodedOutputStream.computeBytesSize(9, this.getLanguageBytes());
         }

         if ((this.bitField & 128) == 128) {
            size += CodedOutputStream.computeBytesSize(10, this.getRegionBytes());
         }

         if ((this.bitField & 256) == 256) {
            size += CodedOutputStream.computeEnumSize(11, this.fallbackSort.getNumber());
         }

         for(i = 0; i < this.filters.size(); ++i) {
            size += CodedOutputStream.computeMessageSize(12, (MessageLite2)this.filters.get(i));
         }

         for(i = 0; i < this.extensions.size(); ++i) {
            size += CodedOutputStream.computeMessageSize(13, (MessageLite2)this.extensions.get(i));
         }

         this.memoizedSerializedSize = size;
         return size;
      }
   }

   @Override
   protected final Object writeReplace() {
      return super.writeReplace();
   }

   public static SearchRequest2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (SearchRequest2)PARSER.parseFrom(data);
   }

   /**
    * Starts a builder preloaded with the prototype's fields; passing the default instance yields
    * an empty builder because mergeFrom returns early for it.
    */
   public static SearchRequestBuilder3 newBuilder(SearchRequest2 prototype) {
      return (new SearchRequestBuilder3()).mergeFrom(prototype);
   }

   /**
    * Same as newBuilder(this).
    */
   public final SearchRequestBuilder3 toBuilder() {
      return (new SearchRequestBuilder3()).mergeFrom(this);
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast is erased, so the original exception propagates unchanged; the
      // RuntimeException return type lets callers write throw sneakyThrow(e) so the compiler sees
      // that path end.
      throw (T) thrown;
   }
}
