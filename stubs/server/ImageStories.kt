/*
 * Part of the API stand-in (see ApiServer): image stories from the data file image-stories.json.
 * A story answers with its images, each image name turned into its URL on this server's image
 * host (Images), and its count is the number of its images; a widget answers with its stories in
 * the widget's order. An id that no story or widget has answers 404.
 */
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object ImageStories {
    fun story(exchange: Exchange): Reply {
        val id = exchange.params["id"]
        val story = find(exchange, id) ?: return Reply.error(404, "No image story $id")
        return Reply.ok(answer(exchange, story))
    }

    fun widget(exchange: Exchange): Reply {
        val id = exchange.params["widgetId"]
        val widget = (data(exchange)["widgets"] as JsonArray).firstOrNull { field(it, "widgetId") == id }
            ?: return Reply.error(404, "No image story widget $id")
        val stories = ((widget as JsonObject)["stories"] as JsonArray).mapNotNull { storyId ->
            find(exchange, (storyId as JsonPrimitive).content)?.let { answer(exchange, it) }
        }
        return Reply.ok(buildJsonObject {
            put("widgetId", id!!.toLong())
            put("data", JsonArray(stories))
        })
    }

    private fun data(exchange: Exchange) = exchange.state.data.cached(FILE) as JsonObject

    private fun field(element: JsonElement, name: String) = ((element as JsonObject)[name] as? JsonPrimitive)?.content

    private fun find(exchange: Exchange, id: String?) =
        (data(exchange)["stories"] as JsonArray).firstOrNull { field(it, "imgStoryId") == id } as JsonObject?

    private fun answer(exchange: Exchange, story: JsonObject): JsonObject {
        val images = (story["images"] as JsonArray).map { image ->
            val fields = (image as JsonObject).toMutableMap()
            fields["url"] = JsonPrimitive(Images.url(exchange, field(image, "url")!!))
            JsonObject(fields)
        }
        return JsonObject(story + mapOf("count" to JsonPrimitive(images.size), "images" to JsonArray(images)))
    }

    private const val FILE = "image-stories.json"
}
