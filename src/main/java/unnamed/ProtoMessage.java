/*
 * Holds one record of 24 numbered fields: an optional AppConfig and 23 lists of message types,
 * keyed by field numbers 1 to 24. The parsing constructor reads tagged entries from an lX input
 * until it meets a zero tag, or an unrecognised tag for which a(input, tag) returns false. It
 * grows each list on first use and makes the lists read-only when it finishes; ProtoParser reaches
 * that constructor through PARSER. h() and i() walk the fields and cache their answers in memoized
 * fields, and a(lY) passes the fields out in field-number order after first calling i().
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProtoMessage extends
        mb implements
        ml {
    // Use ProtoMessage.newBuilder() to construct.
    ProtoMessage(mc builder) {
        super();
    }
    /**
     * Leaves every field unset. Callers must run initFields() before the instance is read, as the
     * static block and the parsing constructor do.
     */
    private ProtoMessage() {
        super((byte) 0);
    }

    private static final ProtoMessage DEFAULT_INSTANCE;
    static {
        // Built once at class load. initFields() is needed because without it options and every
        // list would be null, and each count getter would throw NullPointerException.
        DEFAULT_INSTANCE = new ProtoMessage();
        DEFAULT_INSTANCE.initFields();
    }

    /**
     * Returns the one shared instance, which has no options and every list empty; h() on it
     * returns true because nothing is present to check.
     */
    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }


    /**
     * Cache for h(): -1 means not yet computed, 0 means a check failed, and 1 means all checks
     * passed. It is never reset, so the answer reflects the fields as they were at the first call.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean h() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // Options is checked only when its presence bit is set; an absent options counts as
        // passing.
        if (hasOptions()) {
            if (!getOptions().h()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        // Only the members, records, bindings, stubs, blocks, templates and patches lists are
        // checked element by element; the other sixteen lists are not consulted. The first failing
        // element stops the scan and records 0.
        for (int i = 0; i < getMembersCount(); i++) {
            if (!getMembers(i).h()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        for (int i = 0; i < getRecordsCount(); i++) {
            if (!getRecords(i).h()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        for (int i = 0; i < getBindingsCount(); i++) {
            if (!getBindings(i).h()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        for (int i = 0; i < getStubsCount(); i++) {
            if (!getStubs(i).h()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        for (int i = 0; i < getBlocksCount(); i++) {
            if (!getBlocks(i).h()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        for (int i = 0; i < getTemplatesCount(); i++) {
            if (!getTemplates(i).h()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        for (int i = 0; i < getPatchesCount(); i++) {
            if (!getPatches(i).h()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        // Reached only when every checked element passed, which includes the case where all
        // checked lists are empty, as in the default instance.
        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Passes each present field to output.a with its field number, in ascending order from 1 to
     * 24, with one call per list element in list order. An empty list contributes no calls, and
     * options is passed only when bit 0x1 is set. wrappers (21) and constants (23) are passed here
     * and counted in i(), although this class has no getters for them.
     */
    @Override
    public final void a(lY output)
            throws lZ {
        // Calls i() first so the size cache is filled before any field is passed out; the returned
        // size itself is not used here.
        i();
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            output.a(1, options);
        }
        for (int i = 0; i < clauses.size(); i++) {
            output.a(2, clauses.get(i));
        }
        for (int i = 0; i < members.size(); i++) {
            output.a(3, members.get(i));
        }
        for (int i = 0; i < sections.size(); i++) {
            output.a(4, sections.get(i));
        }
        for (int i = 0; i < records.size(); i++) {
            output.a(5, records.get(i));
        }
        for (int i = 0; i < enums.size(); i++) {
            output.a(6, enums.get(i));
        }
        for (int i = 0; i < services.size(); i++) {
            output.a(7, services.get(i));
        }
        for (int i = 0; i < bindings.size(); i++) {
            output.a(8, bindings.get(i));
        }
        for (int i = 0; i < stubs.size(); i++) {
            output.a(9, stubs.get(i));
        }
        for (int i = 0; i < ranges.size(); i++) {
            output.a(10, ranges.get(i));
        }
        for (int i = 0; i < labels.size(); i++) {
            output.a(11, labels.get(i));
        }
        for (int i = 0; i < attributes.size(); i++) {
            output.a(12, attributes.get(i));
        }
        for (int i = 0; i < blocks.size(); i++) {
            output.a(13, blocks.get(i));
        }
        for (int i = 0; i < tokens.size(); i++) {
            output.a(14, tokens.get(i));
        }
        for (int i = 0; i < vars.size(); i++) {
            output.a(15, vars.get(i));
        }
        for (int i = 0; i < traits.size(); i++) {
            output.a(16, traits.get(i));
        }
        for (int i = 0; i < templates.size(); i++) {
            output.a(17, templates.get(i));
        }
        for (int i = 0; i < patches.size(); i++) {
            output.a(18, patches.get(i));
        }
        for (int i = 0; i < shapes.size(); i++) {
            output.a(19, shapes.get(i));
        }
        for (int i = 0; i < hints.size(); i++) {
            output.a(20, hints.get(i));
        }
        for (int i = 0; i < wrappers.size(); i++) {
            output.a(21, wrappers.get(i));
        }
        for (int i = 0; i < resources.size(); i++) {
            output.a(22, resources.get(i));
        }
        for (int i = 0; i < constants.size(); i++) {
            output.a(23, constants.get(i));
        }
        for (int i = 0; i < annotations.size(); i++) {
            output.a(24, annotations.get(i));
        }
    }

    /**
     * Cache for i(), where -1 means not yet computed. It is never cleared, so it stays correct
     * only while the fields keep the values they had at the first call.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public final int i() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        // Sums lY.b(fieldNumber, value) over exactly the same fields as a(lY), in the same order
        // and with the same presence test; any field added to one method must be added to the
        // other. For the default instance no branch or loop body runs, so the size is 0.
        size = 0;
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            size += lY
                    .b(1, options);
        }
        for (int i = 0; i < clauses.size(); i++) {
            size += lY
                    .b(2, clauses.get(i));
        }
        for (int i = 0; i < members.size(); i++) {
            size += lY
                    .b(3, members.get(i));
        }
        for (int i = 0; i < sections.size(); i++) {
            size += lY
                    .b(4, sections.get(i));
        }
        for (int i = 0; i < records.size(); i++) {
            size += lY
                    .b(5, records.get(i));
        }
        for (int i = 0; i < enums.size(); i++) {
            size += lY
                    .b(6, enums.get(i));
        }
        for (int i = 0; i < services.size(); i++) {
            size += lY
                    .b(7, services.get(i));
        }
        for (int i = 0; i < bindings.size(); i++) {
            size += lY
                    .b(8, bindings.get(i));
        }
        for (int i = 0; i < stubs.size(); i++) {
            size += lY
                    .b(9, stubs.get(i));
        }
        for (int i = 0; i < ranges.size(); i++) {
            size += lY
                    .b(10, ranges.get(i));
        }
        for (int i = 0; i < labels.size(); i++) {
            size += lY
                    .b(11, labels.get(i));
        }
        for (int i = 0; i < attributes.size(); i++) {
            size += lY
                    .b(12, attributes.get(i));
        }
        for (int i = 0; i < blocks.size(); i++) {
            size += lY
                    .b(13, blocks.get(i));
        }
        for (int i = 0; i < tokens.size(); i++) {
            size += lY
                    .b(14, tokens.get(i));
        }
        for (int i = 0; i < vars.size(); i++) {
            size += lY
                    .b(15, vars.get(i));
        }
        for (int i = 0; i < traits.size(); i++) {
            size += lY
                    .b(16, traits.get(i));
        }
        for (int i = 0; i < templates.size(); i++) {
            size += lY
                    .b(17, templates.get(i));
        }
        for (int i = 0; i < patches.size(); i++) {
            size += lY
                    .b(18, patches.get(i));
        }
        for (int i = 0; i < shapes.size(); i++) {
            size += lY
                    .b(19, shapes.get(i));
        }
        for (int i = 0; i < hints.size(); i++) {
            size += lY
                    .b(20, hints.get(i));
        }
        for (int i = 0; i < wrappers.size(); i++) {
            size += lY
                    .b(21, wrappers.get(i));
        }
        for (int i = 0; i < resources.size(); i++) {
            size += lY
                    .b(22, resources.get(i));
        }
        for (int i = 0; i < constants.size(); i++) {
            size += lY
                    .b(23, constants.get(i));
        }
        for (int i = 0; i < annotations.size(); i++) {
            size += lY
                    .b(24, annotations.get(i));
        }
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }

    /**
     * Each call starts a fresh builder from RecordBatchBuilder.create(); the prototype overload
     * also runs mergeFrom(prototype) on it before returning it.
     */
    public static RecordBatchBuilder newBuilder() {
        return RecordBatchBuilder.create();
    }
    public static RecordBatchBuilder newBuilder(ProtoMessage prototype) {
        return RecordBatchBuilder.create().mergeFrom(prototype);
    }

    /**
     * Presence bits for singular fields. Only 0x00000001, for options, is used: it is set by the
     * parsing constructor when tag 10 is read and tested by hasOptions(), a(lY) and i().
     */
    int bitField0;
    /**
     * Never null once initFields() has run. When absent it holds AppConfig's default instance, but
     * hasOptions() still reports false.
     */
    AppConfig options;
    /**
     * Each list starts as the shared immutable Collections.emptyList(). The parsing constructor
     * swaps in an ArrayList when the field's first element arrives, and wraps it unmodifiable when
     * parsing ends, so these lists are read-only through the getters.
     */
    List<SyncResult> clauses;
    List<Venue> members;
    List<ImageBatch> sections;
    List<Config> records;
    List<ClientInfo> enums;
    List<Offer> services;
    List<SearchRequest> bindings;
    List<LocaleRequest> stubs;
    List<ItemMessage2> ranges;
    List<SessionRecord> labels;
    List<ConfigRecord> attributes;
    List<ClientRequest> blocks;
    List<CouponIdLists> tokens;
    List<Response3> vars;
    List<StringValue> traits;
    List<ServerAddress> templates;
    List<DisplayName> patches;
    List<Ack> shapes;
    List<EmptyMessage2> hints;
    List<Request> wrappers;
    List<ListRequest> resources;
    List<StringListMessage> constants;
    List<EmptyMessage> annotations;

    /**
     * Resets options to its default and every list to an empty list without touching bitField0. It
     * has to run before any getter, h(), i() or a(lY) dereferences a field.
     */
    private void initFields() {
        options = AppConfig.getDefaultInstance();
        clauses = Collections.emptyList();
        members = Collections.emptyList();
        sections = Collections.emptyList();
        records = Collections.emptyList();
        enums = Collections.emptyList();
        services = Collections.emptyList();
        bindings = Collections.emptyList();
        stubs = Collections.emptyList();
        ranges = Collections.emptyList();
        labels = Collections.emptyList();
        attributes = Collections.emptyList();
        blocks = Collections.emptyList();
        tokens = Collections.emptyList();
        vars = Collections.emptyList();
        traits = Collections.emptyList();
        templates = Collections.emptyList();
        patches = Collections.emptyList();
        shapes = Collections.emptyList();
        hints = Collections.emptyList();
        wrappers = Collections.emptyList();
        resources = Collections.emptyList();
        constants = Collections.emptyList();
        annotations = Collections.emptyList();
    }

    // optional AppConfig, field 1
    public final boolean hasOptions() {
        // True only when bit 0x1 of bitField0 is set. The options field alone cannot tell, since
        // it is non-null even when absent.
        return ((bitField0 & 0x00000001) == 0x00000001);
    }
    public final AppConfig getOptions() {
        return options;
    }

    // repeated SyncResult, field 2
    public final int getClausesCount() {
        return clauses.size();
    }
    /**
     * The index must be in the range 0 to getClausesCount() - 1, or List.get throws
     * IndexOutOfBoundsException. The same rule holds for every indexed getter below.
     */
    public final SyncResult getClauses(int index) {
        return clauses.get(index);
    }

    // repeated Venue, field 3
    public final int getMembersCount() {
        return members.size();
    }
    public final Venue getMembers(int index) {
        return members.get(index);
    }

    // repeated ImageBatch, field 4
    public final int getSectionsCount() {
        return sections.size();
    }
    public final ImageBatch getSections(int index) {
        return sections.get(index);
    }

    // repeated Config, field 5
    public final int getRecordsCount() {
        return records.size();
    }
    public final Config getRecords(int index) {
        return records.get(index);
    }

    // repeated ClientInfo, field 6
    public final int getEnumsCount() {
        return enums.size();
    }
    public final ClientInfo getEnums(int index) {
        return enums.get(index);
    }

    // repeated Offer, field 7
    public final int getServicesCount() {
        return services.size();
    }
    public final Offer getServices(int index) {
        return services.get(index);
    }

    // repeated SearchRequest, field 8
    public final int getBindingsCount() {
        return bindings.size();
    }
    public final SearchRequest getBindings(int index) {
        return bindings.get(index);
    }

    // repeated LocaleRequest, field 9
    public final int getStubsCount() {
        return stubs.size();
    }
    public final LocaleRequest getStubs(int index) {
        return stubs.get(index);
    }

    // repeated ItemMessage2, field 10
    public final int getRangesCount() {
        return ranges.size();
    }
    public final ItemMessage2 getRanges(int index) {
        return ranges.get(index);
    }

    // repeated SessionRecord, field 11
    public final int getLabelsCount() {
        return labels.size();
    }
    public final SessionRecord getLabels(int index) {
        return labels.get(index);
    }

    // repeated ConfigRecord, field 12
    public final int getAttributesCount() {
        return attributes.size();
    }
    public final ConfigRecord getAttributes(int index) {
        return attributes.get(index);
    }

    // repeated ClientRequest, field 13
    public final int getBlocksCount() {
        return blocks.size();
    }
    public final ClientRequest getBlocks(int index) {
        return blocks.get(index);
    }

    // repeated CouponIdLists, field 14
    public final int getTokensCount() {
        return tokens.size();
    }
    public final CouponIdLists getTokens(int index) {
        return tokens.get(index);
    }

    // repeated Response3, field 15
    public final int getVarsCount() {
        return vars.size();
    }
    public final Response3 getVars(int index) {
        return vars.get(index);
    }

    // repeated StringValue, field 16
    public final int getTraitsCount() {
        return traits.size();
    }
    public final StringValue getTraits(int index) {
        return traits.get(index);
    }

    // repeated ServerAddress, field 17
    public final int getTemplatesCount() {
        return templates.size();
    }
    public final ServerAddress getTemplates(int index) {
        return templates.get(index);
    }

    // repeated DisplayName, field 18
    public final int getPatchesCount() {
        return patches.size();
    }
    public final DisplayName getPatches(int index) {
        return patches.get(index);
    }

    // repeated Ack, field 19
    public final int getShapesCount() {
        return shapes.size();
    }
    public final Ack getShapes(int index) {
        return shapes.get(index);
    }

    // repeated EmptyMessage2, field 20
    public final int getHintsCount() {
        return hints.size();
    }
    public final EmptyMessage2 getHints(int index) {
        return hints.get(index);
    }

    // repeated ListRequest, field 22
    public final int getResourcesCount() {
        // Field 21 (wrappers) has no getters in this class, so the numbering skips from 20 to 22
        // here; field 23 (constants) is skipped the same way before annotations.
        return resources.size();
    }
    public final ListRequest getResources(int index) {
        return resources.get(index);
    }

    // repeated EmptyMessage, field 24
    public final int getAnnotationsCount() {
        return annotations.size();
    }
    public final EmptyMessage getAnnotations(int index) {
        return annotations.get(index);
    }

    /**
     * Parsing entry point: ProtoParser builds each instance through the input-reading constructor
     * below.
     */
    public static mm PARSER = new ProtoParser();

    /**
     * Reads tags from input.a() in a loop and dispatches on each one. A tag of 0 ends the message,
     * and an unrecognised tag is handed to a(input, tag), whose false result also ends it. Fields
     * seen more than once accumulate: list entries are appended in arrival order, with duplicates
     * kept.
     */
    ProtoMessage(
            lX input,
            ma extensionRegistry) throws me {
        // this() runs the private constructor, and initFields() is called inside the try so that
        // every field has a default before the first tag is read.
        this();
        // Tracks which lists have already been replaced by an ArrayList during this parse. Field n
        // uses bit 1 << (n - 1), so field 2 is 0x2, field 13 is 0x1000 and field 24 is 0x800000.
        // Bit 0x1 is never set here because options is not a list.
        int mutable_bitField0_ = 0;
        try {
            initFields();
            boolean done = false;
            while (!done) {
                int tag = input.a();
                // Each tag is the field number times 8 plus 2: 10 is field 1, 18 is field 2, 26 is
                // field 3, and so on up to 194 for field 24. Each case reads one nested message
                // using that field type's PARSER.
                switch (tag) {
                case 0:
                    done = true;
                    break;
                // Written before the numbered cases, but Java takes default only when no case
                // label matches, so its position does not change dispatch.
                default: {
                    if (!a(input, tag)) {
                        done = true;
                    }
                    break;
                }
                case 10: {
                    // When options was already set earlier in this input, the old value is turned
                    // into a builder, subBuilder.a is given the new value, and subBuilder.b()
                    // becomes options. A repeated field 1 therefore passes through a builder
                    // started from the first value instead of being stored directly.
                    AppConfigBuilder subBuilder = null;
                    if (((bitField0 & 0x00000001) == 0x00000001)) {
                        subBuilder = options.toBuilder();
                    }
                    options = (AppConfig) input.a(AppConfig.PARSER, extensionRegistry);
                    if (subBuilder != null) {
                        subBuilder.a(options);
                        options = subBuilder.b();
                    }
                    // Set after each occurrence, first or repeated, so hasOptions() reports true
                    // once any tag 10 has been read.
                    bitField0 |= 0x00000001;
                    break;
                }
                case 18: {
                    // The first element of the field replaces the immutable empty list, whose add
                    // would throw UnsupportedOperationException, with a new ArrayList; later
                    // elements reuse that list because the bit is then set. Every list case below
                    // follows this pattern with its own bit.
                    if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                        clauses = new ArrayList<SyncResult>();
                        mutable_bitField0_ |= 0x00000002;
                    }
                    clauses.add((SyncResult) input.a(SyncResult.PARSER, extensionRegistry));
                    break;
                }
                case 26: {
                    if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                        members = new ArrayList<Venue>();
                        mutable_bitField0_ |= 0x00000004;
                    }
                    members.add((Venue) input.a(Venue.PARSER, extensionRegistry));
                    break;
                }
                case 34: {
                    if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                        sections = new ArrayList<ImageBatch>();
                        mutable_bitField0_ |= 0x00000008;
                    }
                    sections.add((ImageBatch) input.a(ImageBatch.PARSER, extensionRegistry));
                    break;
                }
                case 42: {
                    if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                        records = new ArrayList<Config>();
                        mutable_bitField0_ |= 0x00000010;
                    }
                    records.add((Config) input.a(Config.PARSER, extensionRegistry));
                    break;
                }
                case 50: {
                    if (!((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
                        enums = new ArrayList<ClientInfo>();
                        mutable_bitField0_ |= 0x00000020;
                    }
                    enums.add((ClientInfo) input.a(ClientInfo.PARSER, extensionRegistry));
                    break;
                }
                case 58: {
                    if (!((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
                        services = new ArrayList<Offer>();
                        mutable_bitField0_ |= 0x00000040;
                    }
                    services.add((Offer) input.a(Offer.PARSER, extensionRegistry));
                    break;
                }
                case 66: {
                    if (!((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
                        bindings = new ArrayList<SearchRequest>();
                        mutable_bitField0_ |= 0x00000080;
                    }
                    bindings.add((SearchRequest) input.a(SearchRequest.PARSER, extensionRegistry));
                    break;
                }
                case 74: {
                    if (!((mutable_bitField0_ & 0x00000100) == 0x00000100)) {
                        stubs = new ArrayList<LocaleRequest>();
                        mutable_bitField0_ |= 0x00000100;
                    }
                    stubs.add((LocaleRequest) input.a(LocaleRequest.PARSER, extensionRegistry));
                    break;
                }
                case 82: {
                    if (!((mutable_bitField0_ & 0x00000200) == 0x00000200)) {
                        ranges = new ArrayList<ItemMessage2>();
                        mutable_bitField0_ |= 0x00000200;
                    }
                    ranges.add((ItemMessage2) input.a(ItemMessage2.PARSER, extensionRegistry));
                    break;
                }
                case 90: {
                    if (!((mutable_bitField0_ & 0x00000400) == 0x00000400)) {
                        labels = new ArrayList<SessionRecord>();
                        mutable_bitField0_ |= 0x00000400;
                    }
                    labels.add((SessionRecord) input.a(SessionRecord.PARSER, extensionRegistry));
                    break;
                }
                case 98: {
                    if (!((mutable_bitField0_ & 0x00000800) == 0x00000800)) {
                        attributes = new ArrayList<ConfigRecord>();
                        mutable_bitField0_ |= 0x00000800;
                    }
                    attributes.add((ConfigRecord) input.a(ConfigRecord.PARSER, extensionRegistry));
                    break;
                }
                case 106: {
                    if (!((mutable_bitField0_ & 0x00001000) == 0x00001000)) {
                        blocks = new ArrayList<ClientRequest>();
                        mutable_bitField0_ |= 0x00001000;
                    }
                    blocks.add((ClientRequest) input.a(ClientRequest.PARSER, extensionRegistry));
                    break;
                }
                case 114: {
                    if (!((mutable_bitField0_ & 0x00002000) == 0x00002000)) {
                        tokens = new ArrayList<CouponIdLists>();
                        mutable_bitField0_ |= 0x00002000;
                    }
                    tokens.add((CouponIdLists) input.a(CouponIdLists.PARSER, extensionRegistry));
                    break;
                }
                case 122: {
                    if (!((mutable_bitField0_ & 0x00004000) == 0x00004000)) {
                        vars = new ArrayList<Response3>();
                        mutable_bitField0_ |= 0x00004000;
                    }
                    vars.add((Response3) input.a(Response3.PARSER, extensionRegistry));
                    break;
                }
                case 130: {
                    if (!((mutable_bitField0_ & 0x00008000) == 0x00008000)) {
                        traits = new ArrayList<StringValue>();
                        mutable_bitField0_ |= 0x00008000;
                    }
                    traits.add((StringValue) input.a(StringValue.PARSER, extensionRegistry));
                    break;
                }
                case 138: {
                    if (!((mutable_bitField0_ & 0x00010000) == 0x00010000)) {
                        templates = new ArrayList<ServerAddress>();
                        mutable_bitField0_ |= 0x00010000;
                    }
                    templates.add((ServerAddress) input.a(ServerAddress.PARSER, extensionRegistry));
                    break;
                }
                case 146: {
                    if (!((mutable_bitField0_ & 0x00020000) == 0x00020000)) {
                        patches = new ArrayList<DisplayName>();
                        mutable_bitField0_ |= 0x00020000;
                    }
                    patches.add((DisplayName) input.a(DisplayName.PARSER, extensionRegistry));
                    break;
                }
                case 154: {
                    if (!((mutable_bitField0_ & 0x00040000) == 0x00040000)) {
                        shapes = new ArrayList<Ack>();
                        mutable_bitField0_ |= 0x00040000;
                    }
                    shapes.add((Ack) input.a(Ack.PARSER, extensionRegistry));
                    break;
                }
                case 162: {
                    if (!((mutable_bitField0_ & 0x00080000) == 0x00080000)) {
                        hints = new ArrayList<EmptyMessage2>();
                        mutable_bitField0_ |= 0x00080000;
                    }
                    hints.add((EmptyMessage2) input.a(EmptyMessage2.PARSER, extensionRegistry));
                    break;
                }
                case 170: {
                    if (!((mutable_bitField0_ & 0x00100000) == 0x00100000)) {
                        wrappers = new ArrayList<Request>();
                        mutable_bitField0_ |= 0x00100000;
                    }
                    wrappers.add((Request) input.a(Request.PARSER, extensionRegistry));
                    break;
                }
                case 178: {
                    if (!((mutable_bitField0_ & 0x00200000) == 0x00200000)) {
                        resources = new ArrayList<ListRequest>();
                        mutable_bitField0_ |= 0x00200000;
                    }
                    resources.add((ListRequest) input.a(ListRequest.PARSER, extensionRegistry));
                    break;
                }
                case 186: {
                    if (!((mutable_bitField0_ & 0x00400000) == 0x00400000)) {
                        constants = new ArrayList<StringListMessage>();
                        mutable_bitField0_ |= 0x00400000;
                    }
                    constants.add((StringListMessage) input.a(StringListMessage.PARSER, extensionRegistry));
                    break;
                }
                case 194: {
                    if (!((mutable_bitField0_ & 0x00800000) == 0x00800000)) {
                        annotations = new ArrayList<EmptyMessage>();
                        mutable_bitField0_ |= 0x00800000;
                    }
                    annotations.add((EmptyMessage) input.a(EmptyMessage.PARSER, extensionRegistry));
                    break;
                }
                }
            }
        } catch (me e) {
            throw e.a(this);
        } catch (IOException e) {
            throw new me(
                    e.getMessage()).a(this);
        } finally {
            // Runs on success and on failure alike, so even a partly filled message ends up with
            // read-only lists. Only lists whose bit is set are wrapped; lists never touched are
            // already the immutable empty list.
            if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                clauses = Collections.unmodifiableList(clauses);
            }
            if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                members = Collections.unmodifiableList(members);
            }
            if (((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                sections = Collections.unmodifiableList(sections);
            }
            if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                records = Collections.unmodifiableList(records);
            }
            if (((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
                enums = Collections.unmodifiableList(enums);
            }
            if (((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
                services = Collections.unmodifiableList(services);
            }
            if (((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
                bindings = Collections.unmodifiableList(bindings);
            }
            if (((mutable_bitField0_ & 0x00000100) == 0x00000100)) {
                stubs = Collections.unmodifiableList(stubs);
            }
            if (((mutable_bitField0_ & 0x00000200) == 0x00000200)) {
                ranges = Collections.unmodifiableList(ranges);
            }
            if (((mutable_bitField0_ & 0x00000400) == 0x00000400)) {
                labels = Collections.unmodifiableList(labels);
            }
            if (((mutable_bitField0_ & 0x00000800) == 0x00000800)) {
                attributes = Collections.unmodifiableList(attributes);
            }
            if (((mutable_bitField0_ & 0x00001000) == 0x00001000)) {
                blocks = Collections.unmodifiableList(blocks);
            }
            if (((mutable_bitField0_ & 0x00002000) == 0x00002000)) {
                tokens = Collections.unmodifiableList(tokens);
            }
            if (((mutable_bitField0_ & 0x00004000) == 0x00004000)) {
                vars = Collections.unmodifiableList(vars);
            }
            if (((mutable_bitField0_ & 0x00008000) == 0x00008000)) {
                traits = Collections.unmodifiableList(traits);
            }
            if (((mutable_bitField0_ & 0x00010000) == 0x00010000)) {
                templates = Collections.unmodifiableList(templates);
            }
            if (((mutable_bitField0_ & 0x00020000) == 0x00020000)) {
                patches = Collections.unmodifiableList(patches);
            }
            if (((mutable_bitField0_ & 0x00040000) == 0x00040000)) {
                shapes = Collections.unmodifiableList(shapes);
            }
            if (((mutable_bitField0_ & 0x00080000) == 0x00080000)) {
                hints = Collections.unmodifiableList(hints);
            }
            if (((mutable_bitField0_ & 0x00100000) == 0x00100000)) {
                wrappers = Collections.unmodifiableList(wrappers);
            }
            if (((mutable_bitField0_ & 0x00200000) == 0x00200000)) {
                resources = Collections.unmodifiableList(resources);
            }
            if (((mutable_bitField0_ & 0x00400000) == 0x00400000)) {
                constants = Collections.unmodifiableList(constants);
            }
            if (((mutable_bitField0_ & 0x00800000) == 0x00800000)) {
                annotations = Collections.unmodifiableList(annotations);
            }
        }
    }

}
