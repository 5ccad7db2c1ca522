/*
 * The stand-in server's paths for the v3 screens: the shopping intents (featured offers), an
 * intent's details with its related searches, and the places to check in at. Each reply is
 * computed from the request and the data files.
 */
package stubserver;

import java.util.List;

final class V3Api {
  private final StubData data;

  private V3Api(StubServer server) {
    this.data = server.data;
  }

  static void register(StubServer server) {
    V3Api api = new V3Api(server);
    server.handle("/api/coupons/featured", api::featured);
    server.handle("/api/coupons/intentdetails", api::intentDetails);
    server.handle("/api/places/nearby", api::places);
  }

  // /api/coupons/featured (Response3, no fields) → ItemList (1 intents: Label3 1 id, 2 name).
  private byte[] featured(StubServer.Request request) {
    Wire reply = new Wire();
    for (StubData.Record intent : data.all("intent")) {
      reply.message(1, new Wire().string(1, intent.get("id")).string(2, intent.get("name")));
    }
    return reply.toByteArray();
  }

  // /api/coupons/intentdetails (StringValue: 1 intent id) → ImageBatch2 (2 related searches:
  // KeyValue 1 query, 2 text). An unknown intent has none.
  private byte[] intentDetails(StubServer.Request request) {
    Wire.Field id = Wire.first(Wire.read(request.body), 1);
    StubData.Record intent = id == null ? null : data.find("intent", id.string());
    Wire reply = new Wire();
    if (intent != null) {
      for (String search : intent.get("searches").split("\\|")) {
        reply.message(2, new Wire().string(1, search).string(2, search));
      }
    }
    return reply.toByteArray();
  }

  // /api/places/nearby (EmptyMessage) → ItemListMessage (1 places: StringMessage 1 name). The
  // request carries no location, so these are the merchants' places of the data, in its order.
  private byte[] places(StubServer.Request request) {
    Wire reply = new Wire();
    List<StubData.Record> places = data.all("place");
    for (StubData.Record place : places) {
      StubData.Record merchant = data.find("merchant", place.get("merchant"));
      reply.message(1, new Wire().string(1, merchant.get("name")));
    }
    return reply.toByteArray();
  }
}
