/*
 * Records microphone audio as 16-bit mono PCM at 8000 Hz and encodes it with the Vorbis encoder.
 * Each encoded piece is written to the given stream as a message built by buildRequest and framed
 * by MusicSearcher.frame. The shared MusicSearcher supplies the stopped and done flags, the
 * listener that gets progress, and the place where errors are reported. Capture ends after fifteen
 * seconds of samples, when a last message carries the encoder's closing bytes with its flag set.
 * The stream is closed on every exit, so its reader sees the end of the body.
 */
package com.google.android.apps.shopper.home;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.util.VorbisEncoder;

import java.io.IOException;
import java.io.OutputStream;

import unnamed.ByteString;
import unnamed.Chunk;
import unnamed.ResponseBuilder;
import unnamed.ConfigBuilder;
import unnamed.ConfigMessage;
import unnamed.logging.event.MusicSearchEvents;

/**
 * Captures audio from the microphone, and sends it to the music search service.
 */
final class AudioSendThread extends Thread {

  private static final int RECORDING_SECONDS = 15;

  private static final int SAMPLING_RATE = 8000;

  private MusicSearcher session;

  /**
   * Write end of the request body, closed in the finally block on every path, which ends the
   * stream for its reader.
   */
  private OutputStream destination;

  public AudioSendThread(MusicSearcher session, OutputStream destination) {
    this.session = session;
    this.destination = destination;
  }

  @Override
  public final void run() {
    AudioRecord recorder = null;
    try {
      // Get the Vorbis encoding parameters
      byte[] oggHeader = VorbisEncoder.init(1, SAMPLING_RATE, 0.5f);

      // Write the Vorbis encoding header to the input stream
      destination.write(MusicSearcher.frame(buildRequest(oggHeader, false)));

      // Start recording
      int recBufSize = AudioRecord.getMinBufferSize(
          SAMPLING_RATE,
          AudioFormat.CHANNEL_CONFIGURATION_MONO,
          AudioFormat.ENCODING_PCM_16BIT);

      // Make sure the buffer holds at least 2000 bytes
      int bufferThreshold = 2000;
      // getMinBufferSize is in bytes, so a reported minimum of 1600 is raised to 2000 here.
      recBufSize = recBufSize < bufferThreshold ? bufferThreshold : recBufSize;
      recorder = new AudioRecord(MediaRecorder.AudioSource.VOICE_RECOGNITION, SAMPLING_RATE,
          AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT, recBufSize);
      if (recorder.getState() == AudioRecord.STATE_UNINITIALIZED) {
        recorder.release();
        recorder = null;

        // Recording failure
        session.reportError(MusicSearchEvents.audioUninitialized);
        return;
      }

      // Send recorded audio to the server
      recBufSize /= 2;
      // The byte size has been halved to a count of 16-bit samples, so 2000 bytes gives 1000
      // shorts, one eighth of a second per read at 8000 Hz.
      final short[] recordingBuffer = new short[recBufSize];
      recorder.startRecording();
      int sampleTotal = 0;

      while (!session.stopped) {
        int samplesRead = recorder.read(recordingBuffer, 0, recordingBuffer.length);

        sampleTotal += samplesRead;
        int secondsRecorded = sampleTotal / SAMPLING_RATE;
        // Integer division: after 60000 samples secondsRecorded is 7 and progress is 100*7/15 =
        // 46, so the bar moves in whole-second steps and reaches 100 at 120000 samples.
        int progress = 100 * secondsRecorded / RECORDING_SECONDS;
        session.searchListener.updateProgress(progress);
        boolean done = secondsRecorded >= RECORDING_SECONDS;

        byte[] data = VorbisEncoder.encodeData(recordingBuffer, samplesRead);
        destination.write(MusicSearcher.frame(buildRequest(data, false)));
        // Force immediate HTTP POST over network.
        destination.flush();

        // The last audio chunk has already been sent as usual; the closing message that follows
        // carries the encoder's remaining bytes with the done flag true.
        if (done) {
          data = VorbisEncoder.close();
          destination.write(MusicSearcher.frame(buildRequest(data, true)));
          // Force immediate HTTP POST over network.
          destination.flush();

          // Break to close the input stream.
          break;
        }
      }
      // Reached when the loop ends by time rather than by stop; unless an answer has already been
      // shown, the UI switches to a busy state with the analyzing message.
      if (!session.done && !session.stopped) {
        session.searchListener.setBusy(true, true);
        String message = session.context.getString(R.string.music_search_analyzing);
        session.searchListener.showStatus(message);
      }
    } catch (IOException e) {
      session.reportError(MusicSearchEvents.audioUninitialized);
    } finally {
      // recorder is null if the uninitialized case already released it, so it is stopped and
      // released only once.
      if (recorder != null) {
        recorder.stop();
        recorder.release();
      }
      try {
        destination.close();
      } catch (IOException e) {
        // Nothing we can do here - the connection is closed anyway!
      }
    }
  }

  /**
   * Wraps a byte payload and its last-chunk flag in a ConfigMessage, taking the whole array from
   * index 0 to its length.
   */
  private static ConfigMessage buildRequest(byte[] buffer, boolean done) {
    ResponseBuilder payload = Chunk.newBuilder();
    payload.setPayload(ByteString.copyFrom(buffer, 0, buffer.length));
    payload.setFlag(done);
    ConfigBuilder msg = ConfigMessage.newBuilder();
    msg.setMeta(payload);
    return msg.build();
  }
}
