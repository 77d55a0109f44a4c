/*
 * Declares an empty nested Listener interface, a marker type with no callbacks.
 */
package com.google.android.exoplayer2;

public interface PlayerEvents {

  interface Listener {
  }
}
