/*
 * Part of the API stand-in (see ApiServer): a series widget's feed, from the data file
 * series-widgets.json (each widget's story ids, in its order) over the stories of stories.json.
 * Each story comes as a feed item of type "story" with the story as its data, its images' names
 * as URLs on the image host (Stories.withImageUrls). An id that no widget has answers 404.
 */
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object SeriesWidgets {
    fun feed(exchange: Exchange): Reply {
        val id = exchange.params["widgetId"]
        val widget = (exchange.state.data.cached(FILE) as JsonArray).firstOrNull {
            ((it as JsonObject)["widgetId"] as JsonPrimitive).content == id
        } ?: return Reply.error(404, "No series widget $id")
        val stories = exchange.state.data.cached(STORIES) as JsonArray
        val feed = ((widget as JsonObject)["stories"] as JsonArray).mapNotNull { storyId ->
            val story = stories.firstOrNull {
                ((it as JsonObject)["storyId"] as JsonPrimitive).content == (storyId as JsonPrimitive).content
            } ?: return@mapNotNull null
            buildJsonObject {
                put("id", (storyId as JsonPrimitive).content)
                put("type", "story")
                put("data", Stories.withImageUrls(exchange, story as JsonObject))
            }
        }
        return Reply.ok(buildJsonObject {
            put("cursor", JsonNull)
            put("feed", JsonArray(feed))
        })
    }

    private const val FILE = "series-widgets.json"
    private const val STORIES = "stories.json"
}
