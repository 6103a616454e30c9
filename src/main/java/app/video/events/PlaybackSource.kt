/*
 * How a video's position was moved (VideoPlaybackInfo.seekMethod): by dragging the scrubber or
 * by the skip buttons. Its name is what seek events track as their method.
 */
package app.video.events

enum class PlaybackSource { MANUAL, SEEK_BUTTON }
