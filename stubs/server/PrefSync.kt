/*
 * Part of the API stand-in (see ApiServer): the sign-in preference sync (usersync.UserSyncApi's
 * postLastSigninPrefSync). The signed-in user's saved categories and locations come back as the
 * last device's choices; a user who has saved no categories yet keeps the ones this device posts.
 * The posted uid must be the signed-in user's.
 */
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object PrefSync {
    fun lastSignIn(exchange: Exchange): Reply {
        val user = exchange.requireUser()
        if (exchange.field("uid") != user.uid) return Reply.error(400, "uid is not the signed-in user's")
        val posted = (exchange.body as? JsonObject)?.get("preferredCats") as? JsonArray
        if (user.store["categoryPreferences"] == null && !posted.isNullOrEmpty()) {
            user.store["categoryPreferences"] = posted
        }
        val cats = Categories.preferences(exchange).body as JsonObject
        val cities = Locations.cityOrder(exchange).body as JsonObject
        return Reply.ok(buildJsonObject {
            put("stat", "ok")
            put("cities", buildJsonObject {
                put("cities", cities["cities"]!!)
                put("sectionMeta", JsonObject(emptyMap()))
            })
            put("preferredCats", buildJsonObject { put("cats", cats["cats"]!!) })
        })
    }
}
