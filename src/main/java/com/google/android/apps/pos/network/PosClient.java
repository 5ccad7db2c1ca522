package com.google.android.apps.pos.network;

import android.text.TextUtils;
import android.util.Log;

import com.google.android.apps.pos.model.Plusone;
import com.google.android.apps.pos.model.Plusones;
import com.google.android.apps.pos.model.SignUpState;
import com.google.android.plus1.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AccessTokenAuthorization;
import unnamed.GenericUrl;
import unnamed.HttpHeaders;
import unnamed.HttpMethod;
import unnamed.HttpRequest;
import unnamed.HttpRequestFactory;
import unnamed.HttpRequestInitializer;
import unnamed.HttpResponse;
import unnamed.HttpTransport;
import unnamed.JsonFactory;
import unnamed.JsonHttpContent;
import unnamed.JsonParser;
import unnamed.MethodOverride;
import unnamed.Preconditions;

/**
 * Http client for Google Plus One service.
 *
 * <p>One method per supported request is implemented. It's a thin wrapper to
 * provide auth and serialize/deserialize JSON for the POS implementation of
 * JSON-RPC.
 *
 */
public class PosClient {
  static final String TAG = PosClient.class.getSimpleName();

  /** Property name for the frontend server to use. */
  private static final String FRONTEND = "PosFrontend";
  /** Property name for the backend server to use. */
  private static final String BACKEND = "PosBackend";
  /** Property name for tracing calls to pos frontend. */
  private static final String BACKEND_TRACE = "PosTrace";

  private static final String FRONTEND_SERVER_DEFAULT = "https://www.googleapis.com";
  private static final String FRONTEND_SERVER = Config.get(FRONTEND, FRONTEND_SERVER_DEFAULT);
  private static final String BACKEND_SERVER;

  static {
    // Config is read once, when the class loads, so changing the frontend property later has no
    // effect on this class.
    if (!FRONTEND_SERVER_DEFAULT.equals(FRONTEND_SERVER) && LogUtil.isLoggable(TAG, Log.WARN)) {
      Log.w(TAG, String.format("Using custom POS frontend server: %s ", FRONTEND_SERVER));
    }

    // An empty backend value means no override; buildHttpRequest then omits the backend override
    // header.
    BACKEND_SERVER = Config.get(BACKEND, "");

    if (BACKEND_SERVER != null && !BACKEND_SERVER.equals("")
        && LogUtil.isLoggable(TAG, Log.WARN)) {
      Log.w(TAG, String.format("Using custom POS backend server: %s ", BACKEND_SERVER));
    }
  }

  private static final String JSON_RPC_VERSION = "2.0";
  private static final String BASE_PATH = "/rpc";
  private static final String API_VERSION = "v1";

  private static final String SOURCE_DEFAULT = "native:android_app";

  private static final int MAX_PEOPLE_DEFAULT = 2;

  private static final String SDK_USER_AGENT = "G+ SDK/1.0.0;";

  private static final String PVT_X_ORIGIN_DEFAULT = "https://www.google.com";

  private String apiKey;
  private Boolean prettyPrint;
  private String applicationName;
  @Deprecated
  private String appId;
  private String accessToken;

  private String pvtCookie;
  private String pvtOriginToken;
  private String pvtXOrigin = PVT_X_ORIGIN_DEFAULT;

  private String globalSource = SOURCE_DEFAULT;
  private String globalContainer;

  private final HttpRequestFactory requestFactory;
  private final MethodOverride methodOverride = new MethodOverride();
  private final JsonFactory jsonFactory;
  private final String serverUrl;

