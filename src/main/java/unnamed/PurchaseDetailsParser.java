/*
 * Every parse goes to the PurchaseDetails stream constructor, which reads until tag 0 and attaches
 * partial results to errors.
 */
package unnamed;

/**
 * Parses PurchaseDetails messages through the parsing constructor of PurchaseDetails.
 */
final class PurchaseDetailsParser extends AbstractParser<PurchaseDetails> {
  @Override
  public PurchaseDetails parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    return new PurchaseDetails(input, extensionRegistry);
  }
}
