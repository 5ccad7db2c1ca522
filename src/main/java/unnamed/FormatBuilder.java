/*
 * Mutable builder for AudioConfig that holds a container format and an encoding, defaulting to WAV
 * and PCM. Setters record presence in bitField0_, and buildPartial copies the values and those
 * bits into a new AudioConfig. build does the same and then checks isInitialized.
 * mergeFrom(AudioConfig) copies only the fields the other config reports as present. Stream
 * merging parses an AudioConfig and merges it, and if parsing fails it still merges the partial
 * result before rethrowing. clone, copy and duplicate return an independent builder made by
 * building and merging.
 */
package unnamed;

public final class FormatBuilder extends AbstractBuilder implements MessageOrBuilder {
    /**
     * Bit 1 is set when container is set, and bit 2 when encoding is set.
     */
    private int bitField0_;
    private AudioFormat container = AudioFormat.WAV;
    private AudioEncoding encoding = AudioEncoding.PCM;

    static FormatBuilder access$700() {
        return new FormatBuilder();
    }

    @Override
    public final BaseBuilder mergeFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    public final AbstractBuilder copy() {
        return newCopy();
    }

    @Override
    public final Object clone() {
        return newCopy();
    }

    @Override
    public final AbstractBuilder clear() {
        super.clear();
        this.container = AudioFormat.WAV;
        // -2 clears bit 1 and -3 clears bit 2, so the restored defaults read as unset.
        this.bitField0_ &= -2;
        this.encoding = AudioEncoding.PCM;
        this.bitField0_ &= -3;
        return this;
    }

    @Override
    public final BaseBuilder duplicate() {
        return newCopy();
    }

    @Override
    public final MessageLite buildPartialMessage() {
        return buildPartial();
    }

    FormatBuilder() {}

    private FormatBuilder newCopy() {
        // Snapshots this builder as a message and merges it into a new builder, so later changes
        // to either builder do not affect the other.
        return new FormatBuilder().mergeFrom(buildPartial());
    }

    public final AudioConfig build() {
        AudioConfig audioConfig = buildPartial();
        if (!audioConfig.isInitialized()) {
            throw newUninitializedException(audioConfig);
        }
        return audioConfig;
    }

    public final AudioConfig buildPartial() {
        AudioConfig audioConfig = new AudioConfig(this);
        int from_bitField0_ = this.bitField0_;
        int to_bitField0_ = 0;
        // Values are always copied, and only the presence bits decide which fields the message
        // reports as set. If only setEncoding was called, from_bitField0_ is 2 and the result's
        // bits are 2.
        if ((from_bitField0_ & 1) == 1) {
            to_bitField0_ = 1;
        }
        audioConfig.format = this.container;
        if ((from_bitField0_ & 2) == 2) {
            to_bitField0_ |= 2;
        }
        audioConfig.encoding = this.encoding;
        audioConfig.bitField = to_bitField0_;
        return audioConfig;
    }

    public final FormatBuilder mergeFrom(AudioConfig other) {
        // The shared default instance has nothing to merge, so it is skipped.
        if (other != AudioConfig.getDefaultInstance()) {
            if (other.hasFormat()) {
                setContainer(other.getFormat());
            }
            if (other.hasEncoding()) {
                setEncoding(other.getEncoding());
            }
        }
        return this;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    private FormatBuilder mergeFromStream(CodedInputStream input, ExtensionRegistry extensionRegistry) {
        try {
            AudioConfig unfinishedMessage = null;
            AudioConfig parsedMessage;
            try {
                try {
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    parsedMessage = (AudioConfig) AudioConfig.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The parser attaches what it read before failing, and that part is merged
                    // below before the exception is rethrown.
                    unfinishedMessage = (AudioConfig) e.getUnfinishedMessage();
                    throw e;
                }
            } catch (Throwable e) {
                // keep whatever was read before the failure
                if (unfinishedMessage != null) {
                    mergeFrom(unfinishedMessage);
                }
                throw e;
            }
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
            return this;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final FormatBuilder setContainer(AudioFormat value) {
        // Null is rejected, so a built config never holds a null container.
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0_ |= 1;
        this.container = value;
        return this;
    }

    public final FormatBuilder setEncoding(AudioEncoding value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0_ |= 2;
        this.encoding = value;
        return this;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
