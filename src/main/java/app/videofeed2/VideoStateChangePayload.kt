/*
 * Implements KeyedState with a fixed VIDEO_STATE_CHANGED key and carries an integer video state.
 */
package app.videofeed2

import app.ui.base.KeyedState

data class VideoStateChangePayload(
  val state: Int,
) : KeyedState {
  /**
   * The key is declared in the class body, so it is left out of equals, hashCode and copy, and
   * only state distinguishes instances.
   */
  override val key = KeyedState.StateKey.VIDEO_STATE_CHANGED
}
