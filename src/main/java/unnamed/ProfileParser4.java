/*
 * Parses a Profile4 by handing the stream and registry to Profile4's parsing constructor.
 */
package unnamed;

final class ProfileParser4 extends AbstractParser {
  @Override
  public final Object parsePartialFrom(
      CodedInputStream input,
      ExtensionRegistry extensionRegistry) {
    return new Profile4(input, extensionRegistry);
  }
}
