/*
 * Part of the API stand-in (see ApiServer): the rewards banners, from the data file
 * reward-banners.json. A banner meant for installs that came through a valid referral link is
 * handed out only when the app's installViaValidReferral header says so ("true").
 */
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject

object RewardBanners {
    fun banners(exchange: Exchange): Reply {
        val viaReferral = exchange.header("installViaValidReferral") == "true"
        val all = exchange.state.data.cached("reward-banners.json") as JsonArray
        val banners = all.filter { banner ->
            viaReferral || ((banner as JsonObject)["referralInstallOnly"] as? JsonPrimitive)?.booleanOrNull != true
        }
        return Reply.ok(buildJsonObject { put("banners", JsonArray(banners)) })
    }
}
