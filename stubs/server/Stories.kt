/*
 * Part of the API stand-in (see ApiServer): one story's detail, as the article screen asks for it,
 * from the data file stories.json (a list of stories in the detail's JSON form). An id that no
 * story has answers 404. A story's prompt (the subscription meter's nudge) is for readers whose
 * stored subscription is not active: a member gets the story without it.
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
        return Reply.ok(if (member) JsonObject(story as JsonObject - "prompt") else story)
    }

    private const val FILE = "stories.json"
}
