/*
 * Part of the API stand-in (see ApiServer): the articles offered below a story, which are the other
 * stories of its category in stories.json, newest first, each in the short form of a feed item
 * (no body).
 */
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

object NextArticles {
    private val itemFields = listOf("storyId", "category", "header", "shareUri", "publishTime", "modifiedTime",
        "videoPublishedTime", "articleLockType", "podcast", "blog")

    fun list(exchange: Exchange): Reply {
        val catId = exchange.params["catId"]
        val storyId = exchange.params["storyId"]
        val items = (exchange.state.data.cached("stories.json") as JsonArray).map { it as JsonObject }
            .filter { categoryId(it) == catId && text(it, "storyId") != storyId }
            .sortedByDescending { text(it, "publishTime") }
            .map { story -> JsonObject(story.filterKeys { it in itemFields }) }
        return Reply.ok(buildJsonObject { put("nextArticles", JsonArray(items)) })
    }

    private fun categoryId(story: JsonObject) = (story["category"] as? JsonObject)?.let { text(it, "id") }

    private fun text(obj: JsonObject, name: String) = (obj[name] as? JsonPrimitive)?.content
}
