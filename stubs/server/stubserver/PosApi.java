/*
 * The stand-in server's part for the +1 service (POS): its JSON-RPC endpoint /rpc (get, insert and
 * delete of +1s, singly or in batches, and the caller's sign-up state), computed from the request,
 * the data file pos.txt and what each account +1'd; and the +1 sign-up page of the sign-in
 * service, a plain page whose link signs the account up.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps +1s and sign-ups in two in-memory maps that one instance, built by register, shares across
 * all three handlers; sign-ups start from the posuser records, and nothing is written back, so
 * each server run starts fresh. A batch to rpc answers every call on its own: a failing call gives
 * an error entry and the others still run, but JSON that cannot be read fails the whole request
 * with 400. An account that confirms through the sign-up page can then insert and delete +1s, and
 * the sign-up state reports it.
 */
final class PosApi {
  /** A JSON-RPC error reply. */
  private static final class PosError extends Exception {
    final int code;

    PosError(int code, String message) {
      super(message);
      this.code = code;
    }
  }

  private final StubServer server;
  /** The accounts that +1'd each page, by url. */
  private final Map<String, Set<String>> plusOnes = new ConcurrentHashMap<>();
  /** The display names of the accounts signed up for +1. */
  private final Map<String, String> signedUp = new ConcurrentHashMap<>();

  private PosApi(StubServer server) {
    this.server = server;
    for (StubData.Record user : server.data.all("posuser")) {
      signedUp.put(user.get("account"), user.get("name"));
    }
  }

  static void register(StubServer server) {
    PosApi api = new PosApi(server);
    server.handle("/rpc", api::rpc);
    server.handle("/plusone/signup", api::signupPage);
    server.handle("/plusone/signup/confirm", api::confirm);
  }

  /** A batch of calls (a JSON array) answered by an array of their results or errors. */
  private byte[] rpc(StubServer.Request request) throws StubServer.HttpError {
    String account = server.accountForToken(request.query.get("access_token"));
    try {
      JSONArray calls = new JSONArray(new String(request.body, StandardCharsets.UTF_8));
      JSONArray replies = new JSONArray();
      for (int i = 0; i < calls.length(); i++) {
        JSONObject call = calls.getJSONObject(i);
        JSONObject reply = new JSONObject().put("id", call.opt("id"));
        try {
          reply.put("result", answer(call.getString("method"),
              call.optJSONObject("params") != null ? call.getJSONObject("params") : new JSONObject(),
              account));
        } catch (PosError e) {
          reply.put("error", new JSONObject().put("code", e.code).put("message", e.getMessage()));
        }
        replies.put(reply);
      }
      return replies.toString().getBytes(StandardCharsets.UTF_8);
    } catch (JSONException e) {
      throw new StubServer.HttpError(400, "Malformed JSON-RPC: " + e.getMessage());
    }
  }

  private JSONObject answer(String method, JSONObject params, String account)
      throws PosError, JSONException {
    switch (method) {
      case "pos.plusones.get":
        return plusone(params.getString("id"), account, params.optInt("maxPeople", 2));
      case "pos.plusones.insert":
      case "pos.plusones.delete": {
        String id = params.getString("id");
        if (account == null) {
          throw new PosError(401, "Login required");
        }
        if (!signedUp.containsKey(account)) {
          throw new PosError(403, "The account has not signed up for +1");
        }
        if (params.has("abtk") && !params.getString("abtk").equals(abuseToken(id))) {
          throw new PosError(400, "Invalid abuse token");
        }
        Set<String> accounts = plusOnes.computeIfAbsent(id, url -> ConcurrentHashMap.newKeySet());
        if (method.endsWith("insert")) {
          accounts.add(account);
        } else {
          accounts.remove(account);
        }
        return plusone(id, account, 2);
      }
      case "pos.signupstate.get":
        if (account == null) {
          throw new PosError(401, "Login required");
        }
        return new JSONObject().put("signedUp", signedUp.containsKey(account))
            .put("email", account).put("display_name", signedUp.get(account));
      default:
        throw new PosError(-32601, "Unknown method " + method);
    }
  }

  /** The page's +1s as the caller sees them: the count, some people, and the caller's +1. */
  private JSONObject plusone(String id, String account, int maxPeople) throws JSONException {
    StubData.Record page = server.data.find("pospage", id);
    Set<String> accounts = plusOnes.getOrDefault(id, Set.of());
    JSONArray people = new JSONArray();
    if (page != null) {
      for (String name : page.getList("people")) {
        if (people.length() < maxPeople) {
          people.put(new JSONObject().put("displayName", name));
        }
      }
    }
    JSONObject counts = new JSONObject()
        .put("count", (page != null ? page.getInt("count") : 0) + accounts.size())
        .put("person", people);
    return new JSONObject().put("kind", "pos#plusone").put("id", id).put("abtk", abuseToken(id))
        .put("isSetByViewer", account != null && accounts.contains(account))
        .put("metadata", new JSONObject().put("type", "URL").put("globalCounts", counts)
            .put("title", page != null ? page.get("title") : id));
  }

  private static String abuseToken(String id) {
    return "abtk-" + Integer.toHexString(id.hashCode());
  }

  /** The sign-up page of the account whose token it is given; its link signs the account up. */
  private byte[] signupPage(StubServer.Request request) throws StubServer.HttpError {
    String token = request.query.get("access_token");
    String account = requireToken(token);
    return html(escape(request.query.getOrDefault("title", "+1")),
        "<p>Sign up for +1 as " + escape(account) + ".</p>"
            + "<p><a id=\"join\" href=\"/plusone/signup/confirm?access_token=" + escape(token)
            + "\">Join +1</a></p>");
  }

  /** Signs the account up and sends the page on to the result the sign-up screen waits for. */
  private byte[] confirm(StubServer.Request request) throws StubServer.HttpError {
    String account = requireToken(request.query.get("access_token"));
    signedUp.putIfAbsent(account, account);
    String done = "/plusone/signup?state=confirmed";
    return html("+1", "<meta http-equiv=\"refresh\" content=\"0; url=" + done + "\">"
        + "<p>You have signed up for +1. <a id=\"done\" href=\"" + done + "\">Continue</a></p>");
  }

  private String requireToken(String token) throws StubServer.HttpError {
    String account = token != null ? server.accountForToken(token) : null;
    if (account == null) {
      throw new StubServer.HttpError(401, "Sign-in required");
    }
    return account;
  }

  private static byte[] html(String title, String body) {
    return ("<!DOCTYPE html><html><head><title>" + title + "</title></head><body>" + body
        + "</body></html>").getBytes(StandardCharsets.UTF_8);
  }

  private static String escape(String text) {
    return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
        .replace("\"", "&quot;");
  }
}
