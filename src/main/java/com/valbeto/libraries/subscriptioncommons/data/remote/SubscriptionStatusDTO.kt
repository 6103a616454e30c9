/*
 * Serializable subscription status payload: only subsData must be present, while each other
 * section defaults to null when missing from the decoded input.
 */
package com.valbeto.libraries.subscriptioncommons.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionStatusDTO(
    val subsData: SubsDataDTO,
    val subsIntroConfig: SubsIntroConfigDTO? = null,
    val nudge: NudgeDTO? = null,
    val expiryInfoConfig: ExpiryInfoConfigDTO? = null,
    val subscribedUserConfig: SubscribedUserConfigDTO? = null,
)
