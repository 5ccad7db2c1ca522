/*
 * Runs one lookup. It shows the listening prompt, builds a pipe, and writes into it a header
 * message (session id, source, locale, app name and version code) and an Ogg/Vorbis details
 * message. It then starts AudioSendThread to stream audio into the same pipe and posts the pipe's
 * read end as a chunked HTTP body. The response goes to MusicSearcher.handleResponse with error
 * reporting on, and each failure is reported with its own event.
 */
package com.google.android.apps.shopper.home;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.ShopperApplication;
import com.google.android.apps.shopper.util.DebugProperties;
import com.google.android.apps.shopper.util.LocationMonitor;

import java.io.IOException;
import java.io.InputStream;
import java.io.PipedOutputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.impl.client.DefaultHttpClient;

import unnamed.AudioConfig;
import unnamed.FormatBuilder;
import unnamed.AudioEncoding;
import unnamed.AudioFormat;
import unnamed.AudioSource;
import unnamed.ConfigBuilder;
import unnamed.ConfigMessage;
import unnamed.OfferFilter;
import unnamed.OfferFilterBuilder;
import unnamed.logging.event.MusicSearchEvents;

/**
 * Thread used to talk to the music search lookup service.
 */
final class LookupThread extends Thread {
  /**
   * Reference to the top-level controller.
   */
  private MusicSearcher session;

  LookupThread(MusicSearcher session) {
    this.session = session;
  }

  @Override
  public final void run() {
    // Show the listening prompt
    final String message = session.context.getString(R.string.music_search_prompt);
    session.searchListener.showStatus(message);

    // The read end of this pipe is streamed up to the server as the POST body.
    PipedOutputStream musicSearch = new PipedOutputStream();

    LookupRequestStream lookupRequestEntity;
    try {
      // Connecting the pipe can throw; nothing has been written yet, so the thread reports the
      // error and ends.
      lookupRequestEntity = new LookupRequestStream(session, musicSearch);
    } catch (IOException ioe) {
      session.reportError(MusicSearchEvents.streamWriteFailed);
      return;
    }

    // Write the header to the input stream
    OfferFilterBuilder header = OfferFilter.newBuilder();
    header.setName(session.sessionId);
    header.addCode(AudioSource.MUSIC);
    LocationMonitor locationMonitor = LocationMonitor.getInstance(session.context);
    header.setCategory(locationMonitor.getLocale().toString());
    header.setMerchant(session.context.getString(R.string.app_name));
    // The version code is sent as a decimal string in the language field.
    header.setLanguage(Integer.toString(ShopperApplication.getVersionCode()));
    ConfigBuilder headerMessage = ConfigMessage.newBuilder();
    headerMessage.setHeader(header);
    ConfigMessage cfg = headerMessage.build();
    // Each message is sent as a 4-byte length followed by its bytes, the same framing readResponse
    // expects on the way back.
    byte[] bytes = MusicSearcher.frame(cfg);
    try {
      // Written on this thread before the POST starts reading, so this write and the details write
      // must fit in the pipe's buffer.
      musicSearch.write(bytes, 0, bytes.length);
    } catch (IOException e) {
      session.reportError(MusicSearchEvents.streamWriteFailed);
      return;
    }

    // Write the audio details to the input stream:
    FormatBuilder details = AudioConfig.newBuilder();
    details.setContainer(AudioFormat.OGG);
    details.setEncoding(AudioEncoding.VORBIS);
    ConfigBuilder detailsMessage = ConfigMessage.newBuilder();
    detailsMessage.setDetails(details);
    cfg = detailsMessage.build();
    bytes = MusicSearcher.frame(cfg);
    try {
      musicSearch.write(bytes, 0, bytes.length);
    } catch (IOException e) {
      session.reportError(MusicSearchEvents.streamWriteFailed);
      return;
    }

    // If the search was stopped meanwhile, neither the audio thread nor the request is created.
    if (session.stopped) {
      return;
    }
    // The audio thread must be running before execute, because execute keeps reading the body
    // until AudioSendThread closes the pipe.
    session.audioThread = new AudioSendThread(session, musicSearch);
    session.audioThread.start();

    // Issue initial lookup HTTP POST request, supplying HTTP entity with above:
    DefaultHttpClient httpClient = new DefaultHttpClient();
    HttpPost request = new HttpPost(DebugProperties.get("debug.shopper.server",
        "http://www.google.com") + "/aure/lookup?ssid=" + session.sessionId);

    // We're streaming binary audio data to it, not a Web form:
    request.addHeader("Content-Type", "application/octet-stream");
    // A length of -1 marks the body length as unknown, and chunked mode lets the body be sent as
    // it arrives.
    InputStreamEntity requestEntity = new InputStreamEntity(lookupRequestEntity, -1L);
    // Force chunked/streaming mode:
    requestEntity.setChunked(true);
    request.setEntity(requestEntity);

    // Actually execute, kicking off asynchronous audio consumption:
    try {
      // Blocks while the body streams; the first read from the pipe also starts ResultsThread, so
      // both requests are in flight at once.
      HttpResponse response = httpClient.execute(request);

      // A stop during the upload, such as an earlier error report, drops the response without a
      // further message.
      if (session.stopped) {
        // Quietly exit
        return;
      }
      int status = response.getStatusLine().getStatusCode();
      int httpOk = HttpStatus.SC_OK;
      // Any status other than 200 counts as a failed lookup.
      if (status != httpOk) {
        session.reportError(MusicSearchEvents.responseFailed);
        return;
      }

      final HttpEntity entity = response.getEntity();

      if (entity == null) {
        session.reportError(MusicSearchEvents.responseFailed);
        return;
      }
      InputStream inStream = entity.getContent();
      // reportErrors is true here, so a failed or unparsable response ends the search with an
      // error, unlike on the results path.
      session.handleResponse(inStream, true);
    } catch (IOException e) {
      session.reportError(MusicSearchEvents.httpExecuteFailed);
    }
  }
}
