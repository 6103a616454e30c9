/*
 * Pairs a feedback deep link's source string with its generated serializer and URI template.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class FeedbackDeepLinkData(
    val source: String,
) : TypedSerializerKey<FeedbackDeepLinkData>() {

    override fun getSerializer(): KSerializer<FeedbackDeepLinkData>
        = serializer()

    /**
     * The braced placeholder uses the same name as the source property.
     */
    override fun getTypeName(): String
        = "dbapp://profile/feedbacks/?source={source}"
}
