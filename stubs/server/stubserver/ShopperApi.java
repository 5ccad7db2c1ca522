/*
 * The stand-in server's Shopper API paths (/api/...): each reply is computed from the request and
 * the data file.
 */
package stubserver;

import java.util.List;

import unnamed.ClientInfo;

final class ShopperApi {
  private ShopperApi() {}

  static void register(StubServer server) {
    StubData data = server.data;
    // The update check: the newest release of the platform, flagged when it is newer than the
    // client's version (LogRecord: 1 tag, 2 flag, 3 count = version, 4 message = title,
    // 5 source = text, 6 detail = link).
    server.handle("/api/ping", request -> {
      ClientInfo client = (ClientInfo) ClientInfo.PARSER.parseFrom(request.body);
      StubData.Record newest = null;
      for (StubData.Record release : data.all("release")) {
        if (newest == null || release.getInt("version") > newest.getInt("version")) {
          newest = release;
        }
      }
      Wire reply = new Wire().string(1, "update")
          .bool(2, newest != null && newest.getInt("version") > client.getVersion());
      if (newest != null) {
        reply.varint(3, newest.getInt("version")).string(4, newest.get("title"))
            .string(5, newest.get("text")).string(6, newest.get("url"));
      }
      return reply.toByteArray();
    });
  }
}
