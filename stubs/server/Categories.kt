/*
 * Part of the API stand-in (see ApiServer): the full category list (data file categories-all.json)
 * for the explore screen, and the user's category preferences over the same list. The categories a
 * user has chosen are kept in the user's store; a save must name at least one known category.
 */
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

object Categories {
    fun all(exchange: Exchange): Reply = Reply.ok(buildJsonObject {
        put("stat", "ok")
        put("cats", JsonArray(categories(exchange).map { JsonObject(it - "img") }))
    })

    fun preferences(exchange: Exchange): Reply {
        val chosen = chosen(exchange)
        return Reply.ok(buildJsonObject {
            put("stat", "ok")
            put("cats", JsonArray(categories(exchange).map { category ->
                JsonObject(category - "meta" + ("selected" to JsonPrimitive(id(category) in chosen)))
            }))
        })
    }

    fun savePreferences(exchange: Exchange): Reply {
        val known = categories(exchange).map(::id).toSet()
        val ids = ((exchange.body as? JsonObject)?.get("cats") as? JsonArray)?.map { (it as? JsonPrimitive)?.longOrNull }
        if (ids.isNullOrEmpty() || ids.any { it == null || it !in known }) {
            return Reply.ok(buildJsonObject { put("stat", "invalid categories") })
        }
        exchange.requireUser().store[CHOSEN] = JsonArray(ids.map { JsonPrimitive(it) })
        return Reply.ok(buildJsonObject { put("stat", "ok") })
    }

    private fun categories(exchange: Exchange): List<JsonObject> =
        (exchange.state.data.cached("categories-all.json") as JsonArray).map { it as JsonObject }

    private fun chosen(exchange: Exchange): Set<Long> =
        (exchange.requireUser().store[CHOSEN] as? JsonArray)?.mapNotNull { (it as JsonPrimitive).longOrNull }?.toSet().orEmpty()

    private fun id(category: JsonObject): Long = (category["id"] as JsonPrimitive).longOrNull!!

    private const val CHOSEN = "categoryPreferences"
}
