/*
 * Wraps a SoundPool limited to one stream on the music stream. It loads one raw sound when
 * constructed and replays it on demand at a fixed volume.
 */
package com.google.android.apps.shopper.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

/**
 * Plays a short sound from a raw resource, such as the beep after a scan. The sound is loaded
 * when the player is made, so it is ready by the time it is played.
 */
public final class BeepPlayer {
  private final SoundPool soundPool;
  private final int soundId;
  private final float volume;

  /**
   * @param context the context that holds the resource
   * @param resourceId the raw resource of the sound
   * @param volume the volume, from 0 to 1
   */
  public BeepPlayer(Context context, int resourceId, float volume) {
    // With at most one stream, a new play while the sound is still playing may stop the one
    // already playing.
    this.soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
    this.soundId = soundPool.load(context, resourceId, 1);
    this.volume = volume;
  }

  /**
   * Plays the sound once; a sound that has not finished loading is skipped.
   */
  public void play() {
    // Uses the same volume on left and right, priority 1, loop 0 (play once) and normal rate 1.0.
    soundPool.play(soundId, volume, volume, 1, 0, 1.0f);
  }
}
