/*
 * Holds one message record and converts it to and from the protocol-buffer wire format, where each
 * tag is field number times eight plus wire type. The parsing constructor reads tags until input
 * ends, stores each value and sets a presence bit in bitField0, then freezes the repeated lists.
 * Getters decode string fields lazily, switching each between its raw-bytes and String form.
 * isInitialized checks required fields and nested messages, while getSerializedSize and writeTo
 * emit set fields in ascending field-number order. Both cache their results in the memoized
 * fields.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Negotiation extends GeneratedMessageLite implements MessageLiteOrBuilder {

/**
 * Shared entry point for parsing; each call builds a new instance through the stream-reading
 * constructor.
 */
public static Parser PARSER = new NegotiationParser();
/**
 * Immutable empty message returned by getDefaultInstance; its defaults are filled in by the static
 * block below.
 */
private static final Negotiation DEFAULT_INSTANCE = new Negotiation();

/**
 * Presence bits, one per optional field: label 1, kind 2, title 4, payload 8, signature 0x10, hash
 * 0x20, comment 0x40, config 0x80, priority 0x100, region 0x200, zone 0x400, cluster 0x800,
 * revision 0x1000, version 0x2000, active 0x4000. Repeated fields have no bit; their list size
 * stands in for presence.
 */
int bitField0;
/**
 * Like title, signature, hash, region, zone, cluster and comment, this holds either a String or a
 * ByteString, depending on which accessor last converted it.
 */
Object label;
OfferType2 kind;
Object title;
ByteString payload;
Object signature;
Object hash;
List sources;
RecordList config;
List entries;
int priority;
Object region;
Object zone;
Object cluster;
List features;
int revision;
List tracks;
List groups;
List extensions;
int version;
boolean active;
Object comment;
/**
 * -1 means not yet computed, 0 means a required field is missing, 1 means complete.
 */
private byte memoizedIsInitialized;
/**
 * -1 until getSerializedSize first runs; the total is reused after that.
 */
private int memoizedSerializedSize;

static {
    // Sets the same defaults as initFields, so the shared default instance reads as empty.
    Negotiation negotiation = DEFAULT_INSTANCE;
    negotiation.label = "";
    negotiation.kind = OfferType2.OFFER;
    negotiation.title = "";
    negotiation.payload = ByteString.EMPTY;
    negotiation.signature = "";
    negotiation.hash = "";
    negotiation.comment = "";
    negotiation.sources = Collections.emptyList();
    negotiation.config = RecordList.getDefaultInstance();
    negotiation.entries = Collections.emptyList();
    negotiation.priority = 0;
    negotiation.region = "";
    negotiation.zone = "";
    negotiation.cluster = "";
    negotiation.features = Collections.emptyList();
    negotiation.revision = 0;
    negotiation.tracks = Collections.emptyList();
    negotiation.groups = Collections.emptyList();
    negotiation.extensions = Collections.emptyList();
    negotiation.version = 0;
    negotiation.active = false;
}

/**
 * Used only for the default instance; both caches start at -1, meaning not computed.
 */
private Negotiation() {
    super((byte)0);
    memoizedIsInitialized = -1;
    memoizedSerializedSize = -1;
}

Negotiation(AbstractBuilder builder) {
    memoizedIsInitialized = -1;
    memoizedSerializedSize = -1;
}

public static Negotiation getDefaultInstance() {
    return DEFAULT_INSTANCE;
}

/**
 * Reads fields in any order until a zero tag or a stop from parseUnknownField. A field that is
 * seen again overwrites a scalar, appends to a list or merges into config.
 */
