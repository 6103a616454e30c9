/*
 * Part of the API stand-in (see ApiServer): the notification bell's counts
 * (com.valbeto.features.newsfeed.activityfeed.data.ActivityBadgeCountApi) over the notifications of
 * the data file notification-badge.json. News notifications count when they came after news-ts
 * (the time the user last opened the notification centre, in ms) and their category is not among
 * the comma-separated ids of idsoff (the categories the user turned off); social ones always count.
 */
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put

object NotificationBadge {
    fun count(exchange: Exchange): Reply {
        val since = exchange.query["news-ts"]?.toLongOrNull() ?: 0L
        val off = exchange.query["idsoff"].orEmpty().split(',').mapNotNull { it.trim().toLongOrNull() }.toSet()
        val all = (exchange.state.data.cached(FILE) as JsonArray).map { it as JsonObject }
        val news = all.count {
            it.getValue("kind").jsonPrimitive.content == "news" &&
                it.getValue("time").jsonPrimitive.long > since &&
                it.getValue("categoryId").jsonPrimitive.long !in off
        }
        val social = all.count { it.getValue("kind").jsonPrimitive.content == "social" }
        return Reply.ok(buildJsonObject {
            put("news", news)
            put("social", social)
            put("total", (news + social).toString())
        })
    }

    private const val FILE = "notification-badge.json"
}
