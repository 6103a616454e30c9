/*
 * Part of the API stand-in (see ApiServer): the in-app prompt sheets shown at app open, from the data
 * file bottom-sheets.json. A sheet whose expiry (epoch millis) has passed is no longer handed out.
 */
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.longOrNull

object BottomSheets {
    fun sheets(exchange: Exchange): Reply {
        val now = System.currentTimeMillis()
        val all = exchange.state.data.cached("bottom-sheets.json") as JsonArray
        return Reply.ok(JsonArray(all.filter { sheet ->
            val expiry = ((sheet as JsonObject)["expiry"] as? JsonPrimitive)?.longOrNull
            expiry == null || expiry >= now
        }))
    }
}
