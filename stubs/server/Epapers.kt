/*
 * Part of the API stand-in (see ApiServer): the e-paper editions of epaper.api2.EpaperApi, the
 * magazines of di.factories.MagazineApiService and the edition and magazine pages of
 * epaper.api.EpaperEditionApi, from the data file epaper-editions.json (magazines the same way). The list
 * answers the editions published on the requested date (dt, yyyy-MM-dd; an edition with weekdays
 * appears only on those days, 1 = Monday), each with its thumbnail on this server's image host
 * (Images); an edition answers its pages in order, each page image on the image host, with the
 * user's stored subscription (Subscriptions) as its "ss" block for the app's gate. A malformed date
 * answers 400 (the editions list takes an empty date as today), an edition that is not published on
 * that date 404. The city list names the editions each city reads (the data file's cities, by the
 * city ids of locations.json).
 * The edition state of a page action (download, crop) of EpaperEditionApi: a POST records that the
 * user did the action on an edition's date; a GET answers whether the user may do it: a member
 * always, anyone else while the actions recorded for that edition and date stay under the day's
 * free allowance of the data file (an action with no allowance is for members only).
 */
package server

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

object Epapers {
    fun editions(exchange: Exchange): Reply = list(exchange, EDITIONS)

    fun magazines(exchange: Exchange): Reply = list(exchange, MAGAZINES)

    fun cities(exchange: Exchange): Reply =
        Reply.ok(buildJsonObject { put("cities", (exchange.state.data.cached(FILE) as JsonObject)["cities"]!!) })

    fun edition(exchange: Exchange): Reply = pages(exchange, EDITIONS)

    fun magazine(exchange: Exchange): Reply = pages(exchange, MAGAZINES)

    private fun list(exchange: Exchange, kind: String): Reply {
        val date = (if (exchange.query["dt"].isNullOrEmpty()) LocalDate.now() else date(exchange))
            ?: return Reply.error(400, "dt not yyyy-MM-dd")
        return Reply.ok(buildJsonObject {
            put("stat", "ok")
            put("statCode", 200)
            put("reqDate", date.toString())
            put("editions", JsonArray(published(exchange, date, kind).map { edition ->
                val code = edition["edCode"]!!.jsonPrimitive.int
                buildJsonObject {
                    put("edCode", code)
                    put("name", edition["name"]!!.jsonPrimitive.content)
                    edition["desc"]?.let { put("desc", it) }
                    put("dispDate", display(date))
                    put("thumb", Images.url(exchange, edition["thumb"]!!.jsonPrimitive.content))
                    put("edDate", date.toString())
                    put("share", share(exchange, code, date, edition["thumb"]!!.jsonPrimitive.content))
                }
            }))
        })
    }

    private fun pages(exchange: Exchange, kind: String): Reply {
        val date = date(exchange) ?: return Reply.error(400, "dt missing or not yyyy-MM-dd")
        val code = exchange.params["edCode"]?.toIntOrNull()
        val edition = published(exchange, date, kind).firstOrNull { it["edCode"]!!.jsonPrimitive.int == code }
            ?: return Reply.error(404, "No edition ${exchange.params["edCode"]} on $date")
        val pages = edition["pages"]!!.jsonArray.map { it.jsonPrimitive.content }
        return Reply.ok(buildJsonObject {
            put("stat", "ok")
            put("statCode", 200)
            put("edDate", date.toString())
            put("dispDate", display(date))
            put("edName", edition["name"]!!.jsonPrimitive.content)
            put("edCode", code)
            put("pgs", buildJsonArray {
                pages.forEachIndexed { index, image ->
                    add(buildJsonObject {
                        put("pg", (index + 1).toString())
                        put("imgH", Images.url(exchange, image))
                        put("share", share(exchange, code!!, date, image))
                    })
                }
            })
            put("ss", buildJsonObject { put("subsData", (Subscriptions.status(exchange).body as JsonObject)["subsData"]!!) })
        })
    }

    fun state(exchange: Exchange): Reply {
        val date = date(exchange) ?: return Reply.error(400, "dt missing or not yyyy-MM-dd")
        val action = exchange.params["action"]!!
        val user = exchange.requireUser()
        val allowance = ((exchange.state.data.cached(FILE) as JsonObject)["freeActionsPerDay"] as JsonObject)[action]
            ?.jsonPrimitive?.int ?: 0
        val enabled = Subscriptions.isMember(user) || done(user, exchange.params["edCode"]!!, action, date.toString()) < allowance
        return Reply.ok(buildJsonObject {
            put("enabled", enabled)
            if (!enabled) put("msg", "Subscribe to $action more e-paper pages")
        })
    }

    fun recordState(exchange: Exchange): Reply {
        val date = exchange.field("dt")?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
            ?: return Reply.error(400, "dt missing or not yyyy-MM-dd")
        val user = exchange.requireUser()
        val key = "$STATE/${exchange.params["edCode"]}/${exchange.params["action"]}/$date"
        user.store[key] = JsonPrimitive(done(user, exchange.params["edCode"]!!, exchange.params["action"]!!, date.toString()) + 1)
        return Reply.ok(buildJsonObject { put("stat", "ok") })
    }

    private fun done(user: User, code: String, action: String, date: String) =
        user.store["$STATE/$code/$action/$date"]?.jsonPrimitive?.int ?: 0

    private fun date(exchange: Exchange): LocalDate? =
        exchange.query["dt"]?.let { runCatching { LocalDate.parse(it) }.getOrNull() }

    private fun published(exchange: Exchange, date: LocalDate, kind: String): List<JsonObject> =
        (exchange.state.data.cached(FILE) as JsonObject)[kind]!!.jsonArray.map { it.jsonObject }.filter { edition ->
            edition["weekdays"]?.jsonArray?.any { it.jsonPrimitive.int == date.dayOfWeek.value } ?: true
        }

    private fun display(date: LocalDate) = date.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH))

    private fun share(exchange: Exchange, code: Int, date: LocalDate, image: String) = buildJsonObject {
        put("url", "http://${exchange.header("host")}/epaper/$code/$date")
        put("img", Images.url(exchange, image))
    }

    private const val FILE = "epaper-editions.json"
    private const val STATE = "epaperState"
    private const val EDITIONS = "editions"
    private const val MAGAZINES = "magazines"
}
