/*
 * Models the feedback deep link as a serializable FtueState whose serial name equals the fixed URI
 * that getUri returns.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import deeplink.FtueState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("bhaskar://profile/feedback/")
data class FeedbackUri(
    val data: FeedbackExternalDeepLinkData? = null
) : FtueState {
    // Declared in the body so that equals, hashCode and toString only use data
    override val deepLinkBaseUriType: String = "bhaskar://profile/feedback/"

    /**
     * Ignores data, so a null payload still yields the base URI.
     */
    override fun getUri(): String = deepLinkBaseUriType
}
