/*
 * Empty class; BarcodeFormat's static initializer constructs one instance of it.
 */
package unnamed;

final class Sentinel {
}
