/*
 * Part of the API stand-in (see ApiServer): the news feed's pages
 * (com.valbeto.features.newsfeed.feed.data.remotedatasource.NewsFeedAPIService), from the data file
 * feed-stories.json (feed items as the feed sends them). The home feed holds every story, a
 * category's feed the stories of that category, newest first, with the sub-category's header (its
 * entry in the data file subcategory-headers.json, its image's name as a URL on the image host) where
 * it has one. A page holds PAGE_SIZE items; its
 * cursor is the id of its last item, and direction=down with that cursor gives the items after it.
 * The last page's cursor is null. An unknown cursor answers 400. A category's sub-category grid
 * (SubCategoryStoriesApiService) holds the newest story of each of its sub-categories, in the order
 * of the data file subcategories.json; a category with none has an empty grid.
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
        val header = (exchange.state.data.cached(HEADERS) as JsonObject)[catId] as? JsonObject
        return page(exchange, stories(exchange).filter { category(it) == catId },
            header?.let { JsonObject(it + ("image" to JsonPrimitive(Images.url(exchange, it["image"]!!.jsonPrimitive.content)))) })
    }

    fun subcategories(exchange: Exchange): Reply {
        val subIds = (exchange.state.data.cached(SUBCATEGORIES) as JsonObject)[exchange.params["categoryId"]] as? JsonArray
        val stories = stories(exchange)
        val newest = subIds.orEmpty().mapNotNull { sub -> stories.firstOrNull { category(it) == sub.jsonPrimitive.content } }
        return Reply.ok(buildJsonObject {
            put("cursor", JsonNull)
            put("feed", JsonArray(newest))
        })
    }

    private fun stories(exchange: Exchange): List<JsonObject> =
        (exchange.state.data.cached(FILE) as JsonArray).map { it.jsonObject }
            .sortedByDescending { data(it)["publishTime"]?.jsonPrimitive?.content }

    private fun page(exchange: Exchange, items: List<JsonObject>, subcategory: JsonObject? = null): Reply {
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
            subcategory?.let { put("subcategory", it) }
            put("feed", JsonArray(page))
        })
    }

    private fun data(item: JsonObject): JsonObject = item["data"]!!.jsonObject

    private fun category(item: JsonObject): String? =
        (data(item)["category"] as? JsonObject)?.get("id")?.let { (it as JsonPrimitive).content }

    private const val FILE = "feed-stories.json"
    private const val SUBCATEGORIES = "subcategories.json"
    private const val HEADERS = "subcategory-headers.json"
    private const val PAGE_SIZE = 10
}
