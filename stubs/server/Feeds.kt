/*
 * Part of the API stand-in (see ApiServer): the news feed's pages
 * (com.valbeto.features.newsfeed.feed.data.remotedatasource.NewsFeedAPIService), from the data file
 * feed-stories.json (feed items as the feed sends them). The home feed holds every story, a
 * category's feed the stories of that category, newest first. A page holds PAGE_SIZE items; its
 * cursor is the id of its last item, and direction=down with that cursor gives the items after it.
 * The last page's cursor is null. An unknown cursor answers 400.
 */
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

object Feeds {
    fun home(exchange: Exchange): Reply = page(exchange, stories(exchange))

    fun category(exchange: Exchange): Reply {
        val catId = exchange.params["catId"]
        return page(exchange, stories(exchange).filter { category(it) == catId })
    }

    private fun stories(exchange: Exchange): List<JsonObject> =
        (exchange.state.data.cached(FILE) as JsonArray).map { it.jsonObject }
            .sortedByDescending { data(it)["publishTime"]?.jsonPrimitive?.content }

    private fun page(exchange: Exchange, items: List<JsonObject>): Reply {
        val cursor = exchange.query["cursor"]
        val start = if (cursor == null || exchange.query["direction"] != "down") 0 else {
            val at = items.indexOfFirst { it["id"]?.jsonPrimitive?.content == cursor }
            if (at < 0) return Reply.error(400, "Unknown cursor $cursor")
            at + 1
        }
        val page = items.drop(start).take(PAGE_SIZE)
        val next: JsonElement = if (start + page.size < items.size) page.last()["id"]!! else JsonNull
        return Reply.ok(buildJsonObject {
            put("cursor", next)
            put("feed", JsonArray(page))
        })
    }

    private fun data(item: JsonObject): JsonObject = item["data"]!!.jsonObject

    private fun category(item: JsonObject): String? =
        (data(item)["category"] as? JsonObject)?.get("id")?.let { (it as JsonPrimitive).content }

    private const val FILE = "feed-stories.json"
    private const val PAGE_SIZE = 10
}
