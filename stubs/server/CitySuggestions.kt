/*
 * Part of the API stand-in (see ApiServer): the cities suggested on the local news page when the
 * user follows none (com.valbeto.features.newsfeed.feed.data.remotedatasource.CityAPIService),
 * over the data file locations.json: the cities the user does not follow yet, those of the user's
 * chosen states first, each group in the file's order.
 */
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put

object CitySuggestions {
    fun suggestions(exchange: Exchange): Reply {
        val user = exchange.requireUser()
        val states = Locations.chosen(user, "states")
        val followed = Locations.chosen(user, "cities")
        val cities = ((exchange.state.data.cached("locations.json") as JsonObject)["cities"] as JsonArray)
            .map { it.jsonObject }
            .filter { it["id"]!!.jsonPrimitive.long !in followed }
            .sortedBy { if (it["stateId"]!!.jsonPrimitive.long in states) 0 else 1 }
        return Reply.ok(buildJsonObject {
            put("stat", "ok")
            put("states", JsonArray(cities.map { city ->
                JsonObject(city.filterKeys { it in setOf("id", "dispName", "engName", "section") })
            }))
        })
    }
}
