/*
 * Part of the API stand-in (see ApiServer): the QR rewards of beldanor.data.QrInfoApiService and
 * QrScanApiService, over the data file qr-rewards.json. The intro's steps are kept per channel. A
 * scanned code that the file holds pays its reward once to each user; an unknown code, or one the
 * user has scanned before, is refused with the reason.
 */
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

object QrRewards {
    private const val FILE = "qr-rewards.json"
    private const val SCANNED = "qrScanned"

    fun info(exchange: Exchange): Reply {
        val channel = exchange.params["channel"]
        return exchange.state.data.cached(FILE).jsonObject["info"]!!.jsonObject[channel]?.let { Reply.ok(it) }
            ?: Reply.error(404, "No rewards flow for channel $channel")
    }

    fun scan(exchange: Exchange): Reply {
        val user = exchange.requireUser()
        val code = exchange.field("codeUrl") ?: return refused("This is not a rewards QR code")
        val reward = exchange.state.data.cached(FILE).jsonObject["codes"]!!.jsonArray.map { it.jsonObject }
            .firstOrNull { it["code"]?.jsonPrimitive?.content == code } ?: return refused("This is not a rewards QR code")
        synchronized(user) {
            val scanned = (user.store[SCANNED] as? JsonArray).orEmpty()
            if (scanned.any { it.jsonPrimitive.content == code }) return refused("You have already scanned this code")
            user.store[SCANNED] = JsonArray(scanned + JsonPrimitive(code))
        }
        return reply(1, reward["title"]!!.jsonPrimitive.content, reward["subtitle"]!!.jsonPrimitive.content, reward["cta"]!!)
    }

    private fun refused(reason: String) = reply(0, "Invalid QR code", reason, buildJsonObject { put("text", "Scan again") })

    private fun reply(status: Int, title: String, subtitle: String, cta: JsonElement) = Reply.ok(buildJsonObject {
        put("reward", buildJsonObject {
            put("status", status)
            put("title", title)
            put("subtitle", subtitle)
            put("ctaMap", cta)
        })
    })
}
