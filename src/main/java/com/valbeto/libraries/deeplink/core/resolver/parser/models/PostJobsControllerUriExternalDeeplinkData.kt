/*
 * Payload whose only property is transient, so it serializes with no fields.
 */
package com.valbeto.libraries.deeplink.core.resolver.parser.models

import kotlinx.serialization.Serializable

@Serializable
data class PostJobsControllerUriExternalDeeplinkData(
    @kotlinx.serialization.Transient val unit: Unit = Unit,
)
