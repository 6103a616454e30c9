/*
 * Part of the API stand-in (see ApiServer): login by mobile number and OTP, and the user's profile.
 * Signing up with a number sends it a new four-digit OTP (the OTP field has four places), which goes only where an SMS would: this
 * server's log. Verifying the number with that OTP logs the number in: the user it was verified for
 * before, else the caller, gets a new access token. The profile is what the user last saved (name,
 * picture, date of birth, gender); with "ss" it carries the subscription status, which stays unpaid.
 * The country dialling codes come from the data file countrycodes.json.
 */
package server

import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object Login {
    private val profileFields = listOf("name", "picUrl", "dob", "gender")

    fun signUp(exchange: Exchange): Reply {
        val mobile = exchange.field("md")
        if (mobile.isNullOrBlank()) return Reply.error(400, "Enter your mobile number")
        val otp = exchange.state.otp()
        exchange.state.otps[mobile] = otp
        println("[api-server] SMS to $mobile: your OTP is $otp")
        return Reply.ok(JsonObject(emptyMap()))
    }

    fun verifyOtp(exchange: Exchange): Reply {
        val mobile = exchange.field("md")
        val otp = exchange.field("ot")
        if (mobile == null || otp.isNullOrBlank() || exchange.state.otps[mobile] != otp) {
            return Reply.error(400, "The OTP is wrong")
        }
        exchange.state.otps.remove(mobile)
        val uid = exchange.state.mobileUsers.getOrPut(mobile) { exchange.requireUser().uid }
        val user = exchange.state.user(uid)!!
        return Reply.ok(buildJsonObject {
            put("at", exchange.state.issueAccessToken(user))
            put("uid", user.uid)
        })
    }

    fun profile(exchange: Exchange): Reply = Reply.ok(profileOf(exchange.requireUser(), exchange.query["ss"] == "true"))

    fun updateProfile(exchange: Exchange): Reply {
        val user = exchange.requireUser()
        val post = exchange.body as? JsonObject ?: return Reply.error(400, "No profile")
        for (field in profileFields) {
            post[field]?.takeIf { it != JsonNull }?.let { user.store[field] = it }
        }
        return Reply.ok(profileOf(user, false))
    }

    fun countryCodes(exchange: Exchange): Reply = Reply.ok(exchange.state.data.cached("countrycodes.json"))

    private fun profileOf(user: User, withSubscription: Boolean) = buildJsonObject {
        for (field in profileFields) user.store[field]?.let { put(field, it) }
        if (withSubscription) put("ss", buildJsonObject { put("success", true) })
    }
}