  /**
   * Create a new instance of the client.
   *
   * @param serverUrl
   *          scheme, host and port of the server to use
   *
   * @param basePath
   *          basePath of the endpoint
   *
   * @param transport
   *          configured HttpTransport instance
   *
   * @param jsonFactory
   *          configured JsonFactory instance
   */
  public PosClient(String serverUrl, String basePath, HttpTransport transport,
      HttpRequestInitializer initializer, JsonFactory jsonFactory) {
    // The endpoint URL is the plain concatenation of server and path, so basePath must begin with
    // "/" and serverUrl must not end with one.
    this.serverUrl = (String) Preconditions.checkNotNull(serverUrl)
        + (String) Preconditions.checkNotNull(basePath);
    this.jsonFactory = Preconditions.checkNotNull(jsonFactory);
    // A null initializer is passed through unchanged to createRequestFactory by the default
    // constructor.
    this.requestFactory = Preconditions.checkNotNull(transport).createRequestFactory(initializer);
  }

  /**
   * Create a new instance of the default POS service client.
   *
   * @param transport
   *          configured HttpTransport instance
   *
   * @param jsonFactory
   *          configured JsonFactory instance
   */
  public PosClient(HttpTransport transport, JsonFactory jsonFactory) {
    this(FRONTEND_SERVER, BASE_PATH, transport, null, jsonFactory);
  }

  /**
   * Sets the apiKey to be used.
   *
   * @param apiKey
   *          valid and registered API_KEY appropriate for use against the
   *          actual server you are using
   */
  public void setApiKey(String apiKey) {
    this.apiKey = apiKey;
  }

  public void setPrettyPrint(Boolean prettyPrint) {
    this.prettyPrint = prettyPrint;
  }

  public void setApplicationName(String applicationName) {
    this.applicationName = applicationName;
  }

  @Deprecated
  public void setAppId(String appId) {
    this.appId = appId;
  }

  public void setAccessToken(String accessToken) {
    this.accessToken = accessToken;
  }

  /**
   * Cookie credentials apply only when cookie, origin token, X-Origin and API key are all set;
   * otherwise the access token path is used.
   */
  private boolean hasPvtCredentials() {
    return pvtCookie != null && pvtOriginToken != null && pvtXOrigin != null && apiKey != null;
  }

  /**
   * Overwrites the API key also used for the "key" query parameter and for each request body.
   */
  public void setPvtCredentials(String cookie, String originToken, String apiKey) {
    this.pvtCookie = cookie;
    this.pvtOriginToken = originToken;
    this.apiKey = apiKey;
  }

  public void setPvtXOrigin(String pvtXOrigin) {
    this.pvtXOrigin = pvtXOrigin;
  }

  public void setSource(String globalSource) {
    this.globalSource = globalSource;
  }

  public void setContainer(String globalContainer) {
    this.globalContainer = globalContainer;
  }

  /**
   * Create a new get signup state request.
   */
  public PosClient$GetSignUpStateRequest<SignUpState> createGetSignUpStateRequest() {
    return new PosClient$GetSignUpStateRequest<SignUpState>(this);
  }

  /**
   * Create a new get request.
   *
   * @param id
   *          the ID of the object to get from POS
   *
   */
  public PosClient$GetRequest<Plusone> createGetRequest(String id) {
    Preconditions.checkNotNull(id);
    return new PosClient$GetRequest<Plusone>(this, id);
  }

  /**
   * Create a new batchget request.
   *
   * @param ids
   *          the list of URLs to get ratings information
   */
  public PosClient$BatchGetRequest<Plusones> createBatchGetRequest(String[] ids) {
    Preconditions.checkNotNull(ids);
    PosClient$GetRequestJson[] requests = new PosClient$GetRequestJson[ids.length];

    for (int i = 0; i < ids.length; ++i) {
      // The URL doubles as the JSON-RPC id, so responses can be matched back to their URL;
      // duplicate URLs give duplicate ids.
      requests[i] = new PosClient$GetRequestJson(ids[i]).setRequestId(ids[i]);
    }

    return new PosClient$BatchGetRequest<Plusones>(this, requests);
  }

  /**
   * Create a new batchget request.
   *
   * @param requestJsons
   *          the GetRequestJson describing all the URLs to request the ratings
   *          information for
   */
  public PosClient$BatchGetRequest<Plusones> createBatchGetRequest(
      PosClient$GetRequestJson[] requestJsons) {
    Preconditions.checkNotNull(requestJsons);
    return new PosClient$BatchGetRequest<Plusones>(this, requestJsons);
  }

