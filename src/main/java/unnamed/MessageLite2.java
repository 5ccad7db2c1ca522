/*
 * Adds writing to an output, size computation and an initialization check to mj.
 */
package unnamed;

import java.io.IOException;

/**
 * Readable name of {@link mj}.
 */
public interface MessageLite2 extends mj {
  void writeTo(CodedOutputStream output) throws IOException;

  int getSerializedSize();

  boolean isInitialized();
}
