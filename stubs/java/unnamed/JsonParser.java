// Stand-in for part of the maker's HTTP and JSON client library (not used here; its classes were
// recovered into this package): the JSON parser, which fills objects' @JsonKey fields from a
// JSON document read with the platform's org.json. Only the members the POS client calls.
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;

/**
 * Reads one JSON document and maps its value to objects.
 */
public final class JsonParser {
  private final InputStream in;
  private Object current;

  JsonParser(InputStream in) {
    this.in = in;
  }

  /** Reads the document (and closes its stream); its value becomes the current one. */
  public void nextToken() throws IOException {
    // The library's nextToken advances by one token; this stub reads and closes the whole stream
    // and keeps the root value.
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try {
      byte[] buffer = new byte[4096];
      for (int n; (n = in.read(buffer)) != -1; ) {
        out.write(buffer, 0, n);
      }
    } finally {
      in.close();
    }
    try {
      current = new JSONTokener(out.toString("UTF-8")).nextValue();
    } catch (JSONException e) {
      throw new IOException("Malformed JSON", e);
    }
  }

  /** Closes the document's stream. */
  public void close() throws IOException {
    in.close();
  }

  /** The current value, a JSON array, as a collection of the given class of items. */
  @SuppressWarnings("unchecked")
  public <T> Collection<T> parseArray(Class<?> collectionClass, Class<T> itemClass,
      Object customizer) throws IOException {
    // The customizer goes unused here; the library's parser consults it, for example to stop at a
    // key or create instances.
    if (!(current instanceof JSONArray)) {
      throw new IOException("Expected a JSON array: " + current);
    }
    try {
      Collection<T> items = (Collection<T>) collectionClass.getDeclaredConstructor().newInstance();
      JSONArray array = (JSONArray) current;
      for (int i = 0; i < array.length(); i++) {
        items.add((T) toValue(array.get(i), itemClass));
      }
      return items;
    } catch (ReflectiveOperationException | JSONException e) {
      throw new IOException(e);
    }
  }

  /** The current value as an object of the class. */
  @SuppressWarnings("unchecked")
  public <T> T parse(Class<T> type) throws IOException {
    try {
      return (T) toValue(current, type);
    } catch (ReflectiveOperationException | JSONException e) {
      throw new IOException(e);
    }
  }

  private static Object toValue(Object json, Class<?> type)
      throws ReflectiveOperationException, JSONException {
    if (json == null || json == JSONObject.NULL) {
      return null;
    } else if (type == Object.class || type == JSONObject.class || type == JSONArray.class) {
      return json;
    } else if (type == String.class) {
      return String.valueOf(json);
    } else if (type == Boolean.class || type == boolean.class) {
      return json instanceof Boolean ? json : Boolean.valueOf(String.valueOf(json));
    } else if (type == Integer.class || type == int.class) {
      return json instanceof Number ? ((Number) json).intValue() : Integer.valueOf(String.valueOf(json));
    } else if (type == Long.class || type == long.class) {
      return json instanceof Number ? ((Number) json).longValue() : Long.valueOf(String.valueOf(json));
    } else if (type == Double.class || type == double.class) {
      return json instanceof Number ? ((Number) json).doubleValue() : Double.valueOf(String.valueOf(json));
    } else if (type.isArray()) {
      JSONArray array = (JSONArray) json;
      Object values = Array.newInstance(type.getComponentType(), array.length());
      for (int i = 0; i < array.length(); i++) {
        Array.set(values, i, toValue(array.get(i), type.getComponentType()));
      }
      return values;
    }
    // A Map or Collection type also lands here and is not filled from its JSON, unlike the
    // library's parser, which fills map entries and collection items.
    JSONObject object = (JSONObject) json;
    Constructor<?> constructor = type.getDeclaredConstructor();
    constructor.setAccessible(true);
    Object value = constructor.newInstance();
    for (Map.Entry<String, Field> field : JsonFactory.jsonFields(type).entrySet()) {
      if (object.has(field.getKey())) {
        Object fieldValue = toValue(object.get(field.getKey()), field.getValue().getType());
        if (fieldValue != null || !field.getValue().getType().isPrimitive()) {
          field.getValue().set(value, fieldValue);
        }
      }
    }
    return value;
  }
}
