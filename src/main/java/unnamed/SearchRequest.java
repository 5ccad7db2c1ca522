/*
 * Represents a search request as an immutable protocol buffer message with seventeen fields:
 * scalars, enums, strings, nested messages and three repeated lists. The stream constructor fills
 * it tag by tag, records each present singular field in bitField, and freezes the repeated lists
 * whether it finishes or fails. writeTo and getSerializedSize read the same bits and emit only
 * present fields, in ascending field-number order. isInitialized requires type and scope and
 * checks nested options and results, caching its answer as getSerializedSize caches the size. A
 * shared default instance, built once in the static block, carries the initFields defaults.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SearchRequest extends mb implements ml {
    /**
     * The default instance of this Message.
     */
    private static final SearchRequest DEFAULT_INSTANCE;
    /**
     * Protobuf Parser, creates Messages through SearchRequest(CodedInputStream input, ExtensionRegistryLite registry)
     */
    public static Parser PARSER = new SearchRequestParser();

    /**
     * Presence mask for the fourteen singular fields: 1 type, 2 sourceBytes, 4 offset, 8 scope, 16
     * flag, 32 pageNumber, 64 pageSize, 128 title, 256 subtitle, 512 options, 1024 to 4096 the
     * three sorts, and 8192 extras. The repeated fields keywords, results and filters have no bit.
     */
    int bitField;
    QueryType type;
    LazyStringList keywords;
    ByteString sourceBytes;
    int offset;
    SearchOrigin scope;
    boolean flag;
    int pageNumber;
    int pageSize;
    /**
     * Holds either a String or the ByteString read from the wire; getTitleBytes replaces a String
     * with its UTF-8 bytes on first use, and subtitle works the same way.
     */
    Object title;
    Object subtitle;
    Coordinates options;
    SortOrder primarySort;
    SortOrder secondarySort;
    SortOrder tertiarySort;
    List results;
    ToggleSettings extras;
    List filters;
    /**
     * Cached isInitialized answer: -1 means not computed yet, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;

    /**
     * Deserialization Constructor, retrieving information from the CodedInputStream
     */
    SearchRequest(CodedInputStream input, ExtensionRegistryLite registry) {
        super((byte) 0);
        /**
         * Default value for "Is the Message initialized?": -1 means not yet computed.
         */
        this.memoizedIsInitialized = -1;
        /**
         * Default value for the serialized size of the Message.
         * -1 means not yet cached how many bytes this message would need to be serialized.
         */
        this.memoizedSerializedSize = -1;

        // Defaults are set before reading, so every field absent from the stream keeps its
        // initFields value.
        this.initFields();
        boolean done = false;
        // Tracks which repeated lists this constructor has allocated, using its own bits (2 for
        // keywords, 16384 for results, 65536 for filters), separate from bitField. The first
        // element of each list swaps the shared empty default for a mutable list.
        int mBits = 0;

        InvalidProtocolBufferException e;

        try {
            try {
                while(!done) {
                    int tag = input.readTag();
                    int value;
                    SearchOrigin bField;
                    SortOrder sortOrder;

                    // Each tag packs the field number and wire type as number * 8 + type: 8 is
                    // field 1 as a varint, 18 is field 2 length-delimited (2 * 8 + 2), and 130 is
                    // field 16 (16 * 8 + 2). Tag 0 ends the loop.
                    switch(tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            value = input.readEnum();
                            QueryType type = QueryType.forNumber(value);
                            // An enum number with no known constant is dropped: the field keeps
                            // its default and its presence bit stays clear, so hasType reports
                            // false. The scope and sort cases behave the same way.
                            if(type != null) {
                                this.bitField |= 1;
                                this.type = type;
                            }
                            break;
                        case 18:
                            if((mBits & 2) != 2) {
                                this.keywords = new LazyStringArrayList();
                                mBits |= 2;
                            }
                            this.keywords.add(input.readBytes());
                            break;
                        case 26:
                            this.bitField |= 2;
                            // Singular fields such as this one are overwritten by a later
                            // occurrence in the stream, whereas repeated fields append.
                            this.sourceBytes = input.readBytes();
                            break;
                        case 32:
                            this.bitField |= 4;
                            this.offset = input.readInt32();
                            break;
                        case 40:
                            int searchOrigin = input.readEnum();
                            bField = SearchOrigin.forNumber(searchOrigin);
                            if(bField != null) {
                                this.bitField |= 8;
                                this.scope = bField;
                            }
                            break;
                        case 48:
                            this.bitField |= 16;
                            this.flag = input.readBool();
                            break;
                        case 56:
                            this.bitField |= 32;
                            this.pageNumber = input.readInt32();
                            break;
                        case 64:
                            this.bitField |= 64;
                            this.pageSize = input.readInt32();
                            break;
                        case 74:
                            this.bitField |= 128;
                            this.title = input.readBytes();
                            break;
                        case 82:
                            this.bitField |= 256;
                            this.subtitle = input.readBytes();
                            break;
                        case 90:
                            CoordinatesBuilder builder = null;
                            // If options already appeared earlier in the stream, the new
                            // occurrence is merged into the earlier one instead of replacing it;
                            // extras at tag 130 does the same.
                            if((this.bitField & 512) == 512) {
                                builder = this.options.toBuilder();
                            }
                            this.options = (Coordinates) input.readMessage(Coordinates.PARSER, registry);
                            if(builder != null) {
                                builder.mergeFrom(this.options);
                                this.options = builder.buildPartial();
                            }
                            this.bitField |= 512;
                            break;
                        case 96:
                            value = input.readEnum();
                            sortOrder = SortOrder.forNumber(value);
                            if(sortOrder != null) {
                                this.bitField |= 1024;
                                this.primarySort = sortOrder;
                            }
                            break;
                        case 104:
                            value = input.readEnum();
                            sortOrder = SortOrder.forNumber(value);
                            if(sortOrder != null) {
                                this.bitField |= 2048;
                                this.secondarySort = sortOrder;
                            }
                            break;
                        case 112:
                            value = input.readEnum();
                            sortOrder = SortOrder.forNumber(value);
                            if(sortOrder != null) {
                                this.bitField |= 4096;
                                this.tertiarySort = sortOrder;
                            }
                            break;
                        case 122:
                            if((mBits & 16384) != 16384) {
                                this.results = new ArrayList();
                                mBits |= 16384;
                            }
                            // Each results element is parsed with SelectField.PARSER and appended
                            // in stream order.
                            this.results.add(input.readMessage(SelectField.PARSER, registry));
                            break;
                        case 130:
                            ToggleSettingsBuilder extrasBuilder = null;
                            if((this.bitField & 8192) == 8192) {
                                extrasBuilder = this.extras.toBuilder();
                            }
                            this.extras = (ToggleSettings) input.readMessage(ToggleSettings.PARSER, registry);
                            if(extrasBuilder != null) {
                                extrasBuilder.mergeFrom(this.extras);
                                this.extras = extrasBuilder.build();
                            }
                            this.bitField |= 8192;
                            break;
                        case 138:
                            if((mBits & 65536) != 65536) {
                                this.filters = new ArrayList();
                                mBits |= 65536;
                            }
                            this.filters.add(input.readMessage(RecordMessage.PARSER, registry));
                            break;
                        default:
                            // Any other tag goes to parseUnknownField, and a false result ends the
                            // loop just as tag 0 does.
                            if(!this.parseUnknownField(input, tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException invalid) {
                e = invalid;
                // The partly filled message is attached to the exception, so a caller can recover
                // the fields read before the failure. Plain I/O errors are wrapped and handled the
                // same way below.
                throw e.setUnfinishedMessage(this);
            } catch (IOException ioException) {
                e = new InvalidProtocolBufferException(ioException.getMessage());
                throw e.setUnfinishedMessage(this);
            }
        } finally {
            // This runs on success and on failure alike, so the repeated lists become read-only
            // before any instance is exposed, including the partial one attached to an exception.
            // Lists never allocated stay the shared empty defaults.
            if((mBits & 2) == 2) {
                this.keywords = new UnmodifiableLazyStringList(this.keywords);
            }
            if((mBits & 16384) == 16384) {
                this.results = Collections.unmodifiableList(this.results);
            }
            if((mBits & 65536) == 65536) {
                this.filters = Collections.unmodifiableList(this.filters);
            }
        }
    }

    public static SearchRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean hasType() {
        return (bitField & 1) == 1;
    }

    public final QueryType getType() {
        return type;
    }

    public final List getKeywordsList() {
        return keywords;
    }

    public final boolean hasSourceBytes() {
        return (bitField & 2) == 2;
    }

    public final ByteString getSourceBytes() {
        return sourceBytes;
    }

    public final boolean hasOffset() {
        return (bitField & 4) == 4;
    }

    public final int getOffset() {
        return offset;
    }

    public final boolean hasScope() {
        return (bitField & 8) == 8;
    }

    public final SearchOrigin getScope() {
        return scope;
    }

    public final boolean hasFlag() {
        return (bitField & 16) == 16;
    }

    public final boolean getFlag() {
        return flag;
    }

    public final boolean hasPageNumber() {
        return (bitField & 32) == 32;
    }

    public final int getPageNumber() {
        return pageNumber;
    }

    public final boolean hasPageSize() {
        return (bitField & 64) == 64;
    }

    public final int getPageSize() {
        return pageSize;
    }

    public final boolean hasTitle() {
        return (bitField & 128) == 128;
    }

    /**
     * Converts a String title to UTF-8 once and stores the bytes back into the field, so later
     * size and write calls reuse them; a title already held as bytes is returned as is.
     */
    private ByteString getTitleBytes() {
        Object ref = this.title;
        ByteString b;
        if(ref instanceof String) {
            b = ByteString.copyFromUtf8((String) ref);
            this.title = b;
        } else {
            b = (ByteString) ref;
        }
        return b;
    }

    public final boolean hasSubtitle() {
        return (bitField & 256) == 256;
    }

    private ByteString getSubtitleBytes() {
        Object ref = this.subtitle;
        ByteString b;
        if(ref instanceof String) {
            b = ByteString.copyFromUtf8((String)ref);
            this.subtitle = b;
        } else {
            b = (ByteString) ref;
        }
        return b;
    }

    public final boolean hasOptions() {
        return (bitField & 512) == 512;
    }

    public final Coordinates getOptions() {
        return options;
    }

    public final boolean hasPrimarySort() {
        return (bitField & 1024) == 1024;
    }

    public final SortOrder getPrimarySort() {
        return primarySort;
    }

    public final boolean hasSecondarySort() {
        return (bitField & 2048) == 2048;
    }

    public final SortOrder getSecondarySort() {
        return secondarySort;
    }

    public final boolean hasTertiarySort() {
        return (bitField & 4096) == 4096;
    }

    /** The order of the result list, which the server sorts by the third sort order. */
    public final SortOrder getSortOrder() {
        return getTertiarySort();
    }

    public final SortOrder getTertiarySort() {
        return tertiarySort;
    }

    public final boolean hasExtras() {
        return (bitField & 8192) == 8192;
    }

    public final ToggleSettings getExtras() {
        return extras;
    }

    public final List getFiltersList() {
        return filters;
    }

    /**
     * Initialize all message fields to their default values.
     */
    private void initFields() {
        // These are the values the getters return when a field is absent. pageSize defaults to 10
        // and secondarySort to DISTANCE, while the other two sorts default to RELEVANCE. No
        // presence bit is set here.
        type = QueryType.TEXT;
        keywords = LazyStringArrayList.EMPTY;
        sourceBytes = ByteString.EMPTY;
        offset = 0;
        scope = SearchOrigin.SEARCH;
        flag = false;
        pageNumber = 0;
        pageSize = 10;
        title = "";
        subtitle = "";
        options = Coordinates.getDefaultInstance();
        primarySort = SortOrder.RELEVANCE;
        secondarySort = SortOrder.DISTANCE;
        tertiarySort = SortOrder.RELEVANCE;
        results = Collections.emptyList();
        extras = ToggleSettings.getDefaultInstance();
        filters = Collections.emptyList();
    }

    @Override
    public final boolean isInitialized() {
        byte memoized = this.memoizedIsInitialized;
        // After the first call, the cached answer is returned without rechecking any field.
        if(memoized != -1) {
            return memoized == 1;
        } else {
            // type and scope are required: a message with type set but no scope fails here and
            // caches 0. A present options message and every results element must themselves be
            // initialized; extras and filters are not checked.
            if(!this.hasType()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if(!this.hasScope()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if(this.hasOptions() && !this.options.isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                for(int i = 0; i < this.results.size(); ++i) {
                    if(!((SelectField)this.results.get(i)).isInitialized()) {
                        this.memoizedIsInitialized = 0;
                        return false;
                    }
                }

                this.memoizedIsInitialized = 1;
                return true;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws lZ {
        // The size is computed and cached before any byte is written, so the memoized value is in
        // place for the writes below.
        this.getSerializedSize();
        if((this.bitField & 1) == 1) {
            output.writeEnum(1, this.type.getNumber());
        }

        int i;
        // keywords has no presence bit: every element is written as its own field 2 entry, and an
        // empty list writes nothing.
        for(i = 0; i < this.keywords.size(); ++i) {
            output.writeBytes(2, this.keywords.getByteString(i));
        }

        if((this.bitField & 2) == 2) {
            output.writeBytes(3, this.sourceBytes);
        }

        if((this.bitField & 4) == 4) {
            output.writeInt32(4, this.offset);
        }

        if((this.bitField & 8) == 8) {
            output.writeEnum(5, this.scope.getNumber());
        }

        if((this.bitField & 16) == 16) {
            output.writeBool(6, this.flag);
        }

        if((this.bitField & 32) == 32) {
            output.writeInt32(7, this.pageNumber);
        }

        if((this.bitField & 64) == 64) {
            output.writeInt32(8, this.pageSize);
        }

        if((this.bitField & 128) == 128) {
            output.writeBytes(9, this.getTitleBytes());
        }

        if((this.bitField & 256) == 256) {
            output.writeBytes(10, this.getSubtitleBytes());
        }

        if((this.bitField & 512) == 512) {
            output.writeMessage(11, this.options);
        }

        if((this.bitField & 1024) == 1024) {
            output.writeEnum(12, this.primarySort.getNumber());
        }

        if((this.bitField & 2048) == 2048) {
            output.writeEnum(13, this.secondarySort.getNumber());
        }

        if((this.bitField & 4096) == 4096) {
            output.writeEnum(14, this.tertiarySort.getNumber());
        }

        // Each results element becomes a separate field 15 entry in list order; filters below use
        // field 17 in the same way.
        for(i = 0; i < this.results.size(); ++i) {
            output.writeMessage(15, (MessageLite) this.results.get(i));
        }

        if((this.bitField & 8192) == 8192) {
            output.writeMessage(16, this.extras);
        }

        for(i = 0; i < this.filters.size(); ++i) {
            output.writeMessage(17, (MessageLite) this.filters.get(i));
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // A cached size skips the empty branch and goes straight to the return.
        if(size != -1) {

        } else {
            size = 0;
            if((this.bitField & 1) == 1) {
                int serializedSize = CodedOutputStream.computeEnumSize(1, this.type.getNumber());
                size += serializedSize;
            }

            int i;
            int stringSize;
            for(i = 0; i < this.keywords.size(); ++i) {
                stringSize = CodedOutputStream.computeBytesSizeNoTag(this.keywords.getByteString(i));
                size += stringSize;
            }

            // Each keyword adds one tag byte, because tag 18 fits in a single varint byte; the
            // loop above counted only length prefixes and contents. Example: keywords "a", "bc"
            // and "def" give 2 + 3 + 4 = 9 from the loop plus 3 tag bytes, 12 bytes in all.
            size += this.keywords.size() * 1;
            if((this.bitField & 2) == 2) {
                stringSize = CodedOutputStream.computeBytesSize(3, this.sourceBytes);
                size += stringSize;
            }

            if((this.bitField & 4) == 4) {
                stringSize = CodedOutputStream.computeInt32Size(4, this.offset);
                size += stringSize;
            }

            if((this.bitField & 8) == 8) {
                stringSize = CodedOutputStream.computeEnumSize(5, this.scope.getNumber());
                size += stringSize;
            }

            if((this.bitField & 16) == 16) {
                stringSize = CodedOutputStream.computeBoolSize(6, this.flag);
                size += stringSize;
            }

            if((this.bitField & 32) == 32) {
                stringSize = CodedOutputStream.computeInt32Size(7, this.pageNumber);
                size += stringSize;
            }

            if((this.bitField & 64) == 64) {
                stringSize = CodedOutputStream.computeInt32Size(8, this.pageSize);
                size += stringSize;
            }

            if((this.bitField & 128) == 128) {
                // Calling getTitleBytes here also caches the UTF-8 form that writeTo reuses later.
                stringSize = CodedOutputStream.computeBytesSize(9, this.getTitleBytes());
                size += stringSize;
            }

            if((this.bitField & 256) == 256) {
                stringSize = CodedOutputStream.computeBytesSize(10, this.getSubtitleBytes());
                size += stringSize;
            }

            if((this.bitField & 512) == 512) {
                stringSize = CodedOutputStream.computeMessageSize(11, this.options);
                size += stringSize;
            }

            if((this.bitField & 1024) == 1024) {
                stringSize = CodedOutputStream.computeEnumSize(12, this.primarySort.getNumber());
                size += stringSize;
            }

            if((this.bitField & 2048) == 2048) {
                stringSize = CodedOutputStream.computeEnumSize(13, this.secondarySort.getNumber());
                size += stringSize;
            }

            if((this.bitField & 4096) == 4096) {
                stringSize = CodedOutputStream.computeEnumSize(14, this.tertiarySort.getNumber());
                size += stringSize;
            }

            for(i = 0; i < this.results.size(); ++i) {
                stringSize = CodedOutputStream.computeMessageSize(15, (MessageLite) this.results.get(i));
                size += stringSize;
            }

            if((this.bitField & 8192) == 8192) {
                stringSize = CodedOutputStream.computeMessageSize(16, this.extras);
                size += stringSize;
            }

            for(i = 0; i < this.filters.size(); ++i) {
                stringSize = CodedOutputStream.computeMessageSize(17, (MessageLite) this.filters.get(i));
                size += stringSize;
            }

            // The sum is stored so that writeTo and later callers skip the whole computation.
            this.memoizedSerializedSize = size;
        }

        return size;
    }

    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }

    public static SearchRequestBuilder2 newBuilder() {
        return new SearchRequestBuilder2();
    }

    public final SearchRequestBuilder2 toBuilder() {
        // Returns a new builder preloaded with this message's fields by merging them in.
        return new SearchRequestBuilder2().mergeFrom(this);
    }

    /**
     * Protobuf Constructor, used by the builder.
     */
    SearchRequest(mc builder) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    private SearchRequest() {
        super((byte) 0);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    static {
        // The private constructor assigns no field values, so initFields is called here to give
        // the shared default instance its defaults, with every presence bit clear.
        DEFAULT_INSTANCE = new SearchRequest();
        DEFAULT_INSTANCE.initFields();
    }
}
