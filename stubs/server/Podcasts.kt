/*
 * Part of the API stand-in (see ApiServer): the podcast meter of app.subscription.api.SubscriptionApi.
 * A member (subscription status ACTIVE) hears every podcast. Anyone else hears podcast-meter.json's
 * number of podcasts free in a calendar month; a podcast already heard that month stays free, and
 * each other one past the limit is locked with the file's blocker prompt. It is the video meter's
 * rule (VideoMeter) over its own file and store key, with no nudge.
 */
package server

object Podcasts {
    fun markRead(exchange: Exchange): Reply = VideoMeter.markRead(exchange, "podcast-meter.json", "podcastsHeard", "prompt", null)
}
