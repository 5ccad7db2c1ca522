package unnamed;

/**
 * Builds a Metadata by passing input and registry to its package-private parsing constructor;
 * Metadata.PARSER holds an instance of this class.
 */
final class MetadataParser extends lU {
    @Override
    public final Object a(lX input, ma registry) {
        return new Metadata(input, registry);
    }
}
