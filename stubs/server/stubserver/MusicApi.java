/*
 * Stand-in for the music recognizer the app's music search talks to (/aure/lookup and
 * /aure/results). A recognizer is a service no package can replace, so this one is plain: it
 * reads the framed messages the app streams (header, audio format, Ogg/Vorbis audio chunks) and,
 * once sound has arrived, answers with the first track record of stubs/server/data/music.txt;
 * with no match when none did. A search by the match (QueryType.MUSIC) looks for the track's
 * words among the products.
 */
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.Chunk;
import unnamed.ConfigMessage;
import unnamed.ListingMessage;
import unnamed.Response;

final class MusicApi {
  private static final int COMPLETE = 1;

  private final StubServer server;
  /** The reply of each finished lookup, by session id, for its results request. */
  private final Map<String, byte[]> replies = new ConcurrentHashMap<String, byte[]>();

  private MusicApi(StubServer server) {
    this.server = server;
  }

  static void register(StubServer server) {
    MusicApi api = new MusicApi(server);
    server.handle("/aure/lookup", api::lookup);
    server.handle("/aure/results", api::results);
  }

  /** Reads the whole audio stream of a session, then answers with the match or no match. */
  private byte[] lookup(StubServer.Request request) throws IOException {
    DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(request.body));
    ByteArrayOutputStream ogg = new ByteArrayOutputStream();
    while (true) {
      int length;
      try {
        length = in.readInt();
      } catch (EOFException e) {
        break;
      }
      byte[] frame = new byte[length];
      in.readFully(frame);
      ConfigMessage message = ConfigMessage.parseFrom(frame);
      if (message.hasMeta()) {
        Chunk chunk = message.getMeta();
        ogg.write(chunk.getData().toByteArray(), 0, chunk.getData().size());
      }
    }
    Wire response = new Wire();
    if (hasSound(ogg.toByteArray())) {
      StubData.Record track = server.data.all("track").get(0);
      Wire listing = new Wire().string(1, track.get("title")).string(2, track.get("artist"));
      response.message(1, new Wire().message(3, listing));
    }
    response.varint(2, COMPLETE);
    byte[] message = new Wire().message(5, response).toByteArray();
    byte[] reply = new byte[4 + message.length];
    reply[0] = (byte) (message.length >> 24);
    reply[1] = (byte) (message.length >> 16);
    reply[2] = (byte) (message.length >> 8);
    reply[3] = (byte) message.length;
    System.arraycopy(message, 0, reply, 4, message.length);
    replies.put(String.valueOf(request.query.get("ssid")), reply);
    return reply;
  }

  /** The results of a session whose lookup has finished. */
  private byte[] results(StubServer.Request request) throws IOException {
    byte[] reply = replies.get(String.valueOf(request.query.get("ssid")));
    if (reply == null) {
      throw new StubServer.HttpError(404, "No results yet");
    }
    return reply;
  }

  /**
   * Whether an audio packet of the Ogg stream carries sound. In the one-mode streams the app
   * sends, an audio packet's second bit is its floor's flag: clear where the block is silent.
   */
  static boolean hasSound(byte[] ogg) throws IOException {
    int packets = 0;
    boolean packetStart = true;
    for (int page = 0; page + 27 <= ogg.length; ) {
      if (ogg[page] != 'O' || ogg[page + 1] != 'g' || ogg[page + 2] != 'g' || ogg[page + 3] != 'S') {
        throw new StubServer.HttpError(400, "Not an Ogg stream");
      }
      int segments = ogg[page + 26] & 0xff;
      int data = page + 27 + segments;
      for (int i = 0; i < segments; i++) {
        int size = ogg[page + 27 + i] & 0xff;
        if (packetStart && size > 0 && packets >= 3 && (ogg[data] & 0x03) == 0x02) {
          return true;
        }
        packetStart = size < 255;
        if (packetStart) {
          packets++;
        }
        data += size;
      }
      page = data;
    }
    return false;
  }

  /** The words of the matched track a music search carries, to look for among the products. */
  static List<String> trackWords(byte[] token) {
    ListingMessage track = Response.parseFrom(token).getTracks(0).getDetail();
    return Arrays.asList(track.getTitle(), track.getSubtitle());
  }
}
