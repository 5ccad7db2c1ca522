/*
 * Collects field values for a SearchRequest2 and produces immutable messages from them. bitField0
 * uses its own layout: presence bits for singular fields (1 type, 4 options, 8 query, 32 location,
 * 64 primarySort, 128 secondarySort, 256 language, 512 region, 1024 fallbackSort) interleaved with
 * ownership bits (2 tags, 16 categories, 2048 filters, 4096 extensions) meaning the builder holds
 * its own mutable copy of that list. buildPartial translates presence bits into the message layout
 * and freezes owned lists so message and builder can share them, and the next edit copies first.
 * mergeFrom, parseAndMerge and the clone methods all go through these two methods.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SearchRequestBuilder3 extends AbstractBuilder implements MessageOrBuilder {
   private int bitField0;
   private QueryType type;
   private LazyStringList tags;
   private Dimensions2 options;
   private Object query;
   private LazyStringList categories;
   private Coordinates location;
   private SortOrder primarySort;
   private SortOrder secondarySort;
   private Object language;
   private Object region;
   private SortOrder fallbackSort;
   private List filters;
   private List extensions;

   /**
    * Parses a message from the stream and merges it into this builder, returning the builder
    * itself.
    */
   public final MessageLite parsePartialFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) {
      return this.parseAndMerge(input, extensionRegistry);
   }

   public final AbstractBuilder cloneBuilder() {
      return this.copyBuilder();
   }

   @Override
   public final Object clone() {
      return this.copyBuilder();
   }

   @Override
   public final AbstractBuilder clear() {
      super.clear();
      this.type = QueryType.TEXT;
      // -2 is ~1, so this clears only bit 1; each following mask likewise clears the single bit
      // that belongs to the field reset just before it.
      this.bitField0 &= -2;
      this.tags = ArrayStringList.EMPTY;
      this.bitField0 &= -3;
      this.options = Dimensions2.getDefaultInstance();
      this.bitField0 &= -5;
      this.query = "";
      this.bitField0 &= -9;
      this.categories = ArrayStringList.EMPTY;
      this.bitField0 &= -17;
      this.location = Coordinates.getDefaultInstance();
      this.bitField0 &= -33;
      this.primarySort = SortOrder.RELEVANCE;
      this.bitField0 &= -65;
      this.secondarySort = SortOrder.DISTANCE;
      this.bitField0 &= -129;
      this.language = "";
      this.bitField0 &= -257;
      this.region = "";
      this.bitField0 &= -513;
      this.fallbackSort = SortOrder.RELEVANCE;
      this.bitField0 &= -1025;
      this.filters = Collections.emptyList();
      this.bitField0 &= -2049;
      this.extensions = Collections.emptyList();
      this.bitField0 &= -4097;
      return this;
   }

   @Override
   public final MessageLite cloneForMessage() {
      return this.copyBuilder();
   }

   @Override
   public final MessageLite2 buildMessage() {
      return this.buildPartial();
   }

   /**
    * Starts with the same defaults as SearchRequest2.initFields and with bitField0 at zero, so
    * nothing is present or owned.
    */
   SearchRequestBuilder3() {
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

   /**
    * Builds a snapshot and merges it into a new builder; because buildPartial freezes the owned
    * lists, the copy and this builder never share a list either of them can append to.
    */
   private SearchRequestBuilder3 copyBuilder() {
      return (new SearchRequestBuilder3()).mergeFrom(this.buildPartial());
   }

   public final SearchRequest2 build() {
      SearchRequest2 result = this.buildPartial();
      // Fails with the exception from newUninitializedMessageException when the built message
      // reports uninitialized, e.g. when setType was never called.
      if (!result.isInitialized()) {
         throw newUninitializedMessageException((MessageLite2)result);
      } else {
         return result;
      }
   }

   public final SearchRequest2 buildPartial() {
      SearchRequest2 result = new SearchRequest2(this);
      // Builder presence bits sit at different positions than the message's; e.g. bitField0 =
      // 1|4|64 = 69 (type, options, primarySort) becomes bitField 1|2|16 = 19.
      int from_bitField0_ = this.bitField0;
      int to_bitField0_ = 0;
      if ((from_bitField0_ & 1) == 1) {
         to_bitField0_ = 1;
      }

      result.type = this.type;
      // An owned tags list is wrapped read-only and the ownership bit dropped so the message can
      // share it; a later addTags then copies it before changing it.
      if ((this.bitField0 & 2) == 2) {
         this.tags = new UnmodifiableStringList(this.tags);
         this.bitField0 &= -3;
      }

      result.tags = this.tags;
      if ((from_bitField0_ & 4) == 4) {
         to_bitField0_ |= 2;
      }

      result.options = this.options;
      if ((from_bitField0_ & 8) == 8) {
         to_bitField0_ |= 4;
      }

      result.query = this.query;
      if ((this.bitField0 & 16) == 16) {
         this.categories = new UnmodifiableStringList(this.categories);
         this.bitField0 &= -17;
      }

      result.categories = this.categories;
      if ((from_bitField0_ & 32) == 32) {
         to_bitField0_ |= 8;
      }

      result.location = this.location;
      if ((from_bitField0_ & 64) == 64) {
         to_bitField0_ |= 16;
      }

      result.primarySort = this.primarySort;
      if ((from_bitField0_ & 128) == 128) {
         to_bitField0_ |= 32;
      }

      result.secondarySort = this.secondarySort;
      if ((from_bitField0_ & 256) == 256) {
         to_bitField0_ |= 64;
      }

      result.language = this.language;
      if ((from_bitField0_ & 512) == 512) {
         to_bitField0_ |= 128;
      }

      result.region = this.region;
      if ((from_bitField0_ & 1024) == 1024) {
         to_bitField0_ |= 256;
      }

      result.fallbackSort = this.fallbackSort;
      if ((this.bitField0 & 2048) == 2048) {
         this.filters = Collections.unmodifiableList(this.filters);
         this.bitField0 &= -2049;
      }

      result.filters = this.filters;
      if ((this.bitField0 & 4096) == 4096) {
         this.extensions = Collections.unmodifiableList(this.extensions);
         this.bitField0 &= -4097;
      }

      result.extensions = this.extensions;
      result.bitField = to_bitField0_;
      return result;
   }

   public final SearchRequestBuilder3 mergeFrom(SearchRequest2 other) {
      // Identity check: the default instance contributes nothing, so it is skipped outright.
      if (other == SearchRequest2.getDefaultInstance()) {
         return this;
      } else {
         if (other.hasType()) {
            this.setType(other.getType());
         }

         // Repeated fields append: tags [a] merged with [b, c] becomes [a, b, c]. When this side
         // is empty the other's list is adopted unowned instead of copied.
         if (!other.tags.isEmpty()) {
            if (this.tags.isEmpty()) {
               this.tags = other.tags;
               this.bitField0 &= -3;
            } else {
               this.ensureTagsIsMutable();
               this.tags.addAll(other.tags);
            }
         }

         if (other.hasOptions()) {
            Dimensions2 value = other.getOptions();
            // An explicitly set, non-default options value is merged field by field with the
            // incoming one; otherwise the incoming value replaces it.
            if ((this.bitField0 & 4) == 4 && this.options != Dimensions2.getDefaultInstance()) {
               this.options = Dimensions2.newBuilder(this.options).mergeFrom(value).buildPartial();
            } else {
               this.options = value;
            }

            this.bitField0 |= 4;
         }

         if (other.hasQuery()) {
            // Singular scalars overwrite; the raw String or ByteString form is copied across
            // without decoding.
            this.bitField0 |= 8;
            this.query = other.query;
         }

         if (!other.categories.isEmpty()) {
            if (this.categories.isEmpty()) {
               this.categories = other.categories;
               this.bitField0 &= -17;
            } else {
               // Inline form of the copy-before-write step that ensureTagsIsMutable performs for
               // tags.
               if ((this.bitField0 & 16) != 16) {
                  this.categories = new ArrayStringList(this.categories);
                  this.bitField0 |= 16;
               }

               this.categories.addAll(other.categories);
            }
         }

         if (other.hasLocation()) {
            Coordinates value = other.getLocation();
            if ((this.bitField0 & 32) == 32 && this.location != Coordinates.getDefaultInstance()) {
               this.location = Coordinates.newBuilder(this.location).mergeFrom(value).buildPartial();
            } else {
               this.location = value;
            }

            this.bitField0 |= 32;
         }

         if (other.hasPrimarySort()) {
            SortOrder value = other.getPrimarySort();
            if (value == null) {
               throw new NullPointerException();
            }

            this.bitField0 |= 64;
            this.primarySort = value;
         }

         if (other.hasSecondarySort()) {
            SortOrder value = other.getSecondarySort();
            if (value == null) {
               throw new NullPointerException();
            }

            this.bitField0 |= 128;
            this.secondarySort = value;
         }

         if (other.hasLanguage()) {
            this.bitField0 |= 256;
            this.language = other.language;
         }

         if (other.hasRegion()) {
            this.bitField0 |= 512;
            this.region = other.region;
         }

         if (other.hasFallbackSort()) {
            SortOrder value = other.getFallbackSort();
            if (value == null) {
               throw new NullPointerException();
            }

            this.bitField0 |= 1024;
            this.fallbackSort = value;
         }

         if (!other.filters.isEmpty()) {
            if (this.filters.isEmpty()) {
               this.filters = other.filters;
               this.bitField0 &= -2049;
            } else {
               this.ensureFiltersIsMutable();
               this.filters.addAll(other.filters);
            }
         }

         if (!other.extensions.isEmpty()) {
            if (this.extensions.isEmpty()) {
               this.extensions = other.extensions;
               this.bitField0 &= -4097;
            } else {
               if ((this.bitField0 & 4096) != 4096) {
                  this.extensions = new ArrayList(this.extensions);
                  this.bitField0 |= 4096;
               }

               this.extensions.addAll(other.extensions);
            }
         }

         return this;
      }
   }

   @Override
   public final boolean isInitialized() {
      // Same rules as SearchRequest2.isInitialized, checked against this builder's bit layout and
      // without caching.
      if (!((this.bitField0 & 1) == 1)) {
         return false;
      } else if (!((this.bitField0 & 4) == 4) || this.options.isInitialized()) {
         if (!((this.bitField0 & 32) == 32) || this.location.isInitialized()) {
            int i;
            for(i = 0; i < this.filters.size(); ++i) {
               if (!((SelectField)this.filters.get(i)).isInitialized()) {
                  return false;
               }
            }

            for(i = 0; i < this.extensions.size(); ++i) {
               if (!((SelectField)this.extensions.get(i)).isInitialized()) {
                  return false;
               }
            }

            return true;
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   private SearchRequestBuilder3 parseAndMerge(CodedInputStream input, ExtensionRegistry extensionRegistry) {
      SearchRequest2 parsedMessage = null;

      try {
         parsedMessage = (SearchRequest2)SearchRequest2.PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
         // Keeps whatever was parsed before the error so the finally block can merge it before the
         // exception leaves this method.
         parsedMessage = (SearchRequest2)e.getUnfinishedMessage();
         throw sneakyThrow(e);
      } finally {
         // Merging happens on both paths, so after a failure the builder holds the fields read up
         // to the error.
         if (parsedMessage != null) {
            this.mergeFrom(parsedMessage);
         }

      }

      return this;
   }

   public final SearchRequestBuilder3 setType(QueryType value) {
      // Null is rejected; otherwise type is marked present, which build requires.
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bitField0 |= 1;
         this.type = value;
         return this;
      }
   }

   private void ensureTagsIsMutable() {
      // Copies the current list, which may be the shared empty default or a list adopted from a
      // message, before the first write; bit 2 then records that the builder owns it.
      if ((this.bitField0 & 2) != 2) {
         this.tags = new ArrayStringList(this.tags);
         this.bitField0 |= 2;
      }
   }

   public final SearchRequestBuilder3 addTags(String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.ensureTagsIsMutable();
         this.tags.add(value);
         return this;
      }
   }

   private void ensureFiltersIsMutable() {
      if ((this.bitField0 & 2048) != 2048) {
         this.filters = new ArrayList(this.filters);
         this.bitField0 |= 2048;
      }
   }

   public final SearchRequestBuilder3 addFilters(SelectField value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.ensureFiltersIsMutable();
         this.filters.add(value);
         return this;
      }
   }

   public final SearchRequestBuilder3 addFilters(SelectFieldBuilder builderForValue) {
      this.ensureFiltersIsMutable();
      this.filters.add(builderForValue.build());
      return this;
   }

   public final SearchRequestBuilder3 clearFilters() {
      // Resets to the shared empty list and drops ownership, so the next addFilters copies before
      // adding.
      this.filters = Collections.emptyList();
      this.bitField0 &= -2049;
      return this;
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Lets parseAndMerge rethrow the caught exception as it is.
      throw (T) thrown;
   }
}
