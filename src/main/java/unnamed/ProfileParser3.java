/*
 * Parser behind Profile3.PARSER. a(...) runs Profile3's stream constructor.
 */
package unnamed;

final class ProfileParser3 extends lU {
   @Override
   public final Object a(lX input, ma extensionRegistry) {
      return new Profile3(input, extensionRegistry);
   }
}
