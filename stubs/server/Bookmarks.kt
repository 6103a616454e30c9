/*
 * Part of the API stand-in (see ApiServer): a user's bookmarked stories. Bookmarking adds the
 * body's storyId (with its entityType) to the user's list, unbookmarking takes the path's story off
 * it; the list is kept in the user's store under "bookmarks", newest first. The activities answer
 * tells, for each story id asked for, whether the user has bookmarked it ("selfBookmark"). The
 * bookmark feed holds, newest first, the feed item (feed-stories.json) of each bookmarked story of
 * the entity asked for, in one page (cursor null); countOffset is how many the user has bookmarked.
 */
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object Bookmarks {
    fun bookmark(exchange: Exchange): Reply {
        val storyId = exchange.field("storyId")?.takeIf { it.isNotBlank() }
            ?: return Reply.error(400, "storyId missing")
        val entry = buildJsonObject {
            put("storyId", storyId)
            put("entityType", exchange.field("entityType"))
        }
        update(exchange.requireUser()) { list -> listOf(entry) + list.filterNot { idOf(it) == storyId } }
        return Reply.ok(buildJsonObject { put("status", 200) })
    }

    fun unbookmark(exchange: Exchange): Reply {
        val storyId = exchange.params["storyId"]
        update(exchange.requireUser()) { list -> list.filterNot { idOf(it) == storyId } }
        return Reply.ok(buildJsonObject { put("status", 200) })
    }

    fun activities(exchange: Exchange): Reply {
        val marked = storyIds(exchange.requireUser()).toSet()
        val asked = exchange.query["storyIds"].orEmpty().split(',').filter { it.isNotBlank() }
        return Reply.ok(buildJsonObject {
            put("data", JsonArray(asked.map { id ->
                buildJsonObject {
                    put("storyId", id.trim().toLong())
                    put("selfBookmark", id.trim() in marked)
                }
            }))
        })
    }

    fun feed(exchange: Exchange): Reply {
        val entity = exchange.query["entity"] ?: return Reply.error(400, "entity missing")
        val entries = (exchange.requireUser().store[KEY] as? JsonArray).orEmpty().map { it as JsonObject }
            .filter { (it["entityType"] as? JsonPrimitive)?.content.let { type -> type == null || type == entity } }
        val items = (exchange.state.data.cached(FEED_FILE) as JsonArray).map { it as JsonObject }
            .associateBy { ((it["data"] as JsonObject)["storyId"] as JsonPrimitive).content }
        return Reply.ok(buildJsonObject {
            put("countOffset", entries.size)
            put("cursor", JsonNull)
            put("feed", JsonArray(entries.mapNotNull { items[idOf(it)] }))
        })
    }

    /** The ids of the user's bookmarked stories, newest first */
    fun storyIds(user: User): List<String> = (user.store[KEY] as? JsonArray).orEmpty().map { idOf(it) }

    private fun update(user: User, change: (List<JsonObject>) -> List<JsonObject>) = synchronized(user) {
        user.store[KEY] = JsonArray(change((user.store[KEY] as? JsonArray).orEmpty().map { it as JsonObject }))
    }

    private fun idOf(entry: Any): String = ((entry as JsonObject)["storyId"] as JsonPrimitive).content

    private const val KEY = "bookmarks"
    private const val FEED_FILE = "feed-stories.json"
}
