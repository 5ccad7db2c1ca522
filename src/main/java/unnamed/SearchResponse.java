/*
 * Holds a search reply decoded from protobuf wire format and answers questions about its results.
 * Decoding runs in the stream constructor, reached through PARSER and parseFrom. Presence bits in
 * bitField0 decide what isInitialized requires and what getSerializedSize and writeTo emit. Both
 * of those results are cached after the first call. The text fields may hold a String or bytes and
 * are converted to bytes, then cached, on first serialization. The convenience methods split
 * results into catalog products and offers.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SearchResponse extends GeneratedMessage implements MessageOrBuilder {
   public static Parser PARSER = new SearchResponseParser();
   private static final SearchResponse DEFAULT_INSTANCE = new SearchResponse();
   /**
    * Bit layout: 1 responseType, 2 errorCode, 4 requestId, 8 totalResults, 16 paging, 32
    * debugInfo. results has no bit and is written whenever it has entries.
    */
   private int bitField0;
   private ResponseType responseType;
   private ErrorCode2 errorCode;
   private Object requestId;
   private List results;
   private int totalResults;
   private SearchRequest2 paging;
   private Object debugInfo;
   /**
    * -1 means not yet computed, 0 means false and 1 means true.
    */
   private byte memoizedIsInitialized = -1;
   private int memoizedSerializedSize = -1;

   /**
    * Leaves the fields unset; the static block calls initFields on the default instance
    * afterwards.
    */
   private SearchResponse() {
      super((byte) 0);
   }

   SearchResponse(CodedInputStream input, ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
      super((byte) 0);
      this.initFields();
      // Set once results has been swapped for a fresh ArrayList, so the finally block knows to
      // wrap it.
      int mutable_bitField0_ = 0;
      boolean done = false;

      try {
         while(!done) {
            int tag = input.readTag();
            // Each tag is the field number shifted left three bits, OR-ed with the wire type. For
            // example, 8 is field 1 as a varint, 26 is field 3 length-delimited and 58 is field 7;
            // tag 0 marks the end of input.
            switch(tag) {
            case 0:
               done = true;
               break;
            default:
               // Unrecognised tags are skipped, and a false return ends the loop as if input had
               // ended.
               if (!this.parseUnknownField(input, tag)) {
                  done = true;
               }
               break;
            case 8: {
               int rawValue = input.readEnum();
               // A number with no constant, such as response type 9, is dropped: the field keeps
               // its default and its bit stays clear.
               ResponseType value = ResponseType.forNumber(rawValue);
               if (value != null) {
                  this.bitField0 |= 1;
                  this.responseType = value;
               }
               break;
            }
            case 16: {
               int rawValue = input.readEnum();
               ErrorCode2 value = ErrorCode2.forNumber(rawValue);
               if (value != null) {
                  this.bitField0 |= 2;
                  this.errorCode = value;
               }
               break;
            }
            case 26:
               this.bitField0 |= 4;
               this.requestId = input.readBytes();
               break;
            case 34:
               // The first field-4 entry replaces the shared empty list with a new one, and later
               // entries append to it.
               if ((mutable_bitField0_ & 8) != 8) {
                  this.results = new ArrayList();
                  mutable_bitField0_ |= 8;
               }

               this.results.add(input.readMessage(Negotiation.PARSER, extensionRegistry));
               break;
            case 40:
               this.bitField0 |= 8;
               this.totalResults = input.readInt32();
               break;
            case 50: {
               SearchRequestBuilder3 subBuilder = null;
               // A repeated field 6 is merged into the value read earlier instead of replacing it.
               if ((this.bitField0 & 16) == 16) {
                  subBuilder = this.paging.toBuilder();
               }

               this.paging = (SearchRequest2)input.readMessage(SearchRequest2.PARSER, extensionRegistry);
               if (subBuilder != null) {
                  subBuilder.mergeFrom(this.paging);
                  this.paging = subBuilder.buildPartial();
               }

               this.bitField0 |= 16;
               break;
            }
            case 58:
               this.bitField0 |= 32;
               this.debugInfo = input.readBytes();
            }
         }
      } catch (InvalidProtocolBufferException e) {
         // Attaches the partly filled message so callers can recover what was read before the
         // failure.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
      } finally {
         // Runs even on failure, so any results list the caller sees is read-only.
         if ((mutable_bitField0_ & 8) == 8) {
            this.results = Collections.unmodifiableList(this.results);
         }

      }

   }

   public final ResponseType getResponseType() {
      return this.responseType;
   }

   public final ErrorCode2 getErrorCode() {
      return this.errorCode;
   }

   public final List<Negotiation> getResultsList() {
      return this.results;
   }

   public final int getResultsCount() {
      return this.results.size();
   }

   public final int getTotalResults() {
      return this.totalResults;
   }

   public final SearchRequest2 getPaging() {
      return this.paging;
   }

   /** Whether the server answered the search, with results or without. */
   public final boolean isOk() {
      // Because initFields defaults responseType to ERROR, a reply that never sent field 1 gives
      // false even with errorCode SUCCESS.
      return this.responseType != ResponseType.ERROR && this.errorCode == ErrorCode2.SUCCESS;
   }

   /** The catalog products among the results. */
   public final ProductResults getProductList() {
      // Builds a new list on each call, keeping results whose kind is CATALOG in their original
      // order.
      List<Negotiation> products = new ArrayList<Negotiation>();
      for (Negotiation result : getResultsList()) {
         if (result.getKind() == OfferType2.CATALOG) {
            products.add(result);
         }
      }
      return new ProductResults(products);
   }

   /** The number of merchant offers among the results, which belong to no catalog product. */
   public final int getOfferCount() {
      // For example, 5 results of which 2 are CATALOG gives 3. The results are scanned again on
      // every call.
      return getResultsCount() - getProductList().getItemCount();
   }

   /** This reply carries no layout; the newer screens then choose one themselves. */
   public final boolean hasLayout() {
      return false;
   }

   public final ResultLayout getLayout() {
      return ResultLayout.LIST;
   }

   private ByteString getDebugInfoBytes() {
      Object ref = this.debugInfo;
      // Converts once and stores the bytes back, so later calls return the cached value.
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.debugInfo = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   private void initFields() {
      this.responseType = ResponseType.ERROR;
      this.errorCode = ErrorCode2.SUCCESS;
      this.requestId = "";
      this.results = Collections.emptyList();
      this.totalResults = 0;
      this.paging = SearchRequest2.getDefaultInstance();
      this.debugInfo = "";
   }

   @Override
   public final boolean isInitialized() {
      // Computed once; later calls return the stored answer.
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized != -1) {
         return isInitialized == 1;
      } else if ((this.bitField0 & 1) != 1) {
         this.memoizedIsInitialized = 0;
         return false;
      } else if ((this.bitField0 & 2) != 2) {
         this.memoizedIsInitialized = 0;
         return false;
      } else {
         int i;
         for(i = 0; i < this.getResultsCount(); ++i) {
            if (!((Negotiation)this.results.get(i)).isInitialized()) {
               this.memoizedIsInitialized = 0;
               return false;
            }
         }

         // paging is validated only when field 6 was read.
         if ((this.bitField0 & 16) == 16 && !this.paging.isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }
   }

   @Override
   public final void writeTo(CodedOutputStream output) throws WriteException {
      // Runs first so the size is cached and text fields are already converted to bytes before
      // anything is written. Fields go out in field-number order.
      this.getSerializedSize();
      if ((this.bitField0 & 1) == 1) {
         output.writeEnum(1, this.responseType.getNumber());
      }

      if ((this.bitField0 & 2) == 2) {
         output.writeEnum(2, this.errorCode.getNumber());
      }

      if ((this.bitField0 & 4) == 4) {
         output.writeBytes(3, this.getRequestIdBytes());
      }

      int i;
      // Every entry is written as its own field-4 record, with no presence bit involved.
      for(i = 0; i < this.results.size(); ++i) {
         output.writeMessage(4, (MessageLite2)this.results.get(i));
      }

      if ((this.bitField0 & 8) == 8) {
         output.writeInt32(5, this.totalResults);
      }

      if ((this.bitField0 & 16) == 16) {
         output.writeMessage(6, this.paging);
      }

      if ((this.bitField0 & 32) == 32) {
         output.writeBytes(7, this.getDebugInfoBytes());
      }

   }

   private ByteString getRequestIdBytes() {
      Object ref = this.requestId;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.requestId = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   @Override
   public final int getSerializedSize() {
      // The first call computes the size and caches it; later calls return the stored value
      // without recomputing.
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField0 & 1) == 1) {
            size += CodedOutputStream.computeEnumSize(1, this.responseType.getNumber());
         }

         if ((this.bitField0 & 2) == 2) {
            size += CodedOutputStream.computeEnumSize(2, this.errorCode.getNumber());
         }

         if ((this.bitField0 & 4) == 4) {
            size += CodedOutputStream.computeBytesSize(3, this.getRequestIdBytes());
         }

         int i;
         for(i = 0; i < this.results.size(); ++i) {
            size += CodedOutputStream.computeMessageSize(4, (MessageLite2)this.results.get(i));
         }

         if ((this.bitField0 & 8) == 8) {
            size += CodedOutputStream.computeInt32Size(5, this.totalResults);
         }

         if ((this.bitField0 & 16) == 16) {
            size += CodedOutputStream.computeMessageSize(6, this.paging);
         }

         if ((this.bitField0 & 32) == 32) {
            size += CodedOutputStream.computeBytesSize(7, this.getDebugInfoBytes());
         }

         this.memoizedSerializedSize = size;
         return size;
      }
   }

   @Override
   protected final Object writeReplace() {
      return super.writeReplace();
   }

   /**
    * Delegates to PARSER, which builds the message through the stream constructor.
    */
   public static SearchResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (SearchResponse)PARSER.parseFrom(data);
   }

   static {
      // Gives the default instance its field defaults after the private constructor has left them
      // unset.
      DEFAULT_INSTANCE.initFields();
   }
}
