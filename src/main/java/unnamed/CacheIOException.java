/*
 * Declares a final checked IOException subtype; with only the implicit constructor, it carries no
 * message or cause.
 */
package unnamed;

import java.io.IOException;

public final class CacheIOException extends IOException {

}
