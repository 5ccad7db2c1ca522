/*
 * Wraps a raw sound resource and a volume, fixed at construction. Each play() call makes its own
 * MediaPlayer, starts it and lets the player free itself when playback completes.
 */
package com.google.android.apps.shopper.util;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays a short sound from a raw resource once, at the given volume.
 */
public final class SoundPlayer {
  private final Context context;
  private final int soundResource;
  private final float volume;

  public SoundPlayer(Context context, int soundResource, float volume) {
    this.context = context;
    this.soundResource = soundResource;
    this.volume = volume;
  }

  /**
   * Starts playing; the player is released when the sound ends. Does nothing if the sound can't be
   * loaded.
   */
  public void play() {
    MediaPlayer player = MediaPlayer.create(context, soundResource);
    if (player != null) {
      // The same volume is used for the left and the right channel.
      player.setVolume(volume, volume);
      player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
          // play() keeps no reference to the player, so this completion callback is where it is
          // freed.
          mp.release();
        }
      });
      player.start();
    }
  }
}
