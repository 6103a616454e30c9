/*
 * Link data holding raw JSON text, tagged "json" when encoded polymorphically.
 */
package com.valbeto.libraries.velsavex.model.cardaction

import app.util.ActionLinkData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("json")
data class JsonActionLinkData(
    val actionJson: String,
) : ActionLinkData {
    /**
     * Type code 0; URI links return 1.
     */
    override fun getActionType(): Int = 0
}
