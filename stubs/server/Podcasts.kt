/*
 * Part of the API stand-in (see ApiServer): the podcast meter of app.subscription.api.SubscriptionApi.
 * A member (subscription status ACTIVE) hears every podcast. Anyone else hears podcast-meter.json's
 * number of podcasts free in a calendar month; a podcast already heard that month stays free, and
 * each other one past the limit is locked with the file's blocker prompt.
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

object Podcasts {
    private const val METER = "podcast-meter.json"
    private const val HEARD = "podcastsHeard"

    fun markRead(exchange: Exchange): Reply {
        val user = exchange.requireUser()
        val storyId = exchange.field("storyId") ?: return Reply.error(400, "storyId missing")
        val meter = exchange.state.data.cached(METER).jsonObject
        val subscription = user.store["subscription"] as? JsonObject
        if (subscription?.get("subscriptionStatus")?.jsonPrimitive?.content == "ACTIVE") {
            return Reply.ok(buildJsonObject { put("storyId", storyId); put("articleLockType", "NONE") })
        }
        val month = YearMonth.now().toString()
        val limit = meter["meterLimit"]!!.jsonPrimitive.int
        val heard = synchronized(user) {
            val stored = (user.store[HEARD] as? JsonObject)?.takeIf { it["month"]?.jsonPrimitive?.content == month }
            val ids = (stored?.get("ids") as? JsonArray)?.map { it.jsonPrimitive.content }.orEmpty()
            val now = if (storyId !in ids && ids.size < limit) ids + storyId else ids
            user.store[HEARD] = buildJsonObject { put("month", month); put("ids", JsonArray(now.map(::JsonPrimitive))) }
            now
        }
        return Reply.ok(buildJsonObject {
            put("storyId", storyId)
            put("paywallStats", buildJsonObject {
                put("remainingStories", limit - heard.size)
                put("meterLimit", limit)
                put("meterEndDate", YearMonth.now().atEndOfMonth().toString())
            })
            if (storyId in heard) {
                put("articleLockType", "FREE")
            } else {
                put("articleLockType", "LOCKED")
                put("prompt", meter["prompt"]!!)
            }
        })
    }
}
