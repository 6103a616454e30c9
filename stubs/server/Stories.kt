/*
 * Part of the API stand-in (see ApiServer): one story's detail, as the article screen asks for it,
 * from the data file stories.json (a list of stories in the detail's JSON form). An id that no
 * story has answers 404. A story's prompt (the subscription meter's nudge) is for readers whose
 * stored subscription is not active: a member gets the story without it. A header image named
 * by the data file (no scheme) is answered with its URL on this server's image host.
 */
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

object Stories {
    fun detail(exchange: Exchange): Reply {
        val id = exchange.params["id"]
        val story = (exchange.state.data.cached(FILE) as JsonArray).firstOrNull {
            ((it as JsonObject)["storyId"] as JsonPrimitive).content == id
        } ?: return Reply.error(404, "No story $id")
        val member = exchange.user?.let { Subscriptions.isMember(it) } == true
        val shown = if (member) JsonObject(story as JsonObject - "prompt") else story as JsonObject
        return Reply.ok(withImageUrls(exchange, shown))
    }

    fun withImageUrls(exchange: Exchange, story: JsonObject): JsonObject {
        val header = story["header"] as? JsonObject ?: return story
        val media = (header["media"] as? JsonArray)?.map { item ->
            val url = ((item as JsonObject)["url"] as? JsonPrimitive)?.content
            if (url == null || url.contains("://")) item else JsonObject(item + ("url" to JsonPrimitive(Images.url(exchange, url))))
        } ?: return story
        return JsonObject(story + ("header" to JsonObject(header + ("media" to JsonArray(media)))))
    }

    private const val FILE = "stories.json"
}
