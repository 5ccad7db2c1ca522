// Stand-in for part of the maker's HTTP and JSON client library (not used here; its classes were
// recovered into this package): the JSON factory. It maps objects to JSON and back by their
// @JsonKey fields, over the platform's org.json. Only the members the POS client calls.
package unnamed;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Makes JSON parsers.
 */
public class JsonFactory {
  public JsonParser createJsonParser(InputStream in) {
    return new JsonParser(in);
  }

  /** The @JsonKey fields of the class and its superclasses, by their JSON key. */
  static Map<String, Field> jsonFields(Class<?> type) {
    Map<String, Field> fields = new LinkedHashMap<String, Field>();
    for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
      for (Field field : c.getDeclaredFields()) {
        JsonKey key = field.getAnnotation(JsonKey.class);
        if (key != null) {
          field.setAccessible(true);
          fields.putIfAbsent(key.name().isEmpty() ? field.getName() : key.name(), field);
        }
      }
    }
    return fields;
  }
}
