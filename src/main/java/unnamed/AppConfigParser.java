/*
 * Builds an AppConfig by passing input and registry to its package-private parsing constructor;
 * AppConfig.PARSER holds an instance of this class.
 */
package unnamed;

final class AppConfigParser extends lU {

    @Override
    public final Object a(lX input, ma registry) {
        return new AppConfig(input, registry);
    }
}
