/*
 * Drives the music search screen with a scripted microphone: ShadowAudioRecord is fed a 440 Hz
 * sine wave or nothing, and the activity starts listening on setup. awaitSearch joins the
 * searcher's worker threads and then idles the main looper, so their posted results reach the
 * views. The tests cover a match that shows the album and then finishes into search results,
 * silence with no match, a broken lookup reply, and cancelling while the microphone is held back
 * by a latch. @After clears the audio source so one test's tone never carries into the next.
 */
package com.google.android.apps.shopper.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.results.SearchResultsActivity;
import com.google.android.apps.shopper.testing.ShopperTestRule;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import unnamed.CachedProduct;

@RunWith(RobolectricTestRunner.class)
public class HomeMusicSearchActivityTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  @Before
  public void runTasksInOrder() {
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
  }

  @After
  public void silenceTheMicrophone() {
    ShadowAudioRecord.clearSource();
  }

  /** A microphone that hears a 440 Hz tone. */
  private static void playTone() {
    // A latch whose count is zero never blocks, so every read returns at once.
    playTone(new CountDownLatch(0));
  }

  /** A microphone that hears a 440 Hz tone once the gate opens. */
  private static void playTone(CountDownLatch gate) {
    ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
      // The sample index runs across reads, so consecutive buffers continue the same wave without
      // a phase jump.
      private int sample;

      @Override
      public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
        try {
          // Every read waits on the gate. The cancel test keeps the gate closed so the screen is
          // still listening when cancel is pressed.
          gate.await();
        } catch (InterruptedException e) {
          throw new AssertionError(e);
        }
        for (int i = 0; i < size; i++, sample++) {
          // Amplitude 8000 at 8000 samples per second. Sample 0 gives 0; sample 5 gives
          // 8000·sin(2π·440·5/8000) = 8000·sin(0.55π) ≈ 7902.
          data[offset + i] = (short) (8000 * Math.sin(2 * Math.PI * 440 * sample / 8000.0));
        }
        return size;
      }
    });
  }

  /** Waits for the search's threads to end, then runs what they posted to the screen. */
  private static void awaitSearch(HomeMusicSearchActivity screen) throws Exception {
    // lookupThread is private, hence the reflection. audioThread and resultsThread are reached
    // directly and may be null when that stage never started.
    Field lookup = MusicSearcher.class.getDeclaredField("lookupThread");
    lookup.setAccessible(true);
    MusicSearcher searcher = screen.musicSearcher;
    ((Thread) lookup.get(searcher)).join(30000);
    for (Thread thread : new Thread[] {searcher.audioThread, searcher.resultsThread}) {
      if (thread != null) {
        thread.join(30000);
      }
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void heardMusicShowsTheMatchedAlbumThenItsResults() throws Exception {
    playTone();
    HomeMusicSearchActivity screen =
        Robolectric.buildActivity(HomeMusicSearchActivity.class).setup().get();
    awaitSearch(screen);

    TextView result = screen.findViewById(R.id.home_music_search_result_message);
    assertEquals(View.VISIBLE, result.getVisibility());
    assertEquals("Abbey Road The Beatles", result.getText().toString());
    assertEquals(View.GONE,
        screen.findViewById(R.id.home_music_search_cancel_container).getVisibility());

    // Advancing the clock by 1.5 s runs the delayed step that finishes the screen and starts the
    // results screen.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    assertTrue(screen.isFinishing());
    Intent next = shadowOf(screen).getNextStartedActivity();
    assertEquals(SearchResultsActivity.class.getName(), next.getComponent().getClassName());
    SearchResultsActivity results =
        Robolectric.buildActivity(SearchResultsActivity.class, next).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    ListView list = results.findViewById(R.id.search_results_list_view);
    // The album's media actions and a header come before the one product found.
    assertEquals("Abbey Road", ((CachedProduct) list.getAdapter().getItem(3)).getName());
  }

  @Test
  public void silenceFindsNoMatch() throws Exception {
    // No tone is played here, and whatever the recorder reads by default yields no match.
    HomeMusicSearchActivity screen =
        Robolectric.buildActivity(HomeMusicSearchActivity.class).setup().get();
    awaitSearch(screen);

    assertEquals(screen.getString(R.string.music_search_no_results_found),
        ((TextView) screen.findViewById(R.id.home_music_search_message)).getText().toString());
    assertEquals(View.GONE,
        screen.findViewById(R.id.home_music_search_progress_bar).getVisibility());
    assertNull(shadowOf(screen).getNextStartedActivity());
  }

  @Test
  public void aBrokenReplyShowsTheError() throws Exception {
    playTone();
    // The tone is heard, so a lookup request is sent. Breaking its reply exercises the error path
    // rather than the no-match one.
    app.server.breakNextReply("/aure/lookup", new byte[] {(byte) 0xff, 0x01});
    HomeMusicSearchActivity screen =
        Robolectric.buildActivity(HomeMusicSearchActivity.class).setup().get();
    awaitSearch(screen);

    assertEquals(screen.getString(R.string.music_search_error),
        ((TextView) screen.findViewById(R.id.home_music_search_message)).getText().toString());
    assertNull(shadowOf(screen).getNextStartedActivity());
  }

  @Test
  public void cancelStopsTheSearchAndCloses() throws Exception {
    CountDownLatch listening = new CountDownLatch(1);
    playTone(listening);
    HomeMusicSearchActivity screen =
        Robolectric.buildActivity(HomeMusicSearchActivity.class).setup().get();
    // Cancel is pressed while the gate is closed, so the audio thread is still blocked in its
    // first read. Opening the gate afterwards lets the threads end so awaitSearch can join them.
    screen.findViewById(R.id.home_music_search_cancel_button).performClick();
    listening.countDown();
    assertTrue(screen.isFinishing());
    awaitSearch(screen);
    // Advancing past the delay proves no late result arrives: nothing is started and the result
    // message stays hidden.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

    assertNull(shadowOf(screen).getNextStartedActivity());
    assertEquals(View.GONE,
        screen.findViewById(R.id.home_music_search_result_message).getVisibility());
  }
}