Negotiation(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistry) {
    super((byte)0);
    memoizedIsInitialized = -1;
    memoizedSerializedSize = -1;
    // Defaults must be in place before the loop, so fields absent from the input read as empty
    // rather than null.
    initFields();
    byte flag = 0;
    // Tracks which repeated lists have been swapped for a private ArrayList. Its bits are separate
    // from bitField0 and mean nothing there.
    int i = 0;
    try {
        do {
            if (flag != 0) {
                break;
            }
            // readTag yields 0 at end of input. For example, tag 10 is field 1 with wire type 2
            // (length-delimited), and tag 16 is field 2 with wire type 0 (varint).
            int j = codedinputstream.readTag();
            switch (j) {
                case 0:
                    flag = 1;
                    continue;
                default:
                    // Tags not listed below go to parseUnknownField; when it returns false,
                    // parsing ends as if input had run out.
                    boolean flag1 = parseUnknownField(codedinputstream, j);
                    if (!flag1)
                        flag = 1;
                    continue;
                case 10:
                    bitField0 |= 1;
                    // Kept as raw bytes; UTF-8 decoding waits until getLabel is called.
                    label = codedinputstream.readBytes();
                    continue;
                case 16:
                    // forNumber returns null for a number with no constant. That value is dropped
                    // and bit 2 stays clear, so kind keeps its previous value.
                    OfferType2 offertype = OfferType2.forNumber(codedinputstream.readEnum());
                    if (offertype != null) {
                        bitField0 |= 2;
                        kind = offertype;
                    }
                    continue;
                case 26:
                    bitField0 |= 4;
                    title = codedinputstream.readBytes();
                    continue;
                case 34:
                    bitField0 |= 8;
                    payload = codedinputstream.readBytes();
                    continue;
                // Field 21 (170 = 21*8+2) uses presence bit 0x40, which sits between hash and
                // config rather than following field order.
                case 170:
                    bitField0 |= 0x40;
                    comment = codedinputstream.readBytes();
                    continue;
                case 160:
                    bitField0 |= 0x4000;
                    active = codedinputstream.readBool();
                    continue;
                case 152:
                    bitField0 |= 0x2000;
                    version = codedinputstream.readInt32();
                    continue;
                case 146:
                    // The first element replaces the shared empty list with a new ArrayList; later
                    // elements of the same field reuse it.
                    if ((i & 0x40000) != 0x40000) {
                        extensions = new ArrayList();
                        i |= 0x40000;
                    }
                    extensions.add(codedinputstream.readMessage(Metadata.PARSER, extensionregistry));
                    continue;
                case 138:
                    if ((i & 0x20000) != 0x20000) {
                        groups = new ArrayList();
                        i |= 0x20000;
                    }
                    // Fields 16 and 17 nest messages of this same type, so parsing recurses
                    // through PARSER.
                    groups.add(codedinputstream.readMessage(PARSER, extensionregistry));
                    continue;
                case 130:
                    if ((i & 0x10000) != 0x10000) {
                        tracks = new ArrayList();
                        i |= 0x10000;
                    }
                    tracks.add(codedinputstream.readMessage(PARSER, extensionregistry));
                    continue;
                case 120:
                    bitField0 |= 0x1000;
                    revision = codedinputstream.readInt32();
                    continue;
                case 114:
                    if ((i & 0x4000) != 0x4000) {
                        features = new ArrayList();
                        i |= 0x4000;
                    }
                    features.add(codedinputstream.readMessage(Product.PARSER, extensionregistry));
                    continue;
                case 106:
                    bitField0 |= 0x800;
                    cluster = codedinputstream.readBytes();
                    continue;
                case 98:
                    bitField0 |= 0x400;
                    zone = codedinputstream.readBytes();
                    continue;
                case 90:
                    bitField0 |= 0x200;
                    region = codedinputstream.readBytes();
                    continue;
                case 80:
                    bitField0 |= 0x100;
                    priority = codedinputstream.readInt32();
                    continue;
                case 74:
                    if ((i & 0x200) != 512) {
                        entries = new ArrayList();
                        i |= 0x200;
                    }
                    entries.add(codedinputstream.readMessage(Listing.PARSER, extensionregistry));
                    continue;
                case 66:
                    RecordListBuilder recordlistbuilder = null;
                    // A second occurrence of field 8 merges into the config already read, through
                    // a builder, instead of replacing it.
                    if ((bitField0 & 0x80) == 128)
                        recordlistbuilder = config.toBuilder();
                    config = (RecordList)codedinputstream.readMessage(RecordList.PARSER, extensionregistry);
                    if (recordlistbuilder != null) {
                        recordlistbuilder.mergeFrom(config);
                        config = recordlistbuilder.buildPartial();
                    }
                    bitField0 |= 0x80;
                    continue;
                case 58:
                    if ((i & 0x80) != 128) {
                        sources = new ArrayList();
                        i |= 0x80;
                    }
                    sources.add(codedinputstream.readMessage(Section.PARSER, extensionregistry));
                    continue;
                case 50:
                    bitField0 |= 0x20;
                    hash = codedinputstream.readBytes();
                    continue;
                case 42:
                    bitField0 |= 0x10;
                    signature = codedinputstream.readBytes();
                    continue;
            }
        } while (true);
    } catch (InvalidProtocolBufferException invalidprotocolbufferexception) {
        // the constructor declares no exceptions, so the parse error is rethrown unchecked
        throw sneakyThrow(invalidprotocolbufferexception.setUnfinishedMessage(this));
    } catch (IOException ioexception) {
        // Other I/O failures are wrapped as a protocol error that carries the partly filled
        // message.
        throw sneakyThrow((new InvalidProtocolBufferException(ioexception.getMessage())).setUnfinishedMessage(this));
    } finally {
        // Runs on success and failure alike. Only lists created during this parse are wrapped
        // read-only; the untouched ones are still the empty default lists.
        if ((i & 0x80) == 128)
            sources = Collections.unmodifiableList(sources);
        if ((i & 0x200) == 512)
            entries = Collections.unmodifiableList(entries);
        if ((i & 0x4000) == 16384)
            features = Collections.unmodifiableList(features);
        if ((i & 0x10000) == 0x10000)
            tracks = Collections.unmodifiableList(tracks);
        if ((i & 0x20000) == 0x20000)
            groups = Collections.unmodifiableList(groups);
        if ((i & 0x40000) == 0x40000)
            extensions = Collections.unmodifiableList(extensions);
    }
}

