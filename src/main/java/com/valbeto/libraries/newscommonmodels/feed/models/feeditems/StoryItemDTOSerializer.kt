/*
 * Converts the parsed display model to and from StoryItemDTO, so the feed item holds the parsed
 * model while its serialized form keeps the DTO's shape. Each direction is one mapping plus a
 * delegated DTO encode or decode.
 */
package com.valbeto.libraries.newscommonmodels.feed.models.feeditems

import com.valbeto.libraries.newscommonmodels.feed.dto.StoryItemDTO
import com.valbeto.libraries.newscommonmodels.feed.ui.model.NewsFeedParsedDataModel
import com.valbeto.libraries.newscommonmodels.ktx.toNewsFeedParsedDataModel
import com.valbeto.libraries.newscommonmodels.ktx.toStoryItemDTO
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json

object StoryItemDTOSerializer : KSerializer<NewsFeedParsedDataModel> {
    private val json =
        Json {
            isLenient = true
            ignoreUnknownKeys = true
        }

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(NewsFeedParsedDataModel::class.java.canonicalName!!, PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): NewsFeedParsedDataModel {
        // The DTO is fully decoded before conversion, so malformed input fails before any model
        // exists.
        val dto = decoder.decodeSerializableValue(StoryItemDTO.serializer())
        return dto.toNewsFeedParsedDataModel()
    }

    override fun serialize(
        encoder: Encoder,
        value: NewsFeedParsedDataModel,
    ) {
        // Only what the DTO carries is written, so model fields outside it are dropped.
        val dto = value.toStoryItemDTO()
        encoder.encodeSerializableValue(StoryItemDTO.serializer(), dto)
    }
}
