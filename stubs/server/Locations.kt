/*
 * Part of the API stand-in (see ApiServer): the states and cities a user follows, over the data
 * file locations.json. The lists mark what the user has chosen; a state change adds and removes
 * ids; a city save replaces the user's cities, refused past the file's city limit or for an
 * unknown id; a GPS check matches the posted addresses' city (or town) and state by name, and
 * adds what it finds to the user's choice. Each change answers with the user's order list: chosen
 * states, then chosen cities.
 */
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put

object Locations {
    fun states(exchange: Exchange): Reply {
        val chosen = chosen(exchange.requireUser(), STATES)
        return Reply.ok(buildJsonObject {
            put("stat", "ok")
            put("states", JsonArray(data(exchange, STATES).map { marked(it, it.id in chosen) }))
        })
    }

    fun saveStates(exchange: Exchange): Reply {
        val user = exchange.requireUser()
        val known = data(exchange, STATES).map { it.id }.toSet()
        val chosen = chosen(user, STATES)
        chosen += ids(exchange.body, "addStates").filter { it in known }
        chosen -= ids(exchange.body, "removeStates").toSet()
        // Cities of a state no longer followed go with it
        val stateOf = data(exchange, CITIES).associate { it.id to it.long("stateId") }
        store(user, STATES, chosen)
        store(user, CITIES, chosen(user, CITIES).filter { stateOf[it] in chosen })
        return Reply.ok(orderReply(exchange, user))
    }

    fun cities(exchange: Exchange): Reply {
        val stateIds = exchange.query["stateIds"].orEmpty().split(',').mapNotNull { it.trim().toLongOrNull() }
        val chosen = chosen(exchange.requireUser(), CITIES)
        val cities = data(exchange, CITIES).filter { stateIds.isEmpty() || it.long("stateId") in stateIds }
        return Reply.ok(buildJsonObject {
            put("stat", "ok")
            put("cityLimit", cityLimit(exchange))
            put("cities", JsonArray(cities.map { marked(it, it.id in chosen) }))
        })
    }

    fun saveCities(exchange: Exchange): Reply {
        val user = exchange.requireUser()
        // The app sends its chosen states' ids first, then its cities' ids, in the one list
        val stateIds = data(exchange, STATES).map { it.id }.toSet()
        val (states, cities) = ids(exchange.body, CITIES).distinct().partition { it in stateIds }
        if (cities.size > cityLimit(exchange)) return Reply.error(400, "At most ${cityLimit(exchange)} cities")
        val known = data(exchange, CITIES).associateBy { it.id }
        if (cities.any { it !in known }) return Reply.error(400, "Unknown city")
        store(user, CITIES, cities)
        store(user, STATES, (chosen(user, STATES) + states + cities.map { known.getValue(it).long("stateId") }).distinct())
        return Reply.ok(orderReply(exchange, user))
    }

    fun checkGpsLocation(exchange: Exchange): Reply {
        val user = exchange.requireUser()
        val addresses = ((exchange.body as? JsonObject)?.get("address_list") as? JsonArray).orEmpty().map { it as JsonObject }
        val states = data(exchange, STATES)
        val cities = data(exchange, CITIES)
        val city = addresses.firstNotNullOfOrNull { address ->
            listOf("city", "town").firstNotNullOfOrNull { field -> cities.firstOrNull { named(it, address.text(field)) } }
        }
        val state = city?.let { found -> states.first { it.id == found.long("stateId") } }
            ?: addresses.firstNotNullOfOrNull { address -> states.firstOrNull { named(it, address.text("state")) } }
        if (state != null) store(user, STATES, (chosen(user, STATES) + state.id).distinct())
        if (city != null && city.id !in chosen(user, CITIES) && chosen(user, CITIES).size < cityLimit(exchange)) {
            store(user, CITIES, chosen(user, CITIES) + city.id)
        }
        return Reply.ok(buildJsonObject {
            put("stat", "ok")
            city?.let { put("gpsCity", it) }
            state?.let { put("gpsState", it) }
            put(CITIES, order(exchange, user))
        })
    }

    /** The user's chosen states, then chosen cities, as whole entries: what the nightly sync stores */
    fun cityOrder(exchange: Exchange): Reply {
        val user = exchange.requireUser()
        val states = data(exchange, STATES).associateBy { it.id }
        val cities = data(exchange, CITIES).associateBy { it.id }
        val entries = chosen(user, STATES).mapNotNull { states[it] } + chosen(user, CITIES).mapNotNull { cities[it] }
        return Reply.ok(buildJsonObject {
            put("stat", "ok")
            put(CITIES, JsonArray(entries.map { marked(it, true) }))
        })
    }

    /** The user's order list of chosen states, then chosen cities */
    fun order(exchange: Exchange, user: User): JsonArray {
        val states = data(exchange, STATES).associateBy { it.id }
        val cities = data(exchange, CITIES).associateBy { it.id }
        val entries = chosen(user, STATES).mapNotNull { states[it] } + chosen(user, CITIES).mapNotNull { cities[it] }
        return JsonArray(entries.map { entry ->
            buildJsonObject {
                put("id", entry.id)
                put("section", entry["section"]!!)
                put("dispName", entry["dispName"]!!)
            }
        })
    }

    fun chosen(user: User, name: String): MutableList<Long> =
        ((user.store[name] as? JsonArray).orEmpty()).map { (it as JsonPrimitive).long }.toMutableList()

    private fun orderReply(exchange: Exchange, user: User) = buildJsonObject {
        put("stat", "ok")
        put(CITIES, order(exchange, user))
    }

    private fun store(user: User, name: String, ids: List<Long>) {
        user.store[name] = JsonArray(ids.map { JsonPrimitive(it) })
    }

    private fun data(exchange: Exchange, name: String): List<JsonObject> =
        ((exchange.state.data.cached(FILE) as JsonObject)[name] as JsonArray).map { it as JsonObject }

    private fun cityLimit(exchange: Exchange): Int =
        ((exchange.state.data.cached(FILE) as JsonObject)["cityLimit"] as JsonPrimitive).content.toInt()

    private fun ids(body: JsonElement?, name: String): List<Long> =
        (((body as? JsonObject)?.get(name) as? JsonArray).orEmpty()).mapNotNull { (it as? JsonPrimitive)?.content?.toLongOrNull() }

    private fun marked(entry: JsonObject, selected: Boolean) = JsonObject(entry + ("selected" to JsonPrimitive(selected)))

    private fun named(entry: JsonObject, name: String?): Boolean =
        !name.isNullOrBlank() && listOf("engName", "dispName").any { entry.text(it).equals(name.trim(), ignoreCase = true) }

    private fun JsonObject.text(name: String): String? = (this[name] as? JsonPrimitive)?.takeIf { it.isString }?.content

    private fun JsonObject.long(name: String): Long = (this[name] as JsonPrimitive).long

    private val JsonObject.id: Long get() = long("id")

    private const val FILE = "locations.json"
    private const val STATES = "states"
    private const val CITIES = "cities"
}
