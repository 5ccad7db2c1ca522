/*
 * Lets Rule.PARSER build messages by handing the stream to Rule's parsing constructor.
 */
package unnamed;

/**
 * Parses Rule messages through the parsing constructor of Rule.
 */
final class RuleParser extends AbstractParser<Rule> {
  @Override
  public Rule parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    return new Rule(input, extensionRegistry);
  }
}
