/*
 * Part of the API stand-in (see ApiServer): the video paywall meter of
 * app.subscription.api.SubscriptionApi (POST /api/1.0/feed/video/mark-read). A member (subscription
 * status ACTIVE) watches every video. Anyone else watches video-meter.json's number of videos free
 * in a calendar month: a video already watched that month stays free, the last free one comes with
 * the file's nudge prompt, and each other one past the limit is locked with its blocker prompt.
 * The podcast meter (Podcasts) is the same meter over its own file and store key, with no nudge.
 */
package server

import java.time.YearMonth
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

object VideoMeter {
    fun markRead(exchange: Exchange): Reply = markRead(exchange, "video-meter.json", "videosWatched", "blocker", "nudge")

    /** Marks the posted story watched under [storeKey] for the month; [nudgeKey] null gives no nudge */
    fun markRead(exchange: Exchange, meterFile: String, storeKey: String, blockerKey: String, nudgeKey: String?): Reply {
        val user = exchange.requireUser()
        val storyId = exchange.field("storyId") ?: return Reply.error(400, "storyId missing")
        val meter = exchange.state.data.cached(meterFile).jsonObject
        val subscription = user.store["subscription"] as? JsonObject
        if (subscription?.get("subscriptionStatus")?.jsonPrimitive?.content == "ACTIVE") {
            return Reply.ok(buildJsonObject { put("storyId", storyId); put("articleLockType", "NONE") })
        }
        val month = YearMonth.now().toString()
        val limit = meter["meterLimit"]!!.jsonPrimitive.int
        val watched = synchronized(user) {
            val stored = (user.store[storeKey] as? JsonObject)?.takeIf { it["month"]?.jsonPrimitive?.content == month }
            val ids = (stored?.get("ids") as? JsonArray)?.map { it.jsonPrimitive.content }.orEmpty()
            val now = if (storyId !in ids && ids.size < limit) ids + storyId else ids
            user.store[storeKey] = buildJsonObject { put("month", month); put("ids", JsonArray(now.map(::JsonPrimitive))) }
            now
        }
        return Reply.ok(buildJsonObject {
            put("storyId", storyId)
            put("paywallStats", buildJsonObject {
                put("remainingStories", limit - watched.size)
                put("meterLimit", limit)
                put("meterEndDate", YearMonth.now().atEndOfMonth().toString())
            })
            when {
                storyId !in watched -> {
                    put("articleLockType", "LOCKED")
                    put("prompt", meter[blockerKey]!!)
                }
                nudgeKey != null && watched.last() == storyId && watched.size == limit -> {
                    put("articleLockType", "FREE")
                    put("prompt", meter[nudgeKey]!!)
                }
                else -> put("articleLockType", "FREE")
            }
        })
    }
}
