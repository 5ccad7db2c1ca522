/*
 * Accumulates the fields of a Negotiation message and builds it. One int, flags, carries a
 * presence bit for each singular field and, for each list field, a bit saying the builder owns a
 * private ArrayList it may change. mergeFrom copies set fields from another Negotiation, building
 * hands the lists to the message after wrapping owned ones read-only, and h() checks required
 * fields and nested messages. Copying, cloning and parseAndMerge all go through buildPartial and
 * mergeFrom, so building also gives up ownership of the lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class OfferBuilder2
        extends AbstractBuilder
        implements MessageOrBuilder {
    static OfferBuilder2 create() {
        return new OfferBuilder2();
    }

    @Override
    public final MessageLite a(CodedInputStream x, ExtensionRegistry registry) {
        return parseAndMerge(x, registry);
    }

    @Override
    public final AbstractBuilder c() {
        return copyBuilder();
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }

    /**
     * One bit per field in declaration order, from 0x1 for name to 0x100000 for enabled. For the
     * list fields items 0x80, tags 0x200, entries 0x4000, children 0x10000, options 0x20000 and
     * attributes 0x40000 the bit means the list is a private ArrayList; for the others it means
     * the field is set.
     */
    private int flags;

    /**
     * String fields are held as Object so a String or ByteString taken from a merged message can
     * be stored unchanged.
     */
    private Object name = "";

    private OfferType2 type = OfferType2.OFFER;

    private Object subtitle = "";

    private ByteString extra = ByteString.a;

    private Object url = "";

    private Object label = "";

    private Object code = "";

    /**
     * Starts as the shared immutable empty list; any add must copy it first, which the ownership
     * bit controls.
     */
    private List items = Collections.emptyList();

    /**
     * The default instance stands for unset; mergeFrom only merges into settings when bit 0x100 is
     * set and it is not this instance.
     */
    private RecordList settings = RecordList.getDefaultInstance();

    private List tags = Collections.emptyList();

    private int priority;

    private Object imageUrl = "";

    private Object iconUrl = "";

    private Object token = "";

    private List entries = Collections.emptyList();

    private int rank;

    private List children = Collections.emptyList();

    private List options = Collections.emptyList();

    private List attributes = Collections.emptyList();

    private int count;

    private boolean enabled;

    @Override
    public final AbstractBuilder d() {
        super.d();
        name = "";
        flags &= ~0x1;
        type = OfferType2.OFFER;
        flags &= ~0x2;
        subtitle = "";
        flags &= ~0x4;
        extra = ByteString.a;
        flags &= ~0x8;
        url = "";
        flags &= ~0x10;
        label = "";
        flags &= ~0x20;
        code = "";
        flags &= ~0x40;
        items = Collections.emptyList();
        flags &= ~0x80;
        settings = RecordList.getDefaultInstance();
        flags &= ~0x100;
        tags = Collections.emptyList();
        flags &= ~0x200;
        priority = 0;
        flags &= ~0x400;
        imageUrl = "";
        flags &= ~0x800;
        iconUrl = "";
        flags &= ~0x1000;
        token = "";
        flags &= ~0x2000;
        entries = Collections.emptyList();
        flags &= ~0x4000;
        rank = 0;
        flags &= ~0x8000;
        children = Collections.emptyList();
        flags &= ~0x10000;
        options = Collections.emptyList();
        flags &= ~0x20000;
        attributes = Collections.emptyList();
        flags &= ~0x40000;
        count = 0;
        flags = (flags & ~0x80000);
        enabled = false;
        flags = (flags & ~0x100000);
        return this;
    }

    @Override
    public final MessageLite e() {
        return copyBuilder();
    }

    @Override
    public final MessageLite2 f() {
        return buildPartial();
    }

    OfferBuilder2() {
    }

    private OfferBuilder2 copyBuilder() {
        // buildPartial also wraps owned lists read-only and clears their bits in this builder, so
        // both builders copy before their next add.
        return new OfferBuilder2().mergeFrom(buildPartial());
    }

    public final Negotiation build() {
        // Fails when the message's own h() returns false; the exception comes from a(actual).
        Negotiation actual = buildPartial();
        if (!actual.h())
            throw a(actual);
        return actual;
    }

    /**
     * Copies every field into a new Negotiation with no validity check.
     */
    public final Negotiation buildPartial() {
        Negotiation actual = new Negotiation(this);
        int from_bitField = flags;
        // The message keeps presence bits only for singular fields, so the bits are renumbered.
        int to_bitField0_ = 0;
        if ((from_bitField & 0x1) == 1)
            to_bitField0_ |= 0x1;
        // Builder field name goes to message field label; several pairs differ in name, e.g. url
        // to signature, label to hash, tags to entries and entries to features.
        actual.label = name;
        if ((from_bitField & 0x2) == 2)
            to_bitField0_ |= 0x2;
        actual.kind = type;
        if ((from_bitField & 0x4) == 4)
            to_bitField0_ |= 0x4;
        actual.title = subtitle;
        if ((from_bitField & 0x8) == 8)
            to_bitField0_ |= 0x8;
        actual.payload = extra;
        if ((from_bitField & 0x10) == 16)
            to_bitField0_ |= 0x10;
        actual.signature = url;
        if ((from_bitField & 0x20) == 32)
            to_bitField0_ |= 0x20;
        actual.hash = label;
        if ((from_bitField & 0x40) == 64)
            to_bitField0_ |= 0x40;
        actual.comment = code;
        // If the builder owns items, the list is wrapped read-only and ownership dropped, so the
        // message can share it and a later add in this builder copies it first.
        if ((flags & 0x80) == 128) {
            items = Collections.unmodifiableList(items);
            flags &= ~0x80;
        }
        actual.sources = items;
        // Example of the renumbering: builder bit 0x100 for settings becomes message bit 0x80;
        // likewise 0x400 becomes 0x100 and 0x100000 becomes 0x4000.
        if ((from_bitField & 0x100) == 256)
            to_bitField0_ |= 0x80;
        actual.config = settings;
        if ((flags & 0x200) == 512) {
            tags = Collections.unmodifiableList(tags);
            flags &= ~0x200;
        }
        actual.entries = tags;
        if ((from_bitField & 0x400) == 1024)
            to_bitField0_ |= 0x100;
        actual.priority = priority;
        if ((from_bitField & 0x800) == 2048)
            to_bitField0_ |= 0x200;
        actual.region = imageUrl;
        if ((from_bitField & 0x1000) == 4096)
            to_bitField0_ |= 0x400;
        actual.zone = iconUrl;
        if ((from_bitField & 0x2000) == 8192)
            to_bitField0_ |= 0x800;
        actual.cluster = token;
        if ((flags & 0x4000) == 16384) {
            entries = Collections.unmodifiableList(entries);
            flags &= ~0x4000;
        }
        actual.features = entries;
        if ((from_bitField & 0x8000) == 32768)
            to_bitField0_ |= 0x1000;
        actual.revision = rank;
        if ((flags & 0x10000) == 65536) {
            children = Collections.unmodifiableList(children);
            flags &= ~0x10000;
        }
        actual.tracks = children;
        if ((flags & 0x20000) == 131072) {
            options = Collections.unmodifiableList(options);
            flags &= ~0x20000;
        }
        actual.groups = options;
        if ((flags & 0x40000) == 262144) {
            attributes = Collections.unmodifiableList(attributes);
            flags &= ~0x40000;
        }
        actual.extensions = attributes;
        if ((from_bitField & 0x80000) == 524288)
            to_bitField0_ |= 0x2000;
        actual.version = count;
        if ((from_bitField & 0x100000) == 1048576)
            to_bitField0_ |= 0x4000;
        actual.active = enabled;
        // Only the renumbered presence bits reach the message; list ownership bits stay in the
        // builder.
        actual.bitField0 = to_bitField0_;
        return actual;
    }

    public final OfferBuilder2 mergeFrom(Negotiation other) {
        // Merging the shared default instance is a no-op.
        if (other == Negotiation.getDefaultInstance())
            return this;
        if (other.hasLabel()) {
            flags |= 0x1;
            name = other.label;
        }
        // Goes through setType, which rejects null, instead of assigning directly.
        if (other.hasKind())
            setType(other.getKind());
        if (other.hasTitle()) {
            flags |= 0x4;
            subtitle = other.title;
        }
        if (other.hasPayload()) {
            ByteString value = other.getPayload();
            if ((value == null)) {
                throw new NullPointerException();
            }
            flags |= 0x8;
            extra = value;
        }
        if (other.hasSignature()) {
            flags |= 0x10;
            url = other.signature;
        }
        if (other.hasHash()) {
            flags |= 0x20;
            label = other.hash;
        }
        if (other.hasComment()) {
            flags |= 0x40;
            code = other.comment;
        }
        // List merge: an empty builder list adopts the other message's list without copying and
        // clears ownership; otherwise it takes a private ArrayList if not owned yet and appends.
        // E.g. items [A] merged with sources [B, C] is copied to a new list and becomes [A, B, C].
        if (!other.sources.isEmpty())
            if (items.isEmpty()) {
                items = other.sources;
                flags &= ~0x80;
            } else {
                if ((flags & 0x80) != 128) {
                    items =
                            new ArrayList<Section>(items);
                    flags |= 0x80;
                }
                items
                        .addAll(other.sources);
            }
        if (other.hasConfig()) {
            RecordList config = other.getConfig();
            // A set, non-default settings value is merged through a RecordList builder; otherwise
            // the incoming config replaces it.
            if ((flags & 0x100) == 256 && settings != RecordList.getDefaultInstance()) {
                settings = RecordList.newBuilder(settings).mergeFrom(config).buildPartial();
            } else {
                settings = config;
            }
            flags |= 0x100;
        }
        if (!other.entries.isEmpty())
            if (tags.isEmpty()) {
                tags = other.entries;
                flags = (flags & ~0x200);
            } else {
                ensureTagsIsMutable();
                tags.addAll(other.entries);
            }
        if (other.hasPriority())
            setPriority(other.getPriority());
        if (other.hasRegion()) {
            flags |= 0x800;
            imageUrl = other.region;
        }
        if (other.hasZone()) {
            flags |= 0x1000;
            iconUrl = other.zone;
        }
        if (other.hasCluster()) {
            flags |= 0x2000;
            token = other.cluster;
        }
        if (!other.features.isEmpty())
            if (entries.isEmpty()) {
                entries = other.features;
                flags = (flags & ~0x4000);
            } else {
                ensureEntriesIsMutable();
                entries.addAll(other.features);
            }
        if (other.hasRevision())
            setRank(other.getRevision());
        // children, options and attributes take tracks, groups and extensions, each by the same
        // adopt-or-append rule.
        if (!other.tracks.isEmpty())
            if (children.isEmpty()) {
                children = other.tracks;
                flags = (flags & ~0x10000);
            } else {
                if ((flags & 0x10000) != 65536) {
                    children =
                            new ArrayList<Negotiation>(children);
                    flags |= 0x10000;
                }
                children
                        .addAll(other.tracks);
            }
        if (!other.groups.isEmpty())
            if (options.isEmpty()) {
                options = other.groups;
                flags = (flags & ~0x20000);
            } else {
                if ((flags & 0x20000) != 131072) {
                    options =
                            new ArrayList<Negotiation>(options);
                    flags |= 0x20000;
                }
                options
                        .addAll(other.groups);
            }
        if (!other.extensions.isEmpty())
            if (attributes.isEmpty()) {
                attributes = other.extensions;
                flags = (flags & ~0x40000);
            } else {
                if ((flags & 0x40000) != 262144) {
                    attributes =
                            new ArrayList<Metadata>(attributes);
                    flags |= 0x40000;
                }
                attributes
                        .addAll(other.extensions);
            }
        // Version and active arrive through setCount and setEnabled, which also set bits 0x80000
        // and 0x100000.
        if (other.hasVersion())
            setCount(other.getVersion());
        if (other.hasActive())
            setEnabled(other.getActive());
        return this;
    }

    /**
     * Checks the builder, not a built message: name, type and subtitle must be set, settings must
     * pass h() if set, and every element of each message list must pass its own h(). E.g. flags
     * 0x5 has name and subtitle but no type, so it returns false.
     */
    @Override
    public final boolean h() {
        if ((flags & 0x1) != 1) return false;
        if ((flags & 0x2) != 2) return false;
        if ((flags & 0x4) != 4) return false;
        for (int i = 0; i < items.size(); i++) {
            if (!((Section) items.get(i)).h())
                return false;
        }
        // Unset settings is skipped, so the default RecordList is never checked.
        if ((flags & 0x100) == 256 && !settings.h()) return false;
        for (int j = 0; j < getTagsCount(); j++) {
            if (!((Listing) tags.get(j)).h())
                return false;
        }
        for (int k = 0; k < getEntriesCount(); k++) {
            if (!((Product) entries.get(k)).h())
                return false;
        }
        for (int l = 0; l < children.size(); l++) {
            if (!((Negotiation) children.get(l)).h())
                return false;
        }
        for (int m = 0; m < options.size(); m++) {
            if (!((Negotiation) options.get(m)).h())
                return false;
        }
        for (int n = 0; n < attributes.size(); n++) {
            if (!((Metadata) attributes.get(n)).h())
                return false;
        }
        return true;
    }

    private OfferBuilder2 parseAndMerge(CodedInputStream x,
                                        ExtensionRegistry registry) {
        try {
            Negotiation parsedMessage = null;
            try {
                // If parsing fails, the partial Negotiation from e.a() is still merged in the
                // finally block before the exception continues.
                parsedMessage = (Negotiation) Negotiation.PARSER.a(x, registry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (Negotiation) e.a();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * String setters reject null and set the matching presence bit; an empty string still counts
     * as set.
     */
    public final OfferBuilder2 setName(String value) {
        if ((value == null)) {
            throw new NullPointerException();
        }
        flags |= 0x1;
        name = value;
        return this;
    }

    public final OfferBuilder2 setType(OfferType2 value) {
        if ((value == null)) {
            throw new NullPointerException();
        }
        flags |= 0x2;
        type = value;
        return this;
    }

    public final OfferBuilder2 setSubtitle(String value) {
        if ((value == null)) {
            throw new NullPointerException();
        }
        flags |= 0x4;
        subtitle = value;
        return this;
    }

    public final OfferBuilder2 setUrl(String value) {
        if ((value == null)) {
            throw new NullPointerException();
        }
        flags |= 0x10;
        url = value;
        return this;
    }


    /**
     * Copies tags into a new ArrayList the first time it is changed, since the list may be the
     * shared empty list or one shared with a message.
     */
    private void ensureTagsIsMutable() {
        if ((flags & 0x200) != 512) {
            tags = new ArrayList<>(tags);
            flags |= 0x200;
        }
    }


    public final int getTagsCount() {
        return tags.size();
    }


    /**
     * Makes tags private before passing it and values to a(values, tags).
     */
    public final OfferBuilder2 addAllTags(Iterable values) {
        ensureTagsIsMutable();
        a(values, tags);
        return this;
    }

    /**
     * Drops the list instead of emptying it, so a list shared with a built message is untouched.
     */
    public final OfferBuilder2 clearTags() {
        tags = Collections.emptyList();
        flags &= ~0x200;
        return this;
    }

    /**
     * Numeric and boolean setters have no null check; zero still sets the presence bit.
     */
    public final OfferBuilder2 setPriority(int value) {
        flags |= 0x400;
        priority = value;
        return this;
    }


    /**
     * Same copy-before-change rule as ensureTagsIsMutable, applied to entries.
     */
    private void ensureEntriesIsMutable() {
        if ((flags & 0x4000) != 16384) {
            entries = new ArrayList<>(entries);
            flags |= 0x4000;
        }
    }


    public final int getEntriesCount() {
        return entries.size();
    }


    public final OfferBuilder2 addAllEntries(Iterable values) {
        ensureEntriesIsMutable();
        a(values, entries);
        return this;
    }

    public final OfferBuilder2 clearEntries() {
        entries = Collections.emptyList();
        flags &= ~0x4000;
        return this;
    }

    public final OfferBuilder2 setRank(int value) {
        flags |= 0x8000;
        rank = value;
        return this;
    }

    public final OfferBuilder2 setCount(int value) {
        flags |= 0x80000;
        count = value;
        return this;
    }

    public final OfferBuilder2 setEnabled(boolean value) {
        flags |= 0x100000;
        enabled = value;
        return this;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
