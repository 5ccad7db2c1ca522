// Stand-in for part of the maker's HTTP and JSON client library (not used here; its classes were
// recovered into this package): a url with query parameters. Only the members the POS client
// calls.
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A url and its query parameters; parameters whose value is null are left out of the url.
 */
public final class GenericUrl extends LinkedHashMap<String, Object> {
  private final String base;

  /**
   * The library's GenericUrl parses the url's query into entries; this stub keeps it as text that
   * get cannot see.
   */
  public GenericUrl(String url) {
    this.base = url;
  }

  /** The url with its parameters, encoded. */
  public String build() {
    StringBuilder url = new StringBuilder(base);
    char separator = base.indexOf('?') < 0 ? '?' : '&';
    try {
      for (Map.Entry<String, Object> parameter : entrySet()) {
        if (parameter.getValue() != null) {
          url.append(separator).append(URLEncoder.encode(parameter.getKey(), "UTF-8")).append('=')
              .append(URLEncoder.encode(String.valueOf(parameter.getValue()), "UTF-8"));
          separator = '&';
        }
      }
    } catch (UnsupportedEncodingException e) {
      throw new AssertionError(e);
    }
    return url.toString();
  }
}
