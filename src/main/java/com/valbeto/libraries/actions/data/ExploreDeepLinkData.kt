/*
 * Serializable carrier for the explore link, exposing its generated serializer and a URI template
 * with a source placeholder.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * source has no default and must always be supplied.
 */
@Serializable
data class ExploreDeepLinkData(
    val source: String
) : TypedSerializerKey<ExploreDeepLinkData>() {
    override fun getSerializer(): KSerializer<ExploreDeepLinkData> =
        serializer()

    override fun getTypeName() = "dbapp://explore/?source={source}"
}
