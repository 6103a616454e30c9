/*
 * Card action tagged "default" polymorphically, whose link data is encoded with
 * ActionLinkDataSerializer instead of a generated serializer.
 */
package com.valbeto.libraries.velsavex.model.cardaction

import app.util.ActionLinkData
import app.util.CardAction
import app.selvelio.ActionLinkDataSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("default")
data class DefaultCardAction(
    @Serializable(with = ActionLinkDataSerializer::class)
    val actionData: ActionLinkData,
) : CardAction {
    override fun perform() {
    }
}