public final boolean hasLabel() {
    return (bitField0 & 1) == 1;
}

/**
 * Decodes the bytes on each call until they prove valid UTF-8, then caches the String. Invalid
 * bytes stay raw so writeTo re-emits them unchanged.
 */
public final String getLabel() {
    Object obj = label;
    if (obj instanceof String)
        return (String) obj;
    else {
        ByteString bytestring = (ByteString) obj;
        String s;
        s = bytestring.toStringUtf8();
        if (bytestring.isValidUtf8())
            label = s;
        return s;
    }
}

/**
 * Inverse of getLabel: encodes a String once and caches the ByteString for later size and write
 * calls.
 */
private ByteString getLabelBytes() {
    Object obj = label;
    if (obj instanceof String) {
        ByteString bytestring = ByteString.copyFromUtf8((String) obj);
        label = bytestring;
        return bytestring;
    } else {
        return (ByteString) obj;
    }
}

public final boolean hasKind() {
    return (bitField0 & 2) == 2;
}

/**
 * Returns OFFER when field 2 was absent or held a number with no matching constant.
 */
public final OfferType2 getKind() {
    return kind;
}

public final boolean hasTitle() {
    return (bitField0 & 4) == 4;
}

public final String getTitle() {
    Object obj = title;
    if (obj instanceof String)
        return (String) obj;
    else {
        ByteString bytestring = (ByteString) obj;
        String s;
        s = bytestring.toStringUtf8();
        if (bytestring.isValidUtf8())
            title = s;
        return s;
    }
}

private ByteString getTitleBytes() {
    Object obj = title;
    if (obj instanceof String) {
        ByteString bytestring = ByteString.copyFromUtf8((String) obj);
        title = bytestring;
        return bytestring;
    } else {
        return (ByteString) obj;
    }
}

public final boolean hasPayload() {
    return (bitField0 & 8) == 8;
}

/**
 * Stored only as bytes; no text decoding is applied.
 */
public final ByteString getPayload() {
    return payload;
}

public final boolean hasSignature() {
    return (bitField0 & 0x10) == 16;
}

/**
 * This field and comment have no String getter here; these bytes feed only getSerializedSize and
 * writeTo.
 */
private ByteString getSignatureBytes() {
    Object obj = signature;
    if (obj instanceof String) {
        ByteString bytestring = ByteString.copyFromUtf8((String) obj);
        signature = bytestring;
        return bytestring;
    } else {
        return (ByteString) obj;
    }
}

public final boolean hasHash() {
    return (bitField0 & 0x20) == 32;
}

public final String getHash() {
    Object obj = hash;
    if (obj instanceof String)
        return (String) obj;
    else {
        ByteString bytestring = (ByteString) obj;
        String s;
        s = bytestring.toStringUtf8();
        if (bytestring.isValidUtf8())
            hash = s;
        return s;
    }
}

private ByteString getHashBytes() {
    Object obj = hash;
    if (obj instanceof String) {
        ByteString bytestring = ByteString.copyFromUtf8((String) obj);
        hash = bytestring;
        return bytestring;
    } else {
        return (ByteString) obj;
    }
}

public final boolean hasComment() {
    return (bitField0 & 0x40) == 64;
}

private ByteString getCommentBytes() {
    Object obj = comment;
    if (obj instanceof String) {
        ByteString bytestring = ByteString.copyFromUtf8((String) obj);
        comment = bytestring;
        return bytestring;
    } else {
        return (ByteString) obj;
    }
}

