/*
 * Robolectric tests of PosClient against the test rule's server, covering get, insert, delete,
 * their batch forms, sign-up state, error replies and parcelling of replies. The server keeps
 * counts across clients within a test: CAMERA starts at 12 and ALBUM at 31, and each insert or
 * delete by a signed-in account moves the count by one. Some accounts have signed up and others
 * haven't, and a client made without an account carries no access token.
 */
package com.google.android.apps.pos.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Parcel;

import com.google.android.apps.pos.model.Plusone;
import com.google.android.apps.pos.model.Plusones;
import com.google.android.apps.pos.model.SignUpState;
import com.google.android.apps.shopper.testing.ShopperTestRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.HttpTransport;
import unnamed.JsonFactory;

@RunWith(RobolectricTestRunner.class)
public class PosClientTest {
  /**
   * Page ids used as request keys; replies echo them back as item ids.
   */
  private static final String CAMERA = "https://shopper.example/products/10215";
  private static final String ALBUM = "https://shopper.example/products/20411";

  @Rule public final ShopperTestRule app = new ShopperTestRule();

  /** A client as the +1 library makes one, with the token of the account (none if null). */
  private PosClient client(String account) {
    PosClient client = new PosClient(Config.get("PosFrontend", "https://www.googleapis.com"),
        "/rpc", new HttpTransport(), null, new JsonFactory());
    // With null, no account is added and no token is set, so requests carry no authorization.
    if (account != null) {
      app.addAccount(account);
      client.setAccessToken("ah-" + account);
    }
    return client;
  }

  @Test
  public void getShowsTheCountSomePeopleAndTheViewersState() throws IOException {
    Plusone plusone = client(null).createGetRequest(CAMERA).execute();

    assertEquals(CAMERA, plusone.getId());
    assertEquals(12, plusone.getMetadata().getGlobalCounts().getCount().intValue());
    // Two people at most, unless asked for more.
    assertEquals(2, plusone.getMetadata().getGlobalCounts().getPeople().length);
    assertEquals("Ann Lee", plusone.getMetadata().getGlobalCounts().getPeople()[0].getDisplayName());
    assertFalse(plusone.getSetByViewer());
    // The raw base value is JSON that includes the abtk key.
    assertTrue(plusone.getBaseValue().contains("\"abtk\""));
  }

  @Test
  public void insertAndDeleteChangeTheCountForTheAccount() throws IOException {
    PosClient pat = client("plus@example.com");
    // The abuse token that insert needs is taken from a get of the same page.
    String abuseToken = pat.createGetRequest(CAMERA).execute().getAbtk();

    Plusone inserted = pat.createInsertRequest(CAMERA).setAbuseToken(abuseToken).execute();
    assertTrue(inserted.getSetByViewer());
    // The account's insert moves CAMERA from 12 to 13.
    assertEquals(13, inserted.getMetadata().getGlobalCounts().getCount().intValue());
    // Others see the new count, not the account's +1.
    Plusone seen = client(null).createGetRequest(CAMERA).execute();
    assertEquals(13, seen.getMetadata().getGlobalCounts().getCount().intValue());
    assertFalse(seen.getSetByViewer());

    Plusone deleted = pat.createDeleteRequest(CAMERA).execute();
    assertFalse(deleted.getSetByViewer());
    // Delete brings the count back to the starting 12 and clears the viewer's state.
    assertEquals(12, deleted.getMetadata().getGlobalCounts().getCount().intValue());
  }

