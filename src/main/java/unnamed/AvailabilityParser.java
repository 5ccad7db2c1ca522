/*
 * Builds an Availability from a stream through its parsing constructor.
 */
package unnamed;

final class AvailabilityParser extends AbstractParser<Availability> {
    @Override
    public Availability parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new Availability(input, extensionRegistry);
    }
}