/**
 * After parsing, this is either the empty default list or a read-only wrapper, so callers cannot
 * add to it.
 */
public final List getSourcesList() {
    return sources;
}

public final int getSourcesCount() {
    return sources.size();
}

public final boolean hasConfig() {
    return (bitField0 & 0x80) == 128;
}

public final RecordList getConfig() {
    return config;
}

public final List getEntriesList() {
    return entries;
}

public final int getEntriesCount() {
    return entries.size();
}

/**
 * An index outside 0 to getEntriesCount()-1 fails inside List.get with IndexOutOfBoundsException.
 */
public final Listing getEntries(int i) {
    return (Listing)entries.get(i);
}

public final boolean hasPriority() {
    return (bitField0 & 0x100) == 256;
}

public final int getPriority() {
    return priority;
}

public final boolean hasRegion() {
    return (bitField0 & 0x200) == 512;
}

public final String getRegion() {
    Object obj = region;
    if (obj instanceof String)
        return (String) obj;
    else {
        ByteString bytestring = (ByteString) obj;
        String s;
        s = bytestring.toStringUtf8();
        if (bytestring.isValidUtf8())
            region = s;
        return s;
    }
}

private ByteString getRegionBytes() {
    Object obj = region;
    if (obj instanceof String) {
        ByteString bytestring = ByteString.copyFromUtf8((String) obj);
        region = bytestring;
        return bytestring;
    } else {
        return (ByteString) obj;
    }
}

public final boolean hasZone() {
    return (bitField0 & 0x400) == 1024;
}

public final String getZone() {
    Object obj = zone;
    if (obj instanceof String)
        return (String) obj;
    else {
        ByteString bytestring = (ByteString) obj;
        String s;
        s = bytestring.toStringUtf8();
        if (bytestring.isValidUtf8())
            zone = s;
        return s;
    }
}

private ByteString getZoneBytes() {
    Object obj = zone;
    if (obj instanceof String) {
        ByteString bytestring = ByteString.copyFromUtf8((String) obj);
        zone = bytestring;
        return bytestring;
    } else {
        return (ByteString) obj;
    }
}

public final boolean hasCluster() {
    return (bitField0 & 0x800) == 2048;
}

public final String getCluster() {
    Object obj = cluster;
    if (obj instanceof String)
        return (String) obj;
    else {
        ByteString bytestring = (ByteString) obj;
        String s;
        s = bytestring.toStringUtf8();
        if (bytestring.isValidUtf8())
            cluster = s;
        return s;
    }
}

private ByteString getClusterBytes() {
    Object obj = cluster;
    if (obj instanceof String) {
        ByteString bytestring = ByteString.copyFromUtf8((String) obj);
        cluster = bytestring;
        return bytestring;
    } else {
        return (ByteString) obj;
    }
}

public final List getFeaturesList() {
    return features;
}

public final int getFeaturesCount() {
    return features.size();
}

public final Product getFeatures(int i) {
    return (Product)features.get(i);
}

public final boolean hasRevision() {
    return (bitField0 & 0x1000) == 4096;
}

public final int getRevision() {
    return revision;
}

public final List getTracksList() {
    return tracks;
}

public final int getTracksCount() {
    return tracks.size();
}

public final List getGroupsList() {
    return groups;
}

public final int getGroupsCount() {
    return groups.size();
}

public final List getExtensionsList() {
    return extensions;
}

public final int getExtensionsCount() {
    return extensions.size();
}

public final boolean hasVersion() {
    return (bitField0 & 0x2000) == 8192;
}

public final int getVersion() {
    return version;
}

public final boolean hasActive() {
    return (bitField0 & 0x4000) == 16384;
}

public final boolean getActive() {
    return active;
}

/**
 * Also lets the parser start each instance from defaults, since field initializers are not used.
 */
private void initFields() {
    label = "";
    kind = OfferType2.OFFER;
    title = "";
    payload = ByteString.EMPTY;
    signature = "";
    hash = "";
    comment = "";
    sources = Collections.emptyList();
    config = RecordList.getDefaultInstance();
    entries = Collections.emptyList();
    priority = 0;
    region = "";
    zone = "";
    cluster = "";
    features = Collections.emptyList();
    revision = 0;
    tracks = Collections.emptyList();
    groups = Collections.emptyList();
    extensions = Collections.emptyList();
    version = 0;
    active = false;
}