  /**
   * Create a new delete request.
   *
   * @param id
   *          the ID of the object to delete from POS
   *
   */
  public PosClient$DeleteRequest<Plusone> createDeleteRequest(String id) {
    Preconditions.checkNotNull(id);
    return new PosClient$DeleteRequest<Plusone>(this, id);
  }

  /**
   * Create a new batchdelete request.
   *
   * @param ids
   *          the list of URLs to delete ratings information
   */
  public PosClient$BatchDeleteRequest<Plusones> createBatchDeleteRequest(String[] ids) {
    Preconditions.checkNotNull(ids);
    PosClient$DeleteRequestJson[] requests = new PosClient$DeleteRequestJson[ids.length];

    for (int i = 0; i < ids.length; ++i) {
      requests[i] = new PosClient$DeleteRequestJson(ids[i]).setRequestId(ids[i]);
    }

    return new PosClient$BatchDeleteRequest<Plusones>(this, requests);
  }

  /**
   * Create a new batchdelete request.
   *
   * @param requestJsons
   *          the DeleteRequestJson describing all the URLs to delete the ratings
   *          information for
   */
  public PosClient$BatchDeleteRequest<Plusones> createBatchDeleteRequest(
      PosClient$DeleteRequestJson[] requestJsons) {
    Preconditions.checkNotNull(requestJsons);
    return new PosClient$BatchDeleteRequest<Plusones>(this, requestJsons);
  }

  /**
   * Create a new insert request.
   *
   * @param id
   *          the URL of the page to insert into PoS
   */
  public PosClient$InsertRequest<Plusone> createInsertRequest(String id) {
    Preconditions.checkNotNull(id);
    return new PosClient$InsertRequest<Plusone>(this, id);
  }

  /**
   * Create a new batchinsert request.
   *
   * @param ids
   *          the list of URLs to insert into PoS
   */
  @Deprecated
  public PosClient$BatchInsertRequest<Plusones> createBatchInsertRequest(String[] ids) {
    Preconditions.checkNotNull(ids);
    PosClient$InsertRequestJson[] requests = new PosClient$InsertRequestJson[ids.length];

    for (int i = 0; i < ids.length; ++i) {
      // No request id is set here, unlike the other batch builders, so these requests carry a null
      // id.
      requests[i] = new PosClient$InsertRequestJson(ids[i]);
    }

    return new PosClient$BatchInsertRequest<Plusones>(this, requests);
  }

  /**
   * Create a new batchinsert request.
   *
   * @param idsWithAbuseTokens
   *          the list of URLs mapped to their abuse tokens to insert into PoS
   */
  public PosClient$BatchInsertRequest<Plusones> createBatchInsertRequest(
      Map<String, String> idsWithAbuseTokens) {
    Preconditions.checkNotNull(idsWithAbuseTokens);
    PosClient$InsertRequestJson[] requests = new PosClient$InsertRequestJson[
        idsWithAbuseTokens.size()];

    int index = 0;
    // Array order follows the map's iteration order, which for a HashMap is unspecified.
    for (Map.Entry<String, String> entry : idsWithAbuseTokens.entrySet()) {
      String requestId = entry.getKey();
      requests[index] = new PosClient$InsertRequestJson(requestId).setRequestId(requestId);
      String abuseToken = entry.getValue();
      // Empty or null abuse tokens are left unset so the key is not sent.
      if (!TextUtils.isEmpty(abuseToken)) {
        requests[index].setAbuseToken(abuseToken);
      }
      index++;
    }

    return new PosClient$BatchInsertRequest<Plusones>(this, requests);
  }

  /**
   * Create a new batchinsert request.
   *
   * @param requestJsons
   *          the InsertRequestJson describing all the URLs to insert the ratings
   *          information for
   */
  public PosClient$BatchInsertRequest<Plusones> createBatchInsertRequest(
      PosClient$InsertRequestJson[] requestJsons) {
    Preconditions.checkNotNull(requestJsons);
    return new PosClient$BatchInsertRequest<Plusones>(this, requestJsons);
  }

