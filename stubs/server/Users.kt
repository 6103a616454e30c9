/*
 * Part of the API stand-in (see ApiServer): registering a user, refreshing an access token, and the
 * country the user was detected in.
 * Registering makes a new user with a refresh token and an access token, in the country the data
 * file names as detected. A refresh needs the user's uid and refresh token, and issues a new access
 * token in place of the old ones.
 */
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object Users {
    fun register(exchange: Exchange): Reply {
        val countries = exchange.state.data.cached("countries.json") as JsonObject
        val detected = (countries["detected"] as JsonPrimitive).content
        val country = (countries["countries"] as JsonArray).firstOrNull {
            ((it as JsonObject)["code"] as JsonPrimitive).content == detected
        }
        val user = exchange.state.newUser(country)
        return Reply.ok(credentials(user, exchange.state.issueAccessToken(user)))
    }

    fun refreshAccessToken(exchange: Exchange): Reply {
        val user = exchange.state.user(exchange.field("uid"))
        if (user == null || user.refreshToken != exchange.field("rt")) {
            return Reply.error(401, "Unknown user or refresh token")
        }
        return Reply.ok(credentials(user, exchange.state.issueAccessToken(user)))
    }

    /** The country the user was detected in when registering */
    fun country(exchange: Exchange): Reply =
        exchange.requireUser().country?.let { Reply.ok(it) } ?: Reply.error(404, "No country detected")

    private fun credentials(user: User, accessToken: String): JsonElement = buildJsonObject {
        put("at", accessToken)
        put("rt", user.refreshToken)
        put("uid", user.uid)
        user.country?.let { put("country", it) }
    }
}
