/*
 * Link data pairing a URL with an ActionTarget, tagged "uri" when encoded polymorphically.
 */
package com.valbeto.libraries.velsavex.model.cardaction

import app.util.ActionLinkData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("uri")
data class UriActionLinkData(
    val actionUrl: String,
    val actionTarget: ActionTarget,
) : ActionLinkData {
    /**
     * Type code 1, versus 0 for JsonActionLinkData.
     */
    override fun getActionType(): Int = 1
}
