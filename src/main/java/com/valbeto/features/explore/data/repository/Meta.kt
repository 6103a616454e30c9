/*
 * Serializable metadata holding an optional Android URL plus required action and view types.
 */
package com.valbeto.features.explore.data.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Meta(
    val androidUrl : String? = null,
    @SerialName("actionTypeV2")
    val actionType: String,
    val viewType: String
) {
    /**
     * The no-arg form sets actionType to "local" and viewType to "epaper".
     */
    constructor() : this("", "local", "epaper")
}