@Override
public final boolean isInitialized() {
    // The answer is worked out once per instance and reused on later calls.
    byte byte0 = memoizedIsInitialized;
    if (byte0 != -1)
        return byte0 == 1;
    // Only label, kind and title are required; every other scalar may be absent.
    if (!hasLabel()) {
        memoizedIsInitialized = 0;
        return false;
    }
    if (!hasKind()) {
        memoizedIsInitialized = 0;
        return false;
    }
    if (!hasTitle()) {
        memoizedIsInitialized = 0;
        return false;
    }
    for (int i = 0; i < getSourcesCount(); i++) {
        if (!((Section)sources.get(i)).isInitialized()) {
            memoizedIsInitialized = 0;
            return false;
        }
    }

    // An absent config holds the default instance, so it is checked only when bit 0x80 is set.
    if (hasConfig() && !config.isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
    }
    for (int j = 0; j < getEntriesCount(); j++) {
        if (!getEntries(j).isInitialized()) {
            memoizedIsInitialized = 0;
            return false;
        }
    }

    for (int k = 0; k < getFeaturesCount(); k++) {
        if (!getFeatures(k).isInitialized()) {
            memoizedIsInitialized = 0;
            return false;
        }
    }

    for (int l = 0; l < getTracksCount(); l++) {
        // Nested messages of this type run this same check, so the result depends on the whole
        // tree.
        if (!((Negotiation)tracks.get(l)).isInitialized()) {
            memoizedIsInitialized = 0;
            return false;
        }
    }

    for (int i1 = 0; i1 < getGroupsCount(); i1++) {
        if (!((Negotiation)groups.get(i1)).isInitialized()) {
            memoizedIsInitialized = 0;
            return false;
        }
    }

    for (int j1 = 0; j1 < getExtensionsCount(); j1++) {
        if (!((Metadata)extensions.get(j1)).isInitialized()) {
            memoizedIsInitialized = 0;
            return false;
        }
    }

    memoizedIsInitialized = 1;
    return true;
}

@Override
public final void writeTo(CodedOutputStream codedoutputstream) throws WriteException {
    // Fills the size caches first, including those of nested messages, whose sizes serve as length
    // prefixes.
    getSerializedSize();
    if ((bitField0 & 1) == 1)
        codedoutputstream.writeBytes(1, getLabelBytes());
    if ((bitField0 & 2) == 2)
        codedoutputstream.writeEnum(2, kind.getNumber());
    if ((bitField0 & 4) == 4)
        codedoutputstream.writeBytes(3, getTitleBytes());
    if ((bitField0 & 8) == 8)
        codedoutputstream.writeBytes(4, payload);
    if ((bitField0 & 0x10) == 16)
        codedoutputstream.writeBytes(5, getSignatureBytes());
    if ((bitField0 & 0x20) == 32)
        codedoutputstream.writeBytes(6, getHashBytes());
    // Repeated fields are written element by element, with no presence test; an empty list writes
    // nothing.
    for (int i = 0; i < sources.size(); i++)
        codedoutputstream.writeMessage(7, (MessageLite2)sources.get(i));

    if ((bitField0 & 0x80) == 128)
        codedoutputstream.writeMessage(8, config);
    for (int j = 0; j < entries.size(); j++)
        codedoutputstream.writeMessage(9, (MessageLite2)entries.get(j));

    if ((bitField0 & 0x100) == 256)
        codedoutputstream.writeInt32(10, priority);
    if ((bitField0 & 0x200) == 512)
        codedoutputstream.writeBytes(11, getRegionBytes());
    if ((bitField0 & 0x400) == 1024)
        codedoutputstream.writeBytes(12, getZoneBytes());
    if ((bitField0 & 0x800) == 2048)
        codedoutputstream.writeBytes(13, getClusterBytes());
    for (int k = 0; k < features.size(); k++)
        codedoutputstream.writeMessage(14, (MessageLite2)features.get(k));

    if ((bitField0 & 0x1000) == 4096)
        codedoutputstream.writeInt32(15, revision);
    for (int l = 0; l < tracks.size(); l++)
        codedoutputstream.writeMessage(16, (MessageLite2)tracks.get(l));

    for (int i1 = 0; i1 < groups.size(); i1++)
        codedoutputstream.writeMessage(17, (MessageLite2)groups.get(i1));

    for (int j1 = 0; j1 < extensions.size(); j1++)
        codedoutputstream.writeMessage(18, (MessageLite2)extensions.get(j1));

    if ((bitField0 & 0x2000) == 8192)
        codedoutputstream.writeInt32(19, version);
    if ((bitField0 & 0x4000) == 16384)
        codedoutputstream.writeBool(20, active);
    // Written last because field 21 is the highest number, even though its presence bit is 0x40.
    if ((bitField0 & 0x40) == 64)
        codedoutputstream.writeBytes(21, getCommentBytes());
}

