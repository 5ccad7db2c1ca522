/*
 * Declares an empty package-private class that StockStatus's static initializer creates.
 */
package unnamed;

final class StockStatusHelper {
}
