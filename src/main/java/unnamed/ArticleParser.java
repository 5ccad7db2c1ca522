/*
 * Serves as Article.PARSER, handing the stream straight to Article's parsing constructor.
 */
package unnamed;

final class ArticleParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream x, ExtensionRegistry extensionRegistry) {
        return new Article(x, extensionRegistry);
    }
}
