/*
 * Decodes a card record from the protocol buffer wire format and writes it back. The record holds
 * an address sub-message, several text fields, three enums, two booleans, a timestamp and three
 * repeated sub-message lists. The stream constructor, reached through CardDetailsParser, fills
 * defaults with initFields and then reads tags until the end, setting one bit of bitField0_ per
 * singular field it sees. getSerializedSize and writeTo walk the same fields in field-number order
 * and emit only the singular fields whose bit is set, plus every list element, so both must stay
 * in step with the parser's tag table.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CardDetails extends GeneratedMessage
    implements MessageOrBuilder {

    /**
     * The trailing byte only selects the private decoding overload and carries no data.
     */
    CardDetails(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        this(input, extensionRegistry, (byte) 0);
    }

    CardDetails(MessageBuilder builder) {
        this(builder, (byte) 0);
    }

    private CardDetails(MessageBuilder builder, byte unused) {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
    }

    /**
     * -1 means not yet checked and 1 means initialized; isInitialized fills it on its first call.
     */
    private byte memoizedIsInitialized;
    /**
     * Stays -1 until getSerializedSize first runs, then holds the encoded length, which is
     * returned from then on without recomputing.
     */
    private int memoizedSerializedSize;
    /**
     * Shared parser; CardDetailsParser builds each message through the stream constructor below.
     */
    public static Parser PARSER = new CardDetailsParser();
    /**
     * Holds one presence bit per singular field, set only when the parser reads that field. The
     * bits follow declaration order, not field number: 0x400 is nickname (field 17), 0x800 is
     * enabled (field 11), 0x1000 is verified (field 18) and 0x2000 is note (field 14).
     */
    int bitField0_;
    CardRecord address_;
    /**
     * Each text field holds either a String from initFields or the ByteString read from the wire;
     * the get...Bytes helpers turn a String into a ByteString and store it back.
     */
    Object cardNumber_;
    Object holderName_;
    Object expiration_;
    Object cvv_;
    Object zipCode_;
    CardType cardType_;
    CardBrand brand_;
    Object alias_;
    CardIssuer issuer_;
    Object nickname_;
    boolean enabled_;
    boolean verified_;
    /**
     * Repeated fields start as the shared empty list and are wrapped unmodifiable after parsing,
     * so they are read-only either way.
     */
    List historyEntries_;
    List alternateEntries_;
    Object note_;
    long createdAt_;
    List timeWindows_;

    public final boolean hasAddress() {
        // Presence comes from the bit alone; getAddress returns address_ whether or not the bit is
        // set.
        return (bitField0_ & 1) == 1;
    }

    public final CardRecord getAddress() {
        return address_;
    }

    public final boolean hasCardNumber() {
        return (bitField0_ & 2) == 2;
    }

    /**
     * Converts lazily: a String is encoded to UTF-8 once and the resulting ByteString replaces it
     * in the field, so later calls skip the copy.
     */
    private ByteString getCardNumberBytes() {
        Object obj = cardNumber_;
        if (obj instanceof String) {
            ByteString bytestring = ByteString.copyFromUtf8((String) obj);
            cardNumber_ = bytestring;
            return bytestring;
        } else {
            return (ByteString) obj;
        }
    }

    public final boolean hasHolderName() {
        return (bitField0_ & 4) == 4;
    }

    private ByteString getHolderNameBytes() {
        Object obj = holderName_;
        if (obj instanceof String) {
            ByteString bytestring = ByteString.copyFromUtf8((String) obj);
            holderName_ = bytestring;
            return bytestring;
        } else {
            return (ByteString) obj;
        }
    }

    public final boolean hasExpiration() {
        return (bitField0_ & 8) == 8;
    }

    private ByteString getExpirationBytes() {
        Object obj = expiration_;
        if (obj instanceof String) {
            ByteString bytestring = ByteString.copyFromUtf8((String) obj);
            expiration_ = bytestring;
            return bytestring;
        } else {
            return (ByteString) obj;
        }
    }

    public final boolean hasCvv() {
        // Each check pairs a hex mask with its decimal value, here 0x10 and 16; both must name the
        // same bit.
        return (bitField0_ & 0x10) == 16;
    }

    private ByteString getCvvBytes() {
        Object obj = cvv_;
        if (obj instanceof String) {
            ByteString bytestring = ByteString.copyFromUtf8((String) obj);
            cvv_ = bytestring;
            return bytestring;
        } else {
            return (ByteString) obj;
        }
    }

    public final boolean hasZipCode() {
        return (bitField0_ & 0x20) == 32;
    }

    private ByteString getZipCodeBytes() {
        Object obj = zipCode_;
        if (obj instanceof String) {
            ByteString bytestring = ByteString.copyFromUtf8((String) obj);
            zipCode_ = bytestring;
            return bytestring;
        } else {
            return (ByteString) obj;
        }
    }

    public final boolean hasCardType() {
        return (bitField0_ & 0x40) == 64;
    }

    public final CardType getCardType() {
        return cardType_;
    }

    public final boolean hasBrand() {
        return (bitField0_ & 0x80) == 128;
    }

    public final CardBrand getBrand() {
        return brand_;
    }

    public final boolean hasAlias() {
        return (bitField0_ & 0x100) == 256;
    }

    private ByteString getAliasBytes() {
        Object obj = alias_;
        if (obj instanceof String) {
            ByteString bytestring = ByteString.copyFromUtf8((String) obj);
            alias_ = bytestring;
            return bytestring;
        } else {
            return (ByteString) obj;
        }
    }

    public final boolean hasIssuer() {
        return (bitField0_ & 0x200) == 512;
    }

    public final CardIssuer getIssuer() {
        return issuer_;
    }

    public final boolean hasNickname() {
        return (bitField0_ & 0x400) == 1024;
    }

    private ByteString getNicknameBytes() {
        Object obj = nickname_;
        if (obj instanceof String) {
            ByteString bytestring = ByteString.copyFromUtf8((String) obj);
            nickname_ = bytestring;
            return bytestring;
        } else {
            return (ByteString) obj;
        }
    }

    public final boolean hasEnabled() {
        return (bitField0_ & 0x800) == 2048;
    }

    public final boolean getEnabled() {
        return enabled_;
    }

    public final boolean hasVerified() {
        return (bitField0_ & 0x1000) == 4096;
    }

    public final boolean getVerified() {
        return verified_;
    }

    public final boolean hasNote() {
        return (bitField0_ & 0x2000) == 8192;
    }

    private ByteString getNoteBytes() {
        Object obj = note_;
        if (obj instanceof String) {
            ByteString bytestring = ByteString.copyFromUtf8((String) obj);
            note_ = bytestring;
            return bytestring;
        } else {
            return (ByteString) obj;
        }
    }

    public final boolean hasCreatedAt() {
        return (bitField0_ & 0x4000) == 16384;
    }

    public final long getCreatedAt() {
        return createdAt_;
    }

    /**
     * This shared instance has defaults and no presence bits, so it encodes to zero bytes.
     */
    public static CardDetails getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Only DEFAULT_INSTANCE is built this way; its fields stay null until the static block runs
     * initFields.
     */
    private CardDetails() {
        super((byte) 0);
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
    }

    /**
     * Sets every field to its default without touching bitField0_, so defaults count as absent and
     * are neither sized nor written.
     */
    private void initFields() {
        address_ = CardRecord.getDefaultInstance();
        cardNumber_ = "";
        holderName_ = "";
        expiration_ = "";
        cvv_ = "";
        zipCode_ = "";
        cardType_ = CardType.CREDIT;
        brand_ = CardBrand.VISA;
        alias_ = "";
        issuer_ = CardIssuer.CITI;
        nickname_ = "";
        enabled_ = false;
        verified_ = false;
        historyEntries_ = Collections.emptyList();
        alternateEntries_ = Collections.emptyList();
        note_ = "";
        createdAt_ = 0L;
        timeWindows_ = Collections.emptyList();
    }

    /**
     * initFields must run before the loop, so that fields a message omits keep their defaults
     * rather than null.
     */
    private CardDetails(CodedInputStream input, ExtensionRegistryLite extensionRegistry, byte unused) {
        super((byte) 0);
        try {
            boolean done = false;
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
            initFields();
            // Marks which repeated lists have been swapped for a fresh ArrayList: 0x2000 for
            // history, 0x4000 for alternate and 0x20000 for time windows. These masks belong to
            // this loop only and are unrelated to bitField0_.
            int mutableBits = 0;
            try {
                while (!done) {
                    // A tag packs the field number and wire type as number << 3 | type, and 0
                    // signals the end of input. Example: 18 is field 2 with type 2
                    // (length-delimited), and 56 is field 7 with type 0 (varint).
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;

                        case 10:
                            // If an address was already read, the new one is merged into it, so a
                            // field that repeats on the wire combines instead of replacing.
                            RecordBuilder3 builder = null;
                            if ((bitField0_ & 1) == 1) {
                                builder = address_.toBuilder();
                            }
                            address_ = (CardRecord) input.readMessage(CardRecord.PARSER, extensionRegistry);
                            if (builder != null) {
                                builder.mergeFrom(address_);
                                address_ = builder.build();
                            }
                            bitField0_ |= 1;
                            break;

                        case 18:
                            bitField0_ |= 2;
                            // Stored as raw bytes, so writeTo sends them back as read without a
                            // String round trip.
                            cardNumber_ = input.readBytes();
                            break;

                        case 26:
                            bitField0_ |= 4;
                            holderName_ = input.readBytes();
                            break;

                        case 34:
                            bitField0_ |= 8;
                            expiration_ = input.readBytes();
                            break;

                        case 42:
                            bitField0_ |= 0x10;
                            cvv_ = input.readBytes();
                            break;

                        case 50:
                            bitField0_ |= 0x20;
                            zipCode_ = input.readBytes();
                            break;

                        case 56:
                            // When fromCode returns null, the value is dropped, the bit stays
                            // clear and the CREDIT default remains.
                            CardType cardtype = CardType.fromCode(input.readEnum());
                            if (cardtype != null) {
                                bitField0_ |= 0x40;
                                cardType_ = cardtype;
                            }
                            break;

                        case 64:
                            // CardBrand.valueOf gives null for any number outside 1 to 4, which
                            // leaves VISA in place and no bit set.
                            CardBrand cardbrand = CardBrand.valueOf(input.readEnum());
                            if (cardbrand != null) {
                                bitField0_ |= 0x80;
                                brand_ = cardbrand;
                            }
                            break;

                        case 74:
                            bitField0_ |= 0x100;
                            alias_ = input.readBytes();
                            break;

                        case 80:
                            CardIssuer cardissuer = CardIssuer.valueOf(input.readEnum());
                            if (cardissuer != null) {
                                bitField0_ |= 0x200;
                                issuer_ = cardissuer;
                            }
                            break;

                        // Tag 88 is field 11 with varint type.
                        case 88:
                            bitField0_ |= 0x800;
                            enabled_ = input.readBool();
                            break;

                        // The order of cases has no effect, because 106 (field 13) and 98 (field
                        // 12) are matched by value.
                        case 106:
                            // The first element replaces the immutable empty list with an
                            // ArrayList, and later elements append in wire order.
                            if ((mutableBits & 0x4000) != 16384) {
                                alternateEntries_ = new ArrayList();
                                mutableBits |= 0x4000;
                            }
                            alternateEntries_.add(input.readMessage(CardEntry.PARSER, extensionRegistry));
                            break;

                        case 98:
                            if ((mutableBits & 0x2000) != 8192) {
                                historyEntries_ = new ArrayList();
                                mutableBits |= 0x2000;
                            }
                            historyEntries_.add(input.readMessage(CardEntry.PARSER, extensionRegistry));
                            break;

                        case 114:
                            bitField0_ |= 0x2000;
                            note_ = input.readBytes();
                            break;

                        case 120:
                            bitField0_ |= 0x4000;
                            createdAt_ = input.readInt64();
                            break;

                        // Field 16 with type 2 gives 130, which exceeds 127 and so takes two bytes
                        // as a varint tag.
                        case 130:
                            if ((mutableBits & 0x20000) != 0x20000) {
                                timeWindows_ = new ArrayList();
                                mutableBits |= 0x20000;
                            }
                            timeWindows_.add(input.readMessage(TimeWindow.PARSER, extensionRegistry));
                            break;

                        // Tag 138 is field 17 and tag 144 is field 18, both also past the one-byte
                        // tag range.
                        case 138:
                            bitField0_ |= 0x400;
                            nickname_ = input.readBytes();
                            break;

                        case 144:
                            bitField0_ |= 0x1000;
                            verified_ = input.readBool();
                            break;

                        default:
                            // parseUnknownField consumes the unrecognized field, and a false
                            // result ends the loop.
                            if (!parseUnknownField(input, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException ioexception) {
                throw (new InvalidProtocolBufferException(ioexception.getMessage())).setUnfinishedMessage(this);
            } finally {
                // Runs on success and failure alike, so even a partial message exposes no mutable
                // list.
                if ((mutableBits & 0x2000) == 8192) {
                    historyEntries_ = Collections.unmodifiableList(historyEntries_);
                }
                if ((mutableBits & 0x4000) == 16384) {
                    alternateEntries_ = Collections.unmodifiableList(alternateEntries_);
                }
                if ((mutableBits & 0x20000) == 0x20000) {
                    timeWindows_ = Collections.unmodifiableList(timeWindows_);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean isInitialized() {
        // No field is checked: the first call caches 1, and every call returns true.
        byte cached = memoizedIsInitialized;
        if (cached != -1) {
            return cached == 1;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws SerializationException {
        // Computes and caches the size before writing; the returned value itself is unused here.
        getSerializedSize();
        // Singular fields are written only when their bit is set, so any value read from the wire
        // is echoed back, even one equal to its default.
        if ((bitField0_ & 1) == 1) {
            output.writeMessage(1, address_);
        }
        if ((bitField0_ & 2) == 2) {
            output.writeBytes(2, getCardNumberBytes());
        }
        if ((bitField0_ & 4) == 4) {
            output.writeBytes(3, getHolderNameBytes());
        }
        if ((bitField0_ & 8) == 8) {
            output.writeBytes(4, getExpirationBytes());
        }
        if ((bitField0_ & 0x10) == 16) {
            output.writeBytes(5, getCvvBytes());
        }
        if ((bitField0_ & 0x20) == 32) {
            output.writeBytes(6, getZipCodeBytes());
        }
        if ((bitField0_ & 0x40) == 64) {
            output.writeEnum(7, cardType_.getCode());
        }
        if ((bitField0_ & 0x80) == 128) {
            output.writeEnum(8, brand_.getNumber());
        }
        if ((bitField0_ & 0x100) == 256) {
            output.writeBytes(9, getAliasBytes());
        }
        if ((bitField0_ & 0x200) == 512) {
            output.writeEnum(10, issuer_.getNumber());
        }
        if ((bitField0_ & 0x800) == 2048) {
            output.writeBool(11, enabled_);
        }
        // Repeated entries need no bit, and an empty list writes nothing; each element is written
        // as its own tagged message, in list order.
        for (int i = 0; i < historyEntries_.size(); i++) {
            output.writeMessage(12, (MessageLite) historyEntries_.get(i));
        }

        for (int i = 0; i < alternateEntries_.size(); i++) {
            output.writeMessage(13, (MessageLite) alternateEntries_.get(i));
        }

        if ((bitField0_ & 0x2000) == 8192) {
            output.writeBytes(14, getNoteBytes());
        }
        if ((bitField0_ & 0x4000) == 16384) {
            output.writeInt64(15, createdAt_);
        }
        for (int i = 0; i < timeWindows_.size(); i++) {
            output.writeMessage(16, (MessageLite) timeWindows_.get(i));
        }

        // Fields 17 and 18 come last to keep field-number order, although their bits sit
        // mid-range.
        if ((bitField0_ & 0x400) == 1024) {
            output.writeBytes(17, getNicknameBytes());
        }
        if ((bitField0_ & 0x1000) == 4096) {
            output.writeBool(18, verified_);
        }
    }

    @Override
    public final int getSerializedSize() {
        // Returns the cached length when there is one; -1 means the length must be computed.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((bitField0_ & 1) == 1) {
            size += CodedOutputStream.computeMessageSize(1, address_);
        }
        if ((bitField0_ & 2) == 2) {
            // Example: a set card number of 16 ASCII digits adds 1 tag byte, 1 length byte and 16
            // data bytes, 18 in all.
            size += CodedOutputStream.computeBytesSize(2, getCardNumberBytes());
        }
        if ((bitField0_ & 4) == 4) {
            size += CodedOutputStream.computeBytesSize(3, getHolderNameBytes());
        }
        if ((bitField0_ & 8) == 8) {
            size += CodedOutputStream.computeBytesSize(4, getExpirationBytes());
        }
        if ((bitField0_ & 0x10) == 16) {
            size += CodedOutputStream.computeBytesSize(5, getCvvBytes());
        }
        if ((bitField0_ & 0x20) == 32) {
            size += CodedOutputStream.computeBytesSize(6, getZipCodeBytes());
        }
        if ((bitField0_ & 0x40) == 64) {
            size += CodedOutputStream.computeEnumSize(7, cardType_.getCode());
        }
        if ((bitField0_ & 0x80) == 128) {
            size += CodedOutputStream.computeEnumSize(8, brand_.getNumber());
        }
        if ((bitField0_ & 0x100) == 256) {
            size += CodedOutputStream.computeBytesSize(9, getAliasBytes());
        }
        if ((bitField0_ & 0x200) == 512) {
            size += CodedOutputStream.computeEnumSize(10, issuer_.getNumber());
        }
        if ((bitField0_ & 0x800) == 2048) {
            size += CodedOutputStream.computeBoolSize(11, enabled_);
        }
        // Must mirror writeTo field by field; a field added to one method but not the other makes
        // the cached size disagree with the bytes written.
        for (int i = 0; i < historyEntries_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(12, (MessageLite) historyEntries_.get(i));
        }

        for (int i = 0; i < alternateEntries_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(13, (MessageLite) alternateEntries_.get(i));
        }

        if ((bitField0_ & 0x2000) == 8192) {
            size += CodedOutputStream.computeBytesSize(14, getNoteBytes());
        }
        if ((bitField0_ & 0x4000) == 16384) {
            size += CodedOutputStream.computeInt64Size(15, createdAt_);
        }
        for (int i = 0; i < timeWindows_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(16, (MessageLite) timeWindows_.get(i));
        }

        if ((bitField0_ & 0x400) == 1024) {
            size += CodedOutputStream.computeBytesSize(17, getNicknameBytes());
        }
        if ((bitField0_ & 0x1000) == 4096) {
            size += CodedOutputStream.computeBoolSize(18, verified_);
        }
        // The size is cached only here, once every term has been added.
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }

    /**
     * Starts a fresh PaymentCardBuilder and merges this message into it.
     */
    public final PaymentCardBuilder toBuilder() {
        return PaymentCardBuilder.create().mergeFrom(this);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Its fields stay null from here until the static block below fills them.
     */
    private static final CardDetails DEFAULT_INSTANCE = new CardDetails();

    static
    {
        DEFAULT_INSTANCE.initFields();
    }
}
