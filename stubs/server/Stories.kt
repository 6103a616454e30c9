/*
 * Part of the API stand-in (see ApiServer): one story's detail, as the article screen asks for it,
 * from the data file stories.json (a list of stories in the detail's JSON form). An id that no
 * story has answers 404.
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
        return Reply.ok(story)
    }

    private const val FILE = "stories.json"
}
