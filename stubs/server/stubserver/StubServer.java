/*
 * Stand-in for the app's servers: the Shopper API (https://api-host.example/api/..., with its App
 * Engine login /_ah/login), the wallet's /cm/... and the voucher checkout page. A small HTTP
 * server on loopback that builds each reply with the app's own message classes, computed from the
 * request and from the data files under stubs/server/data. It is started by the tests and by the
 * start command, and points the app at itself through the debug.shopper.* system properties.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class StubServer {
  /** A request as the handlers see it. */
  public static final class Request {
    public final String path;
    public final Map<String, String> query;
    public final byte[] body;
    /** The signed-in account (App Engine cookie or wallet header), or null. */
    public final String account;
    /** The wallet's X-rpc-method header, or null. */
    public final String rpcMethod;

    Request(String path, Map<String, String> query, byte[] body, String account,
        String rpcMethod) {
      this.path = path;
      this.query = query;
      this.body = body;
      this.account = account;
      this.rpcMethod = rpcMethod;
    }
  }

  /** Answers one path with the bytes of a reply message, or throws {@link HttpError}. */
  public interface Handler {
    byte[] handle(Request request) throws IOException;
  }

  /** Ends a request with a status other than 200. */
  public static final class HttpError extends IOException {
    final int status;

    public HttpError(int status, String message) {
      super(message);
      this.status = status;
    }
  }

  private static final String COOKIE = "SACSID";

  private final HttpServer server;
  public final StubData data;
  private final Map<String, Handler> handlers = new LinkedHashMap<String, Handler>();
  /** App Engine ("ah") tokens and wallet tokens of the accounts the server knows. */
  private final Map<String, String> tokens = new ConcurrentHashMap<String, String>();
  private final Map<String, String> sessions = new ConcurrentHashMap<String, String>();
  /** The number of requests each path got, for tests. */
  public final Map<String, AtomicInteger> hits = new ConcurrentHashMap<String, AtomicInteger>();
  /** When above zero, that many of the next API requests answer 401 (an expired session). */
  public final AtomicInteger unauthorizedReplies = new AtomicInteger();
  /** Bodies that replace the next reply of a path, for tests of broken replies. */
  private final Map<String, byte[]> brokenReplies = new ConcurrentHashMap<String, byte[]>();
  /** Whether the voucher checkout takes payments; it declines unless a test says otherwise. */
  volatile boolean checkoutPaid;

  private StubServer(StubData data) throws IOException {
    this.data = data;
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", this::serve);
    ShopperApi.register(this);
    OffersApi.register(this);
    StreamApi.register(this);
    OrdersApi.register(this);
    CircularsApi.register(this);
    DrawerScreensApi.register(this);
  }

  /** Starts a server on a free loopback port with the shipped data, and points the app at it. */
  public static StubServer start() throws IOException {
    StubServer stub = new StubServer(StubData.load());
    stub.server.start();
    System.setProperty("debug.shopper.server", stub.baseUrl());
    System.setProperty("debug.shopper.clients", stub.baseUrl() + "/cm");
    System.setProperty("debug.shopper.checkout", stub.checkoutUrl());
    return stub;
  }

  public void stop() {
    server.stop(0);
    System.clearProperty("debug.shopper.server");
    System.clearProperty("debug.shopper.clients");
    System.clearProperty("debug.shopper.checkout");
  }

  public String baseUrl() {
    return "http://127.0.0.1:" + server.getAddress().getPort();
  }

  /** The voucher checkout's base: this server under another host name, as checkout has its own. */
  public String checkoutUrl() {
    return "http://localhost:" + server.getAddress().getPort();
  }

  /** For tests only: whether the voucher checkout accepts the payment (false: declined). */
  public void setCheckoutPaid(boolean paid) {
    checkoutPaid = paid;
  }

  /** Lets the account sign in with these tokens (as the account manager hands them out). */
  public void addAccount(String account, String appEngineToken, String walletToken) {
    if (appEngineToken != null) {
      tokens.put("ah:" + appEngineToken, account);
    }
    if (walletToken != null) {
      tokens.put("wallet:" + walletToken, account);
    }
  }

  /** The account a wallet or App Engine token belongs to, or null. */
  String accountForToken(String token) {
    String account = tokens.get("wallet:" + token);
    return account != null ? account : tokens.get("ah:" + token);
  }

  /** The next reply of the path will be these bytes, with status 200. */
  public void breakNextReply(String path, byte[] body) {
    brokenReplies.put(path, body);
  }

  void handle(String path, Handler handler) {
    handlers.put(path, handler);
  }

  private void serve(HttpExchange exchange) throws IOException {
    try {
      String path = exchange.getRequestURI().getPath();
      hits.computeIfAbsent(path, p -> new AtomicInteger()).incrementAndGet();
      Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
      if (path.equals("/_ah/login")) {
        login(exchange, query);
        return;
      }
      Handler handler = handlers.get(path);
      if (handler == null) {
        reply(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        return;
      }
      if (path.startsWith("/api/") && unauthorizedReplies.getAndUpdate(n -> Math.max(n - 1, 0)) > 0) {
        reply(exchange, 401, "text/plain", new byte[0]);
        return;
      }
      byte[] broken = brokenReplies.remove(path);
      if (broken != null) {
        reply(exchange, 200, "application/octet-stream", broken);
        return;
      }
      byte[] body = readAll(exchange.getRequestBody());
      Request request = new Request(path, query, body, account(exchange),
          exchange.getRequestHeaders().getFirst("X-rpc-method"));
      byte[] answer = handler.handle(request);
      String type = path.startsWith("/offers/") ? "text/html; charset=utf-8" : "application/octet-stream";
      reply(exchange, 200, type, answer);
    } catch (HttpError e) {
      reply(exchange, e.status, "text/plain", String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
    } catch (RuntimeException e) {
      // A request the server can't read, such as a malformed message.
      reply(exchange, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
    } finally {
      exchange.close();
    }
  }

  /** The App Engine login: a known token gets a session cookie and a redirect, others 403. */
  private void login(HttpExchange exchange, Map<String, String> query) throws IOException {
    String account = tokens.get("ah:" + query.get("auth"));
    if (account == null) {
      reply(exchange, 403, "text/plain", "Invalid token".getBytes(StandardCharsets.UTF_8));
      return;
    }
    String session = UUID.randomUUID().toString();
    sessions.put(session, account);
    exchange.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + session + "; Path=/");
    String target = query.get("continue");
    exchange.getResponseHeaders().add("Location", target != null ? target : "/");
    reply(exchange, 302, "text/plain", new byte[0]);
  }

  /** The account of the session cookie, or of the wallet's GoogleLogin header. */
  private String account(HttpExchange exchange) {
    String auth = exchange.getRequestHeaders().getFirst("Authorization");
    if (auth != null && auth.startsWith("GoogleLogin auth=")) {
      return tokens.get("wallet:" + auth.substring("GoogleLogin auth=".length()));
    }
    String cookies = exchange.getRequestHeaders().getFirst("Cookie");
    if (cookies != null) {
      for (String cookie : cookies.split(";")) {
        String[] pair = cookie.trim().split("=", 2);
        if (pair.length == 2 && pair[0].equals(COOKIE)) {
          return sessions.get(pair[1]);
        }
      }
    }
    return null;
  }

  /** Throws 401 unless the request is signed in. */
  static String requireAccount(Request request) throws HttpError {
    if (request.account == null) {
      throw new HttpError(401, "Sign-in required");
    }
    return request.account;
  }

  private static Map<String, String> parseQuery(String raw) {
    Map<String, String> query = new HashMap<String, String>();
    if (raw != null) {
      for (String part : raw.split("&")) {
        String[] pair = part.split("=", 2);
        query.put(decode(pair[0]), pair.length > 1 ? decode(pair[1]) : "");
      }
    }
    return query;
  }

  private static String decode(String text) {
    return URLDecoder.decode(text, StandardCharsets.UTF_8);
  }

  private static byte[] readAll(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buffer = new byte[4096];
    int n;
    while ((n = in.read(buffer)) != -1) {
      out.write(buffer, 0, n);
    }
    return out.toByteArray();
  }

  private static void reply(HttpExchange exchange, int status, String type, byte[] body)
      throws IOException {
    exchange.getResponseHeaders().set("Content-Type", type);
    exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
    if (body.length > 0) {
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    }
  }
}
