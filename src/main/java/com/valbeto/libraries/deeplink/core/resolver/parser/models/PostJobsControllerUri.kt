/*
 * Serializable deep-link model with an optional payload: input that lacks data decodes with data
 * set to null, and the base URI type is constant.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import deeplink.DeepLinkUri
import kotlinx.serialization.Serializable

@Serializable
data class PostJobsControllerUri(
    val data: PostJobsControllerUriExternalDeeplinkData? = null,
) : DeepLinkUri {
    // Declared in the body so it stays out of equals, hashCode and toString.
    override val deepLinkBaseUriType: String = "bhaskar://jobs/post/controller/"
}
