// Stand-in for part of the maker's HTTP and JSON client library (not used here; its classes were
// recovered into this package): JSON request content, written from objects' @JsonKey fields
// with the platform's org.json. Only the members the POS client calls.
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Map;

/**
 * A request body holding an object as JSON; null fields are left out.
 */
public final class JsonHttpContent {
  private final Object data;

  public JsonHttpContent(JsonFactory jsonFactory, Object data) {
    // The factory goes unused; the library writes through the factory's generator.
    this.data = data;
  }

  void writeTo(OutputStream out) throws IOException {
    try {
      out.write(String.valueOf(toJson(data)).getBytes(StandardCharsets.UTF_8));
    } catch (JSONException | IllegalAccessException e) {
      throw new IOException(e);
    }
  }

  private static Object toJson(Object value) throws JSONException, IllegalAccessException {
    if (value == null) {
      return JSONObject.NULL;
    } else if (value instanceof String || value instanceof Number || value instanceof Boolean) {
      return value;
    } else if (value.getClass().isArray()) {
      JSONArray array = new JSONArray();
      for (int i = 0; i < Array.getLength(value); i++) {
        array.put(toJson(Array.get(value, i)));
      }
      return array;
    } else if (value instanceof Collection) {
      return toJson(((Collection<?>) value).toArray());
    }
    // Maps arrive here as objects of their @JsonKey fields; the library's writer writes a map's
    // entries as members.
    JSONObject object = new JSONObject();
    for (Map.Entry<String, Field> field : JsonFactory.jsonFields(value.getClass()).entrySet()) {
      Object fieldValue = field.getValue().get(value);
      if (fieldValue != null) {
        object.put(field.getKey(), toJson(fieldValue));
      }
    }
    return object;
  }
}
