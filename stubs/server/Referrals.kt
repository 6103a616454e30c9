/*
 * Part of the API stand-in (see ApiServer): the referral endpoints of app.referral.ReferralValidationApi,
 * over the links of the data file referral-links.json. A link pays its reward once to each user and
 * to no more users than its maxRewards; a link that the file doesn't hold is refused. The fallback
 * check hands back the link that a device (by its advertising id) clicked, as the file records it.
 */
package server

import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

object Referrals {
    private const val LINKS = "referral-links.json"
    private const val CLAIMS = "referralClaims"

    /** The users each link has paid, by link, for the run */
    private val paid = ConcurrentHashMap<String, MutableSet<String>>()

    fun validate(exchange: Exchange): Reply {
        val user = exchange.requireUser()
        val url = exchange.field("url") ?: return Reply.error(400, "url missing")
        val link = links(exchange).firstOrNull { it["url"]?.jsonPrimitive?.content == url }
            ?: return result(0, null, "This referral link is not valid")
        val rewardType = link["rewardType"]?.jsonPrimitive?.content
        val claims = (user.store[CLAIMS] as? JsonArray).orEmpty()
        if (claims.any { it.jsonPrimitive.content == url }) return result(2, rewardType, "You have already claimed this reward")
        val payees = paid.getOrPut(url) { ConcurrentHashMap.newKeySet() }
        synchronized(payees) {
            if (payees.size >= link["maxRewards"]!!.jsonPrimitive.int) return result(3, rewardType, "This link has given all its rewards")
            payees += user.uid
        }
        synchronized(user) { user.store[CLAIMS] = JsonArray(claims + JsonPrimitive(url)) }
        return result(1, rewardType, "You have won a reward", link["cta"])
    }

    fun check(exchange: Exchange): Reply {
        val adid = exchange.field("adid") ?: return Reply.error(400, "adid missing")
        val click = exchange.state.data.cached(LINKS).jsonObject["clicks"]!!.jsonArray.map { it.jsonObject }
            .firstOrNull { it["adid"]?.jsonPrimitive?.content == adid }
            ?: return Reply.ok(buildJsonObject { put("status", false); put("msg", "No referral link for this device") })
        return Reply.ok(buildJsonObject {
            put("status", true)
            put("url", click["url"]!!)
            put("webhookCreateDate", click["date"]!!)
        })
    }

    private fun links(exchange: Exchange) = exchange.state.data.cached(LINKS).jsonObject["links"]!!.jsonArray.map { it.jsonObject }

    private fun result(status: Int, rewardType: String?, message: String, cta: JsonElement? = null) =
        Reply.ok(buildJsonObject {
            put("result", buildJsonObject {
                put("status", status)
                put("rewardType", rewardType)
                put("installViaValidReferral", (status == 1).toString())
                put("message", message)
                if (cta != null) put("ctaMap", cta)
            })
        })
}
