/*
 * Models the three outcomes of a referral call: an action to open, a status message to show, or
 * nothing. Every field except status may be null.
 */
package app.providers

import com.valbeto.libraries.actions.ActionTarget

sealed class ReferralResponse {
    data class ReferralActionableResponse(
        val actionUrl: String?,
        val actionTarget: ActionTarget?,
        val rewardType: String?
    ) : ReferralResponse()

    data class ReferralMessageResponse(
        val status: Int,
        val message: String?,
        val rewardType: String?
    ) : ReferralResponse()

    object ReferralEmptyResponse : ReferralResponse()
}