  /**
   * Throws IllegalStateException unless the server returns exactly one item, even when one request
   * was sent.
   */
  final BatchResponseItemJson executeAndParseSingleResponseItem(PosClient$PosRequestJson[] requests)
      throws IOException {
    List<BatchResponseItemJson> responses = executeAndParse(requests);

    if (responses.size() != 1) {
      throw new IllegalStateException("Expected single BatchResponseItem result");
    }

    return responses.get(0);
  }

  @SuppressWarnings("unchecked")
  final List<BatchResponseItemJson> executeAndParse(PosClient$PosRequestJson[] requests)
      throws IOException {
    // Client-wide source, container and key are stamped on every request just before sending;
    // empty values leave each request's own value.
    for (PosClient$PosRequestJson request : requests) {
      if (!TextUtils.isEmpty(globalSource)) {
        request.setSource(globalSource);
      }

      if (!TextUtils.isEmpty(globalContainer)) {
        request.setContainer(globalContainer);
      }

      if (!TextUtils.isEmpty(apiKey)) {
        request.setKey(apiKey);
      }
    }

    HttpRequest request = this.buildHttpRequest(HttpMethod.POST);

    request.setContent(new JsonHttpContent(this.jsonFactory, requests));
    // The whole batch goes out as one POST whose body is a JSON array; the reply is parsed as an
    // array of BatchResponseItemJson.
    JsonParser parser = this.createParserForResponse(request.execute());
    try {
      return (List<BatchResponseItemJson>) parser.parseArray(ArrayList.class,
          BatchResponseItemJson.class, null);
    } finally {
      parser.close();
    }
  }

  /** Creates an HTTP request for the given method. */
  private HttpRequest buildHttpRequest(HttpMethod method) {
    Map<String, Object> parameters = new HashMap<String, Object>();
    // A null key or prettyPrint is still put into the map; how GenericUrl treats null values
    // decides whether they appear in the URL.
    parameters.put("key", apiKey);
    parameters.put("alt", "json");
    parameters.put("prettyprint", prettyPrint);

    // The trace property is read on every request, unlike the server properties read once at class
    // load.
    String posTrace = Config.get(BACKEND_TRACE, null);
    if (!TextUtils.isEmpty(posTrace)) {
      parameters.put("trace", posTrace);
    }

    GenericUrl url = new GenericUrl(serverUrl);
    url.putAll(parameters);
    // The request is built without content; it is set by the caller.
    HttpRequest request = this.requestFactory.buildRequest(method, url, null);
    HttpHeaders headers = request.getHeaders();

    if (applicationName != null) {
      headers.setUserAgent(String.format("%s; %s", applicationName, SDK_USER_AGENT));
    } else {
      headers.setUserAgent(SDK_USER_AGENT);
    }

    if (BACKEND_SERVER != null && !BACKEND_SERVER.equals("")) {
      headers.set("X-Google-Backend-Override", BACKEND_SERVER);
    }

    // Cookie credentials take precedence; when both they and an access token are set, the token is
    // not sent.
    if (hasPvtCredentials()) {
      headers.set("X-GFE-SSL", "yes");
      headers.set("Cookie", pvtCookie);
      headers.set("OriginToken", pvtOriginToken);
      headers.set("X-Origin", pvtXOrigin);
    } else if (accessToken != null) {
      AccessTokenAuthorization auth = new AccessTokenAuthorization(accessToken);
      auth.apply(request);
    }

    // Runs last so it sees the final method and headers.
    methodOverride.b(request);

    return request;
  }

  private JsonParser createParserForResponse(HttpResponse response) throws IOException {
    InputStream content = response.getContent();
    boolean succeeded = false;

    // The stream is closed only if parsing setup fails; on success the returned parser owns it and
    // the caller must close it.
    try {
      JsonParser parsed = this.jsonFactory.createJsonParser(content);
      // Advances to the first token so parseArray starts at the array start.
      parsed.nextToken();
      succeeded = true;
      return parsed;
    } finally {
      if (!succeeded && content != null) {
        content.close();
      }
    }
  }

}
