/*
 * Groups the subscription data that comes with an edition response, reusing the shared
 * subscription DTOs. No SerialName is given, so the property names are the JSON keys themselves.
 */
package com.valbeto.epaper.epaperedition.data.remotedatasource

import com.valbeto.libraries.subscriptioncommons.data.remote.ExpiryInfoConfigDTO
import com.valbeto.libraries.subscriptioncommons.data.remote.NudgeDTO
import com.valbeto.libraries.subscriptioncommons.data.remote.SubsDataDTO
import com.valbeto.libraries.subscriptioncommons.data.remote.SubsIntroConfigDTO
import com.valbeto.libraries.subscriptioncommons.data.remote.SubscribedUserConfigDTO
import kotlinx.serialization.Serializable

/**
 * subsData has no default, so decoding fails without it; the four config blocks fall back to null
 * when absent.
 */
@Serializable
data class EpaperEditionStatusDTO(
    val subsData: SubsDataDTO,
    val subsIntroConfig: SubsIntroConfigDTO? = null,
    val nudge: NudgeDTO? = null,
    val expiryInfoConfig: ExpiryInfoConfigDTO? = null,
    val subscribedUserConfig: SubscribedUserConfigDTO? = null,
)
