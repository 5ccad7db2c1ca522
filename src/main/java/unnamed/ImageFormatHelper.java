/*
 * Empty class; ImageFormat2's static initializer creates one instance of it when that enum loads.
 */
package unnamed;

@SuppressWarnings("unused")
final class ImageFormatHelper
{
}
