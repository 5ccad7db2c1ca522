/*
 * Builds a SiteManifest from an input stream by running its parse constructor.
 */
package unnamed;

final class SiteManifestParser extends AbstractParser {
   @Override
   public final Object parsePartialFrom(
         CodedInputStream input,
         ExtensionRegistry extensionRegistry) {
            return new SiteManifest(input, extensionRegistry);
   }
}
