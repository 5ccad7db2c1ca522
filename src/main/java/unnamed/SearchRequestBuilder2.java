/*
 * Accumulates the fields of a search request and turns them into SearchRequest messages. One int,
 * bits, records which fields were explicitly set, and also whether each repeated list is a private
 * copy the builder may mutate. Setters and mergeFrom raise presence bits. buildPartial copies
 * every value into a new SearchRequest, repacks the presence bits into the message's layout and
 * freezes the lists, so builder and message can share them. build adds the isInitialized check.
 * Stream merging parses a partial SearchRequest and folds it in through mergeFrom, even when
 * parsing fails partway.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SearchRequestBuilder2 extends AbstractBuilder implements MessageOrBuilder {
   /**
    * Bit layout: 1 type, 2 keywords owned, 4 sourceBytes, 8 offset, 16 scope, 32 flag, 64
    * pageNumber, 128 pageSize, 256 title, 512 subtitle, 1024 options, 2048/4096/8192 the three
    * sorts, 16384 results owned, 32768 extras, 65536 filters owned.
    */
   private int bits;
   private QueryType type = QueryType.TEXT;
   /**
    * Starts as the shared empty list. The first add replaces it with a private copy, so the shared
    * instance is never modified.
    */
   private StringList keywords = ArrayStringList.EMPTY;
   private ByteString sourceBytes = ByteString.EMPTY;
   private int offset;
   private SearchOrigin scope;
   private boolean flag;
   private int pageNumber;
   private int pageSize;
   /**
    * Holds whatever setLanguage stored (a String) or whatever mergeFrom copied from another
    * request's title field, without conversion; subtitle is filled the same way via setRegion.
    */
   private Object title;
   private Object subtitle;
   private Coordinates options;
   private SortOrder primarySort;
   private SortOrder secondarySort;
   private SortOrder tertiarySort;
   private List results;
   private ToggleSettings extras;
   private List filters;

   /**
    * These defaults match the values clear restores, for example a page size of 10 and sorts of
    * RELEVANCE, then DISTANCE, then RELEVANCE.
    */
   SearchRequestBuilder2() {
      this.scope = SearchOrigin.SEARCH;
      this.pageSize = 10;
      this.title = "";
      this.subtitle = "";
      this.options = Coordinates.getDefaultInstance();
      this.primarySort = SortOrder.RELEVANCE;
      this.secondarySort = SortOrder.DISTANCE;
      this.tertiarySort = SortOrder.RELEVANCE;
      this.results = Collections.emptyList();
      this.extras = ToggleSettings.getDefaultInstance();
      this.filters = Collections.emptyList();
   }

   public final AbstractBuilder cloneBuilder() {
      return this.copy();
   }

   @Override
   public final AbstractBuilder clear() {
      super.clear();
      this.type = QueryType.TEXT;
      // Each mask is the bitwise complement of one flag and clears only that flag: -2 clears 1, -3
      // clears 2, and -65537 clears 65536. Clearing the ownership flags makes the next list
      // addition copy again.
      this.bits &= -2;
      this.keywords = ArrayStringList.EMPTY;
      this.bits &= -3;
      this.sourceBytes = ByteString.EMPTY;
      this.bits &= -5;
      this.offset = 0;
      this.bits &= -9;
      this.scope = SearchOrigin.SEARCH;
      this.bits &= -17;
      this.flag = false;
      this.bits &= -33;
      this.pageNumber = 0;
      this.bits &= -65;
      this.pageSize = 10;
      this.bits &= -129;
      this.title = "";
      this.bits &= -257;
      this.subtitle = "";
      this.bits &= -513;
      this.options = Coordinates.getDefaultInstance();
      this.bits &= -1025;
      this.primarySort = SortOrder.RELEVANCE;
      this.bits &= -2049;
      this.secondarySort = SortOrder.DISTANCE;
      this.bits &= -4097;
      this.tertiarySort = SortOrder.RELEVANCE;
      this.bits &= -8193;
      this.results = Collections.emptyList();
      this.bits &= -16385;
      this.extras = ToggleSettings.getDefaultInstance();
      this.bits &= -32769;
      this.filters = Collections.emptyList();
      this.bits &= -65537;
      return this;
   }

   @Override
   public final Object clone() {
      return this.copy();
   }

   @Override
   public final MessageLite cloneLiteBuilder() {
      return this.copy();
   }

   @Override
   public final MessageLite2 buildPartialMessage() {
      return this.buildPartial();
   }

   /**
    * Round-trips through buildPartial, which freezes this builder's lists and drops its ownership
    * flags. After the copy, both builders share those read-only lists until either one adds to
    * them.
    */
   private SearchRequestBuilder2 copy() {
      return (new SearchRequestBuilder2()).mergeFrom(this.buildPartial());
   }

   public final SearchRequest build() {
      SearchRequest result = this.buildPartial();
      // Fails when type or scope was never set, when options is set but incomplete, or when any
      // results entry is incomplete.
      if (!result.isInitialized()) {
         throw newUninitializedMessageException(result);
      } else {
         return result;
      }
   }

   public final SearchRequest buildPartial() {
      SearchRequest result = new SearchRequest(this);
      // Snapshots the flags before the list-freezing steps below clear ownership bits in
      // this.bits.
      int from_bitField = this.bits;
      int to_bitField = 0;
      // The message layout has no list-ownership flags, so most presence bits shift down. For
      // example, sourceBytes 4 becomes 2, options 1024 becomes 512, and extras 32768 becomes 8192,
      // while type keeps 1.
      if ((from_bitField & 1) == 1) {
         to_bitField = 1;
      }

      result.type = this.type;
      if ((this.bits & 2) == 2) {
         // Wraps the owned list read-only and gives up ownership, so the message and builder share
         // it safely; a later addQuery copies it first.
         this.keywords = new UnmodifiableStringList(this.keywords);
         this.bits &= -3;
      }

      // After the step above, the list is either the wrapper or an unowned list adopted from
      // another message.
      result.keywords = (LazyStringList) this.keywords;
      if ((from_bitField & 4) == 4) {
         to_bitField |= 2;
      }

      result.sourceBytes = this.sourceBytes;
      if ((from_bitField & 8) == 8) {
         to_bitField |= 4;
      }

      result.offset = this.offset;
      if ((from_bitField & 16) == 16) {
         to_bitField |= 8;
      }

      result.scope = this.scope;
      if ((from_bitField & 32) == 32) {
         to_bitField |= 16;
      }

      result.flag = this.flag;
      if ((from_bitField & 64) == 64) {
         to_bitField |= 32;
      }

      result.pageNumber = this.pageNumber;
      if ((from_bitField & 128) == 128) {
         to_bitField |= 64;
      }

      result.pageSize = this.pageSize;
      if ((from_bitField & 256) == 256) {
         to_bitField |= 128;
      }

      result.title = this.title;
      if ((from_bitField & 512) == 512) {
         to_bitField |= 256;
      }

      result.subtitle = this.subtitle;
      if ((from_bitField & 1024) == 1024) {
         to_bitField |= 512;
      }

      result.options = this.options;
      if ((from_bitField & 2048) == 2048) {
         to_bitField |= 1024;
      }

      result.primarySort = this.primarySort;
      if ((from_bitField & 4096) == 4096) {
         to_bitField |= 2048;
      }

      result.secondarySort = this.secondarySort;
      if ((from_bitField & 8192) == 8192) {
         to_bitField |= 4096;
      }

      result.tertiarySort = this.tertiarySort;
      // Same freeze-and-share step as for keywords; filters get it below.
      if ((this.bits & 16384) == 16384) {
         this.results = Collections.unmodifiableList(this.results);
         this.bits &= -16385;
      }

      result.results = this.results;
      if ((from_bitField & 32768) == 32768) {
         to_bitField |= 8192;
      }

      result.extras = this.extras;
      if ((this.bits & 65536) == 65536) {
         this.filters = Collections.unmodifiableList(this.filters);
         this.bits &= -65537;
      }

      result.filters = this.filters;
      result.bitField = to_bitField;
      return result;
   }

   public final SearchRequestBuilder2 mergeFrom(SearchRequest other) {
      // The identity check skips work for the shared default message, which has nothing to merge.
      if (other == SearchRequest.getDefaultInstance()) {
         return this;
      } else {
         if (other.hasType()) {
            this.setQueryType(other.getType());
         }

         // Repeated fields concatenate. An empty builder list simply adopts the other message's
         // list and marks it unowned, so it is copied before any later change; otherwise the other
         // entries are appended to a private copy.
         if (!other.keywords.isEmpty()) {
            if (this.keywords.isEmpty()) {
               this.keywords = other.keywords;
               this.bits &= -3;
            } else {
               this.ensureKeywordsIsMutable();
               this.keywords.addAll(other.keywords);
            }
         }

         if (other.hasSourceBytes()) {
            this.setToken(other.getSourceBytes());
         }

         if (other.hasOffset()) {
            this.setOffset(other.getOffset());
         }

         if (other.hasScope()) {
            this.setOrigin(other.getScope());
         }

         if (other.hasFlag()) {
            this.setSpellCorrect(other.getFlag());
         }

         if (other.hasPageNumber()) {
            this.setSequence(other.getPageNumber());
         }

         if (other.hasPageSize()) {
            this.setPageSize(other.getPageSize());
         }

         // Copied directly, not through setLanguage, so the stored object keeps its original form,
         // whether String or bytes.
         if (other.hasTitle()) {
            this.bits |= 256;
            this.title = other.title;
         }

         if (other.hasSubtitle()) {
            this.bits |= 512;
            this.subtitle = other.subtitle;
         }

        if (other.hasOptions()) {
             Coordinates value = other.getOptions();
            // Merges field by field only when options was already set to a non-default value;
            // otherwise the incoming value replaces it. A fresh builder therefore just adopts
            // other's options.
            if ((this.bits & 1024) == 1024 && this.options != Coordinates.getDefaultInstance()) {
               this.options = Coordinates.newBuilder(this.options).mergeFrom(value).buildPartial();
            } else {
               this.options = value;
            }

            this.bits |= 1024;
         }

         if (other.hasPrimarySort()) {
            this.setSortBy(other.getPrimarySort());
         }

         if (other.hasSecondarySort()) {
            this.setSortFallback(other.getSecondarySort());
         }

         if (other.hasTertiarySort()) {
            this.setSortTieBreak(other.getTertiarySort());
         }

         if (!other.results.isEmpty()) {
            if (this.results.isEmpty()) {
               this.results = other.results;
               this.bits &= -16385;
            } else {
               this.ensureResultsIsMutable();
               this.results.addAll(other.results);
            }
         }

         if (other.hasExtras()) {
             ToggleSettings value = other.getExtras();
            if ((this.bits & 32768) == 32768 && this.extras != ToggleSettings.getDefaultInstance()) {
               this.extras = ToggleSettings.newBuilder(this.extras).mergeFrom(value).buildPartial();
            } else {
               this.extras = value;
            }

            this.bits |= 32768;
         }

         if (!other.filters.isEmpty()) {
            if (this.filters.isEmpty()) {
               this.filters = other.filters;
               this.bits &= -65537;
            } else {
               this.ensureFiltersIsMutable();
               this.filters.addAll(other.filters);
            }
         }

         return this;
      }
   }

   @Override
   public final boolean isInitialized() {
      // Requires type (bit 1) and scope (bit 16) to be set, checks options only when present, and
      // requires every results entry to report itself initialized.
      if ((this.bits & 1) != 1) {
         return false;
      } else if ((this.bits & 16) != 16) {
         return false;
      } else if ((this.bits & 1024) == 1024 && !this.options.isInitialized()) {
         return false;
      } else {
         for(int i = 0; i < this.results.size(); ++i) {
            if (!((SelectField)this.results.get(i)).isInitialized()) {
               return false;
            }
         }

         return true;
      }
   }

   @Override
   public final MessageLite mergeFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
      return this.mergeFromStream(input, extensionRegistry);
   }

   private SearchRequestBuilder2 mergeFromStream(CodedInputStream input, ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
      SearchRequest parsedMessage = null;

      // If parsing fails, the partly parsed message is taken from the exception and still merged
      // in the finally block before the exception propagates, so fields read before the error are
      // kept.
      try {
         parsedMessage = (SearchRequest)SearchRequest.PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
         parsedMessage = (SearchRequest)e.getUnfinishedMessage();
         throw e;
      } finally {
         if (parsedMessage != null) {
            this.mergeFrom(parsedMessage);
         }

      }

      return this;
   }

   public final SearchRequestBuilder2 setQueryType(QueryType value) {
      // Object setters reject null with NullPointerException before touching any state; the int
      // and boolean setters accept any value without range checks.
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bits |= 1;
         this.type = value;
         return this;
      }
   }

   private void ensureKeywordsIsMutable() {
      // Copies at most once per ownership period; repeated calls are cheap until buildPartial or
      // an adopting merge clears bit 2.
      if ((this.bits & 2) != 2) {
         this.keywords = new ArrayStringList(this.keywords);
         this.bits |= 2;
      }

   }

   public final SearchRequestBuilder2 addQuery(String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.ensureKeywordsIsMutable();
         this.keywords.add(value);
         return this;
      }
   }

   /**
    * Makes the list private first, then hands it to the inherited addAll helper to append each
    * value.
    */
   public final SearchRequestBuilder2 addAllQueries(Iterable values) {
      this.ensureKeywordsIsMutable();
      addAll(values, this.keywords);
      return this;
   }

   public final SearchRequestBuilder2 setToken(ByteString value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bits |= 4;
         this.sourceBytes = value;
         return this;
      }
   }

   public final SearchRequestBuilder2 setOffset(int value) {
      this.bits |= 8;
      this.offset = value;
      return this;
   }

   public final SearchOrigin getOrigin() {
      return this.scope;
   }

   public final SearchRequestBuilder2 setOrigin(SearchOrigin value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bits |= 16;
         this.scope = value;
         return this;
      }
   }

   public final SearchRequestBuilder2 setSpellCorrect(boolean value) {
      this.bits |= 32;
      this.flag = value;
      return this;
   }

   public final SearchRequestBuilder2 setSequence(int value) {
      this.bits |= 64;
      this.pageNumber = value;
      return this;
   }

   public final SearchRequestBuilder2 setPageSize(int value) {
      this.bits |= 128;
      this.pageSize = value;
      return this;
   }

   /**
    * Also true after mergeFrom copies a title from a message that has one.
    */
   public final boolean hasLanguage() {
      return (this.bits & 256) == 256;
   }

   public final SearchRequestBuilder2 setLanguage(String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bits |= 256;
         this.title = value;
         return this;
      }
   }

   public final boolean hasRegion() {
      return (this.bits & 512) == 512;
   }

   public final SearchRequestBuilder2 setRegion(String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bits |= 512;
         this.subtitle = value;
         return this;
      }
   }

   /**
    * Replaces options wholesale, unlike mergeFrom, which combines with an existing non-default
    * value.
    */
   public final SearchRequestBuilder2 setLocation(Coordinates value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.options = value;
         this.bits |= 1024;
         return this;
      }
   }

   public final SearchRequestBuilder2 setSortBy(SortOrder value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bits |= 2048;
         this.primarySort = value;
         return this;
      }
   }

   public final SearchRequestBuilder2 setSortFallback(SortOrder value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bits |= 4096;
         this.secondarySort = value;
         return this;
      }
   }

   public final SearchRequestBuilder2 setSortTieBreak(SortOrder value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bits |= 8192;
         this.tertiarySort = value;
         return this;
      }
   }

   private void ensureResultsIsMutable() {
      // Copies into a new ArrayList so entries added later never reach a list shared with a built
      // message.
      if ((this.bits & 16384) != 16384) {
         this.results = new ArrayList(this.results);
         this.bits |= 16384;
      }

   }

   public final SearchRequestBuilder2 addAllResults(Iterable values) {
      this.ensureResultsIsMutable();
      addAll(values, this.results);
      return this;
   }

   private void ensureFiltersIsMutable() {
      // Same copy-on-first-write rule as for results, under flag 65536.
      if ((this.bits & 65536) != 65536) {
         this.filters = new ArrayList(this.filters);
         this.bits |= 65536;
      }

   }

   public final SearchRequestBuilder2 addAllFilters(Iterable values) {
      this.ensureFiltersIsMutable();
      addAll(values, this.filters);
      return this;
   }
}
