/*
 * Serializable request body carrying a token together with its old topic names.
 */
package com.valbeto.libraries.migration.data.model

import kotlinx.serialization.Serializable

@Serializable
data class SendTopicInfo(val fcmToken: String, val migrate: Boolean, val oldTopics: List<String>) {
    /**
     * This shorter constructor always sets migrate to true.
     */
    constructor(fcmToken: String, oldTopics: List<String>) : this(fcmToken, true, oldTopics)
}
