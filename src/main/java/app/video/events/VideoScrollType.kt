/*
 * How the video feed reached a page: NONE for the first page or one the screen moved to itself,
 * MANUAL for a swipe, AUTO for the advance at a video's end. Its name is tracked as "Scroll Type".
 */
package app.video.events

enum class VideoScrollType { NONE, MANUAL, AUTO }
