/*
 * Collects a Response's tracks list and state, then copies them into a new Response in
 * buildPartial. The tracks list is shared copy-on-write: it starts as the shared empty list, may
 * be taken over from a merged message without copying, and is frozen when a message is built.
 * ensureTracksIsMutable copies it before any change. parsePartialFrom and mergeFrom feed parsed
 * messages in and keep partial data when parsing fails.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Mutable builder for Response. Bit 1 means tracks is a private ArrayList owned by this builder,
 * and bit 2 means state is present.
 */
public final class ResponseBuilder2 extends mc implements ml {
    private int bitField;
    /**
     * Starts as the shared immutable empty list with bit 1 clear, so the first addition copies it.
     */
    private List tracks = Collections.emptyList();
    /**
     * Holds IN_PROGRESS while bit 2 is clear, and buildPartial copies the state to the message
     * whether or not the bit is set.
     */
    private OperationState state = OperationState.IN_PROGRESS;

    @Override
    public final lT a(lX input, ma extensionRegistry) {
        return parsePartialFrom(input, extensionRegistry);
    }

    /**
     * c, clone and e all return a separate builder made from buildPartial, which also freezes this
     * builder's tracks.
     */
    @Override
    public final mc c() {
        return cloneBuilder();
    }

    @Override
    public final Object clone() {
        return cloneBuilder();
    }

    @Override
    public final mc d() {
        super.d();
        this.tracks = Collections.emptyList();
        // -2 is ~1 and -3 is ~2, so with bitField 3 the first mask leaves 2 and the second leaves
        // 0.
        this.bitField &= -2;
        this.state = OperationState.IN_PROGRESS;
        this.bitField &= -3;
        return this;
    }

    @Override
    public final lT e() {
        return cloneBuilder();
    }

    @Override
    public final mj f() {
        return buildPartial();
    }

    ResponseBuilder2() {
    }

    private ResponseBuilder2 cloneBuilder() {
        return new ResponseBuilder2().mergeFrom(buildPartial());
    }

    public final Response build() {
        Response result = buildPartial();
        if (result.h()) {
            return result;
        }
        throw a((mj) result);
    }

    /**
     * Freezes the list and clears bit 1, so the next change copies it and never alters a list the
     * result shares. Builder bit 2 becomes message bit 1.
     */
    public final Response buildPartial() {
        // With builder bits 3, the tracks are frozen, the builder keeps only bit 2, and the
        // message gets bit 1.
        int to_bitField = 0;
        Response result = new Response(this);
        int from_bitField = this.bitField;
        if ((this.bitField & 1) == 1) {
            this.tracks = Collections.unmodifiableList(this.tracks);
            this.bitField &= -2;
        }
        result.tracks = this.tracks;
        if ((from_bitField & 2) == 2) {
            to_bitField = 1;
        }
        result.state = this.state;
        result.bitField = to_bitField;
        return result;
    }

    public final ResponseBuilder2 mergeFrom(Response other) {
        // The default instance is skipped by identity, and an empty tracks list in other adds
        // nothing.
        if (other != Response.getDefaultInstance()) {
            if (!other.tracks.isEmpty()) {
                // When the builder has no tracks yet, it shares other's read-only list without
                // copying and clears bit 1, so a later add copies the list first.
                if (this.tracks.isEmpty()) {
                    this.tracks = other.tracks;
                    this.bitField &= -2;
                } else {
                    ensureTracksIsMutable();
                    this.tracks.addAll(other.tracks);
                }
            }
            if (other.hasState()) {
                OperationState value = other.getState();
                // Guards against a null state. Any state that is present is non-null as shown.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField |= 2;
                this.state = value;
            }
        }
        return this;
    }

    @Override
    public final boolean h() {
        return true;
    }

    /**
     * On failure, any partial message attached to the exception is merged before the error is
     * rethrown.
     */
    private ResponseBuilder2 parsePartialFrom(lX input, ma extensionRegistry) {
        try {
            Response partial = null;
            Response parsed;
            try {
                try {
                    parsed = (Response) Response.PARSER.a(input, extensionRegistry);
                } catch (me e) {
                    partial = (Response) e.a();
                    throw e;
                }
            } catch (Throwable th) {
                // Keep whatever was parsed before the failure.
                if (partial != null) {
                    mergeFrom(partial);
                }
                throw th;
            }
            if (parsed != null) {
                mergeFrom(parsed);
            }
            return this;
        } catch (Throwable thrown) {
            // Errors of any kind, the rethrown parse exception included, leave through rethrow
            // unchanged.
            throw rethrow(thrown);
        }
    }

    /**
     * Copy-on-write: the shared or frozen list is replaced by a private ArrayList once, before the
     * first change.
     */
    private void ensureTracksIsMutable() {
        // For example, after mergeFrom shares another message's list, the first addAllTracks
        // copies it into an ArrayList and sets bit 1. Later additions reuse that copy.
        if ((this.bitField & 1) != 1) {
            this.tracks = new ArrayList(this.tracks);
            this.bitField |= 1;
        }
    }

    /**
     * Appends after ensuring the list is private. Element handling is left to the inherited
     * helper.
     */
    public final ResponseBuilder2 addAllTracks(Iterable values) {
        ensureTracksIsMutable();
        a(values, this.tracks);
        return this;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so thrown leaves as it is. The RuntimeException
        // return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
