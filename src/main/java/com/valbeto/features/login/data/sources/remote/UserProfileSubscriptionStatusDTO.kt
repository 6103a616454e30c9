/*
 * Serializable subscription status, nested in the profile under the "ss" key, combining a required
 * success flag with optional subscription data, intro, nudge, expiry and subscribed-user config
 * objects from the subscription commons library.
 */
package com.valbeto.features.login.data.sources.remote

import com.valbeto.libraries.subscriptioncommons.data.remote.ExpiryInfoConfigDTO
import com.valbeto.libraries.subscriptioncommons.data.remote.NudgeDTO
import com.valbeto.libraries.subscriptioncommons.data.remote.SubsDataDTO
import com.valbeto.libraries.subscriptioncommons.data.remote.SubsIntroConfigDTO
import com.valbeto.libraries.subscriptioncommons.data.remote.SubscribedUserConfigDTO
import kotlinx.serialization.Serializable

/**
 * Only success has no default, so kotlinx.serialization rejects input that lacks it, while any
 * other absent field decodes as null.
 */
@Serializable
data class UserProfileSubscriptionStatusDTO(
    val success: Boolean,
    val message: String? = null,
    val subsData: SubsDataDTO? = null,
    val subsIntroConfig: SubsIntroConfigDTO? = null,
    val nudge: NudgeDTO? = null,
    val expiryInfoConfig: ExpiryInfoConfigDTO? = null,
    val subscribedUserConfig: SubscribedUserConfigDTO? = null,
)
