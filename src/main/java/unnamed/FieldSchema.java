/*
 * Records each field in two maps keyed by field number, one for the type code and one for the
 * default value or nested schema.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The field layout of one message, as ProtoFieldSchemas declares it: for each field number, its
 * type code and either its default value or the schema of the nested message. Nested schemas are
 * kept by reference, so a schema may be filled in after another one has taken it.
 */
public final class FieldSchema {
  private final Map<Integer, Integer> types = new HashMap<Integer, Integer>();
  private final Map<Integer, Object> values = new HashMap<Integer, Object>();

  /** Declares field number with its type code and its default value or nested schema. */
  public FieldSchema addField(int type, int number, Object value) {
    // Declaring a number twice overwrites both entries: addField(t, 3, a) followed by addField(u,
    // 3, b) leaves u and b.
    types.put(number, type);
    values.put(number, value);
    return this;
  }
}
