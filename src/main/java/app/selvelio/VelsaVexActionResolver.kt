/*
 * Resolves a card action's "type" discriminator to its serializer. The default action (a link to
 * open) is the only kind there is, so every discriminator resolves to it.
 */
package app.selvelio

import app.util.CardAction
import com.valbeto.libraries.velsavex.model.cardaction.DefaultCardAction
import kotlinx.serialization.KSerializer

class VelsaVexActionResolver : SelveLioResolver<CardAction> {
    override fun getSerializer(value: Any): KSerializer<out CardAction> = when (value) {
        is DefaultCardAction -> DefaultCardAction.serializer()
        else -> throw IllegalArgumentException("card action $value has no serializer")
    }

    override fun getDeserializer(classDiscriminator: String): KSerializer<out CardAction> =
        DefaultCardAction.serializer()
}
