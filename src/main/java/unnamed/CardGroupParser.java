/*
 * Parses one CardGroup by handing the input and registry straight to CardGroup's parsing
 * constructor.
 */
package unnamed;

/**
 * Parses CardGroup messages through the parsing constructor of CardGroup.
 */
final class CardGroupParser extends AbstractParser<CardGroup> {
  @Override
  public CardGroup parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    return new CardGroup(input, extensionRegistry);
  }
}