  @Test
  public void batchesAnswerEachPageInOrder() throws IOException {
    PosClient pat = client("plus@example.com");
    // Items come back in request order, so ALBUM is first here.
    Plusones got = pat.createBatchGetRequest(new String[] {ALBUM, CAMERA}).execute();
    assertEquals(2, got.getItems().length);
    assertEquals(ALBUM, got.getItems()[0].getId());
    assertEquals(31, got.getItems()[0].getMetadata().getGlobalCounts().getCount().intValue());
    assertEquals(12, got.getItems()[1].getMetadata().getGlobalCounts().getCount().intValue());

    Map<String, String> pages = new LinkedHashMap<String, String>();
    pages.put(CAMERA, got.getItems()[1].getAbtk());
    // LinkedHashMap keeps insertion order, so item 0 is CAMERA and item 1 is ALBUM; ALBUM goes
    // with an empty token and is still +1'd.
    pages.put(ALBUM, "");
    Plusones inserted = pat.createBatchInsertRequest(pages).execute();
    assertTrue(inserted.getItems()[0].getSetByViewer() && inserted.getItems()[1].getSetByViewer());
    // ALBUM goes from 31 to 32.
    assertEquals(32, inserted.getItems()[1].getMetadata().getGlobalCounts().getCount().intValue());

    Plusones deleted = pat.createBatchDeleteRequest(new String[] {CAMERA, ALBUM}).execute();
    assertFalse(deleted.getItems()[0].getSetByViewer());
    // Deletes run CAMERA then ALBUM, so item 1 is ALBUM, back at 31.
    assertEquals(31, deleted.getItems()[1].getMetadata().getGlobalCounts().getCount().intValue());
    // An empty batch asks nothing of the server.
    int calls = app.server.hits.get("/rpc").get();
    assertEquals(0, pat.createBatchGetRequest(new String[0]).execute().getItems().length);
    // The hit count is the same before and after, so the empty batch returned its empty list
    // without a request.
    assertEquals(calls, app.server.hits.get("/rpc").get());
  }

  @Test
  public void anErrorReplyIsAPosExceptionWithTheServersError() throws IOException {
    try {
      // A client with no token gets the server's 401, carried in the PosException.
      client(null).createInsertRequest(CAMERA).execute();
      fail();
    } catch (PosException e) {
      assertTrue(e.hasPosError());
      assertEquals(401, e.getPosError().getCode());
    }
    // An account that hasn't signed up may not +1.
    try {
      // This account has a token but hasn't signed up, which gives 403 rather than 401.
      client("new@example.com").createInsertRequest(CAMERA).execute();
      fail();
    } catch (PosException e) {
      assertEquals(403, e.getPosError().getCode());
    }
  }

  @Test
  public void signUpStateTellsWhetherTheAccountSignedUp() throws IOException {
    SignUpState pat = client("plus@example.com").createGetSignUpStateRequest().execute();
    assertTrue(pat.getSignedUp());
    assertEquals("Pat Plus", pat.getDisplayName());
    // A token alone doesn't make signedUp true; the account must also have signed up.
    assertFalse(client("new@example.com").createGetSignUpStateRequest().execute().getSignedUp());
  }

  @Test
  public void repliesSurviveAParcel() throws IOException {
    Plusones sent = client(null).createBatchGetRequest(new String[] {CAMERA, ALBUM}).execute();
    Parcel parcel = Parcel.obtain();
    parcel.writeParcelable(sent, 0);
    // Rewind before reading; without it the read would start past the written data.
    parcel.setDataPosition(0);
    Plusones received = parcel.readParcelable(Plusones.class.getClassLoader());

    assertEquals(2, received.getItems().length);
    // Order survives the parcel: items[1] is still ALBUM as sent.
    Plusone album = received.getItems()[1];
    assertEquals(ALBUM, album.getId());
    // The abuse token and the raw base value must survive the trip too, not only the parsed
    // fields.
    assertEquals(sent.getItems()[1].getAbtk(), album.getAbtk());
    assertEquals(sent.getItems()[1].getBaseValue(), album.getBaseValue());
    assertEquals(31, album.getMetadata().getGlobalCounts().getCount().intValue());
    assertEquals("Ann Lee", received.getItems()[0].getMetadata().getGlobalCounts().getPeople()[0]
        .getDisplayName());
  }
}
