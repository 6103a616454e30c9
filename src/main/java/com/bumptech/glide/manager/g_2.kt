/*
 * An app class that R8 placed in Glide's package: the resolver of a card action's link data by its
 * "type" discriminator, "uri" (a URL with its target) or "json" (a deep-link JSON).
 */
package com.bumptech.glide.manager

import app.selvelio.SelveLioResolver
import app.util.ActionLinkData
import com.valbeto.libraries.velsavex.model.cardaction.JsonActionLinkData
import com.valbeto.libraries.velsavex.model.cardaction.UriActionLinkData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException

class g_2 : SelveLioResolver<ActionLinkData> {
    override fun getSerializer(value: Any): KSerializer<out ActionLinkData> = when (value) {
        is UriActionLinkData -> UriActionLinkData.serializer()
        is JsonActionLinkData -> JsonActionLinkData.serializer()
        else -> throw SerializationException("action link data $value has no serializer")
    }

    override fun getDeserializer(classDiscriminator: String): KSerializer<out ActionLinkData> =
        when (classDiscriminator) {
            "uri" -> UriActionLinkData.serializer()
            "json" -> JsonActionLinkData.serializer()
            else -> throw SerializationException("unknown action link type $classDiscriminator")
        }
}
