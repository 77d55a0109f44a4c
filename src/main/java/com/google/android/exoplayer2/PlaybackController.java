/*
 * Declares a player control contract covering speed ratio, position, seeking, listener attachment
 * and release.
 */
package com.google.android.exoplayer2;

public interface PlaybackController {

  float getSpeedRatio(long mediaRate, long wallRate);

  long getPositionUs();

  void seekTo(long positionUs);

  void attachListener(PlayerEvents.Listener listener);

  void release();
}
