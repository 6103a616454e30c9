/*
 * Part of the API stand-in (see ApiServer): the home video feed of feed.boundary.VideoFeedApi,
 * served from data/videos.json, newest first. A "cities" header (city ids joined by ", ") keeps the
 * videos of those cities and those that name no city. Pages hold the file's pageSize videos; the
 * cursor of a page is the position where the next page starts, and the last page has none.
 * The video detail pager asks with the video it was opened from (srcVideoId, or widgetId when it
 * was opened from a widget or notification): that video comes first, then the others of its
 * category, then the rest.
 */
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object Videos {
    private const val FILE = "videos.json"

    fun home(exchange: Exchange): Reply {
        val data = exchange.state.data.cached(FILE).jsonObject
        val pageSize = data["pageSize"]!!.jsonPrimitive.int
        val cities = exchange.header("cities")?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }
        val videos = (data["videos"] as JsonArray).map { it as JsonObject }
            .filter { video ->
                val city = (video["location"] as? JsonObject)?.get("id")?.jsonPrimitive?.content
                cities.isNullOrEmpty() || city == null || city in cities
            }
            .sortedByDescending { it["publishTime"]?.jsonPrimitive?.content }
            .let { sorted -> forSource(sorted, exchange.query["srcVideoId"] ?: exchange.query["widgetId"]) ?: return Reply.error(404, "no such video") }
        val cursor = exchange.query["cursor"]
        val start = if (cursor == null) 0 else cursor.toIntOrNull() ?: return Reply.error(400, "bad cursor")
        if (exchange.query["direction"].let { it != null && it != "down" }) return Reply.error(400, "bad direction")
        val page = videos.drop(start).take(pageSize)
        val next = start + page.size
        return Reply.ok(buildJsonObject {
            put("cursor", if (next < videos.size) JsonPrimitive(next.toString()) else JsonNull)
            put("feed", JsonArray(page))
        })
    }

    private fun forSource(videos: List<JsonObject>, sourceId: String?): List<JsonObject>? {
        sourceId ?: return videos
        val source = videos.firstOrNull { it["storyId"]?.jsonPrimitive?.content == sourceId } ?: return null
        val category = (source["category"] as? JsonObject)?.get("id")
        val (sameCategory, others) = (videos - source).partition { (it["category"] as? JsonObject)?.get("id") == category }
        return listOf(source) + sameCategory + others
    }
}
