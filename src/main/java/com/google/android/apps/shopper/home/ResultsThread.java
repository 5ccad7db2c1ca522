/*
 * Sends the results request for a session as a single POST. Its body is a framed ConfigMessage
 * carrying the same session id as the lookup. LookupRequestStream starts it once the lookup body
 * begins streaming. A 200 response goes to MusicSearcher.handleResponse with error reporting off,
 * so failures here are silent and the lookup's response decides the outcome.
 */
package com.google.android.apps.shopper.home;

import java.io.IOException;
import java.io.InputStream;

import com.google.android.apps.shopper.util.DebugProperties;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;

import unnamed.ConfigBuilder;
import unnamed.ConfigMessage;
import unnamed.Label;
import unnamed.LabelBuilder;

/**
 * Thread used to retrieve the results of a music search with a given session ID and pass
 * the response on to the searcher.
 */
final class ResultsThread extends Thread {

  private MusicSearcher session;

  ResultsThread(MusicSearcher session) {
    this.session = session;
  }

  @Override
  public final void run() {
    // If the search has already ended, such as on an early error, no request is sent.
    if (session.stopped) {
      return;
    }

    DefaultHttpClient client = new DefaultHttpClient();
    // Request the music search results:
    String uriString = DebugProperties.get("debug.shopper.server", "http://www.google.com")
        + "/aure/results?ssid=" + session.sessionId;
    HttpPost secondRequest = new HttpPost(uriString);

    secondRequest.addHeader("Content-Type", "application/octet-stream");

    // Supply the *same* sessionId we used for our first requests (subsequent requests for results
    // for the same query):
    LabelBuilder optionsMessage = Label.newBuilder();
    optionsMessage.setText(session.sessionId);
    ConfigBuilder configMessage = ConfigMessage.newBuilder();
    configMessage.setOptions(optionsMessage);
    ConfigMessage cfg = configMessage.build();
    byte[] bytes = MusicSearcher.frame(cfg);
    // Unlike the lookup body, this body is complete up front, so it has a fixed length.
    ByteArrayEntity bytesPost = new ByteArrayEntity(bytes);
    secondRequest.setEntity(bytesPost);

    HttpResponse response;
    try {
      response = client.execute(secondRequest);

      // A stop while waiting, such as a result already shown from the lookup response, means this
      // answer is no longer needed.
      if (session.stopped) {
        // Quietly exit
        return;
      }
      int status = response.getStatusLine().getStatusCode();
      int httpOK = HttpStatus.SC_OK;
      // Non-200 statuses and a missing entity are dropped without an error message.
      if (status == httpOK) {

        HttpEntity entity = response.getEntity();

        if (entity != null) {
          InputStream inStream = entity.getContent();
          session.handleResponse(inStream, false);
        }
      }
    } catch (IOException e) {
      // Results connection probably just timed out.
    }
  }
}
