/*
 * The stand-in server's paths for the drawer-and-action-bar screens: product suggestions for typed
 * text (/api/suggest) and the user's notifications (/api/notifications/list), each computed from
 * the request and the data files.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import unnamed.SuggestRequest;

final class DrawerScreensApi {
  /** The most suggestions one reply holds. */
  private static final int MAX_SUGGESTIONS = 10;

  private final StubData data;

  private DrawerScreensApi(StubData data) {
    this.data = data;
  }

  static void register(StubServer server) {
    DrawerScreensApi api = new DrawerScreensApi(server.data);
    server.handle("/api/suggest", api::suggest);
    server.handle("/api/notifications/list", api::notifications);
  }

  /**
   * SuggestRequest (1 query: 1 text) -> SuggestResponse (1 group: 1 suggestion, repeated): the
   * product titles, brands and categories with a word that starts with the typed text.
   */
  private byte[] suggest(StubServer.Request request) {
    SuggestRequest suggest = (SuggestRequest) SuggestRequest.PARSER.a(request.body);
    String typed = suggest.getQuery().getText().trim().toLowerCase(Locale.ROOT);
    Set<String> suggestions = new LinkedHashSet<>();
    if (!typed.isEmpty()) {
      for (StubData.Record product : data.all("product")) {
        String category = product.get("category");
        int in = category.indexOf(" in ");
        for (String candidate : new String[] {product.get("title"), product.get("brand"),
            in > 0 ? category.substring(0, in) : category}) {
          String lower = candidate.toLowerCase(Locale.ROOT);
          if (lower.startsWith(typed) || lower.contains(" " + typed)) {
            suggestions.add(lower);
          }
        }
      }
    }
    Wire group = new Wire();
    int count = 0;
    for (String suggestion : suggestions) {
      if (count++ < MAX_SUGGESTIONS) {
        group.string(1, suggestion);
      }
    }
    return suggestions.isEmpty() ? new byte[0] : new Wire().message(1, group).toByteArray();
  }

  /**
   * Any body -> NotificationList (1 notification, repeated: 1 id, 2 kind, 3 title,
   * 4 description, 5 image URL, 6 action URL, 7 time): the notifications of the data file, newest
   * first. An image URL names an image record, which the image API (/api/image) draws.
   */
  private byte[] notifications(StubServer.Request request) {
    List<StubData.Record> records = new ArrayList<>(data.all("notification"));
    records.sort((a, b) -> Long.compare(b.getLong("time"), a.getLong("time")));
    Wire list = new Wire();
    for (StubData.Record record : records) {
      Wire notification = new Wire().string(1, record.get("id")).string(2, record.get("kind"))
          .string(3, record.get("title")).string(4, record.get("description"));
      if (record.has("image")) {
        notification.string(5, record.get("image"));
      }
      notification.string(6, record.get("action")).varint(7, record.getLong("time"));
      list.message(1, notification);
    }
    return list.toByteArray();
  }
}
