/*
 * Adapts Profile2's stream constructor to the parser type held in Profile2.parser.
 */
package unnamed;

final class ProfileParser2 extends AbstractParser
{

    @Override
    public final Object parsePartialFrom(
            CodedInputStream codedinputstream, ExtensionRegistry extensionregistry)
    {
        return new Profile2(codedinputstream, extensionregistry);
    }

}
