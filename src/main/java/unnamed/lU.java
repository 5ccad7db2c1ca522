package unnamed;

/**
 * The parser base as the obfuscated parsers extend it: they override {@code a(lX, ma)}.
 */
public abstract class lU extends AbstractParser {
}
