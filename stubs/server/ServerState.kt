/*
 * Part of the API stand-in (see ApiServer): what the server knows for the run. Users come into being
 * by registering; each holds a refresh token and a store for what the app posts about them
 * (profile, preferences, bookmarks...). Access tokens are issued for a limited time; a refresh
 * issues a new one and retires the user's old ones. Nothing is written to disk.
 */
package server

import java.security.SecureRandom
import java.time.Clock
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonElement

class User(val uid: String, val refreshToken: String, val country: JsonElement?) {
    /** What the app has posted about this user, by the name each endpoint gives it */
    val store = ConcurrentHashMap<String, JsonElement>()

    /** The pay token (pt) that the subscription status gives the app for its paid downloads */
    val payToken: String = java.util.UUID.randomUUID().toString()
}

class ServerState(val data: DataFiles, private val accessTokenLifetimeMillis: Long) {
    private val clock = Clock.systemUTC()
    private val random = SecureRandom()
    private val users = ConcurrentHashMap<String, User>()
    private val accessTokens = ConcurrentHashMap<String, AccessToken>()

    /** The OTP last sent to each (encoded) mobile number, and the user each verified number belongs to */
    val otps = ConcurrentHashMap<String, String>()
    val mobileUsers = ConcurrentHashMap<String, String>()

    /** Uploaded files by the path of the URL they were given */
    val uploads = ConcurrentHashMap<String, ByteArray>()

    private class AccessToken(val uid: String, val expiresAt: Long)

    fun newUser(country: JsonElement?): User {
        val user = User("u" + token(8), token(24), country)
        users[user.uid] = user
        return user
    }

    fun user(uid: String?): User? = uid?.let { users[it] }

    fun issueAccessToken(user: User): String {
        accessTokens.entries.removeIf { it.value.uid == user.uid }
        val token = token(24)
        accessTokens[token] = AccessToken(user.uid, clock.millis() + accessTokenLifetimeMillis)
        return token
    }

    /** The user whose access token this is, while it is good */
    fun userForAccessToken(token: String?): User? {
        val access = token?.let { accessTokens[it] } ?: return null
        return if (clock.millis() < access.expiresAt) users[access.uid] else null
    }

    fun otp(): String = (1000 + random.nextInt(9000)).toString()

    private fun token(bytes: Int): String {
        val raw = ByteArray(bytes).also { random.nextBytes(it) }
        return raw.joinToString("") { "%02x".format(it) }
    }
}