@Override
public final int getSerializedSize() {
    // Must add up exactly the fields writeTo emits, under the same presence tests, or length
    // prefixes would not match the bytes written.
    int i = memoizedSerializedSize;
    if (i != -1)
        return i;
    i = 0;
    // For example, label "ab" costs 1 tag byte, 1 length byte and 2 data bytes, which is 4.
    if ((bitField0 & 1) == 1)
        i += CodedOutputStream.computeBytesSize(1, getLabelBytes());
    
    if ((bitField0 & 2) == 2)
        i += CodedOutputStream.computeEnumSize(2, kind.getNumber());
    
    if ((bitField0 & 4) == 4)
        i += CodedOutputStream.computeBytesSize(3, getTitleBytes());
    
    if ((bitField0 & 8) == 8)
        i += CodedOutputStream.computeBytesSize(4, payload);
    
    if ((bitField0 & 0x10) == 16)
        i += CodedOutputStream.computeBytesSize(5, getSignatureBytes());
    
    if ((bitField0 & 0x20) == 32)
        i += CodedOutputStream.computeBytesSize(6, getHashBytes());
    
    for (int j = 0; j < sources.size(); j++)
        i += CodedOutputStream.computeMessageSize(7, (MessageLite2)sources.get(j));

    if ((bitField0 & 0x80) == 128)
        i += CodedOutputStream.computeMessageSize(8, config);
    
    for (int k = 0; k < entries.size(); k++)
        i += CodedOutputStream.computeMessageSize(9, (MessageLite2)entries.get(k));

    if ((bitField0 & 0x100) == 256)
        i += CodedOutputStream.computeInt32Size(10, priority);
    
    if ((bitField0 & 0x200) == 512)
        i += CodedOutputStream.computeBytesSize(11, getRegionBytes());
    
    if ((bitField0 & 0x400) == 1024)
        i += CodedOutputStream.computeBytesSize(12, getZoneBytes());
    
    if ((bitField0 & 0x800) == 2048)
        i += CodedOutputStream.computeBytesSize(13, getClusterBytes());
    
    for (int l = 0; l < features.size(); l++)
        i += CodedOutputStream.computeMessageSize(14, (MessageLite2)features.get(l));

    if ((bitField0 & 0x1000) == 4096)
        i += CodedOutputStream.computeInt32Size(15, revision);
    
    for (int i1 = 0; i1 < tracks.size(); i1++)
        i += CodedOutputStream.computeMessageSize(16, (MessageLite2)tracks.get(i1));

    for (int j1 = 0; j1 < groups.size(); j1++)
        i += CodedOutputStream.computeMessageSize(17, (MessageLite2)groups.get(j1));

    for (int k1 = 0; k1 < extensions.size(); k1++)
        i += CodedOutputStream.computeMessageSize(18, (MessageLite2)extensions.get(k1));

    if ((bitField0 & 0x2000) == 8192)
        i += CodedOutputStream.computeInt32Size(19, version);
    
    // Tag 160 needs two varint bytes because it exceeds 127, plus one byte for the value, so 3 in
    // total.
    if ((bitField0 & 0x4000) == 16384)
        i += CodedOutputStream.computeBoolSize(20, active);
    
    if ((bitField0 & 0x40) == 64)
        i += CodedOutputStream.computeBytesSize(21, getCommentBytes());
    
    memoizedSerializedSize = i;
    return i;
}

@Override
protected final Object writeReplace() {
    // Java serialization hook; the replacement object comes from the superclass.
    return super.writeReplace();
}

public static Negotiation parseFrom(byte[] abyte0) throws InvalidProtocolBufferException {
    // Goes through NegotiationParser to the stream-reading constructor.
    return (Negotiation)PARSER.parseFrom(abyte0);
}

public static OfferBuilder2 newBuilder() {
    return OfferBuilder2.create();
}

public final OfferBuilder2 toBuilder() {
    // Copies this message's values into a fresh builder so they can be changed without touching
    // this instance.
    return OfferBuilder2.create().mergeFrom(this);
}

/**
 * Because generics are erased, the cast to T is unchecked, so a checked exception leaves without
 * being declared. The RuntimeException return type lets callers write throw at the call site.
 */
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
}
}
