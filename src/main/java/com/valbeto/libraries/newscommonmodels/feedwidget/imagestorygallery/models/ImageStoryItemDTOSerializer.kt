/*
 * Converts ImageStoryData to and from the wire shape of ImageStoryItemDTO. Decoding reads a DTO
 * with its generated serializer and then maps it with toImageStoryData. Encoding maps the value
 * with toImageStoryItemDTO and writes that DTO. As a result, the encoded layout is set by the DTO,
 * not by ImageStoryData.
 */
package com.valbeto.libraries.newscommonmodels.feedwidget.imagestorygallery.models

import com.valbeto.libraries.newscommonmodels.feedwidget.imagestorygallery.dto.ImageStoryItemDTO
import com.valbeto.libraries.newscommonmodels.feedwidget.imagestorygallery.ui.ImageStoryData
import com.valbeto.libraries.newscommonmodels.ktx.toImageStoryData
import com.valbeto.libraries.newscommonmodels.ktx.toImageStoryItemDTO
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImageStoryItemDTOSerializer : KSerializer<ImageStoryData> {
    /**
     * The descriptor is named after the class's canonical name, and the !! throws if the class has
     * none.
     */
    override val descriptor: SerialDescriptor = ImageStoryData::class.java.canonicalName!!
        .let { PrimitiveSerialDescriptor(it, PrimitiveKind.STRING) }

    override fun deserialize(decoder: Decoder): ImageStoryData {
        return decoder.decodeSerializableValue(ImageStoryItemDTO.serializer()).toImageStoryData()
    }

    override fun serialize(
        encoder: Encoder,
        value: ImageStoryData
    ) {
        value.toImageStoryItemDTO().apply {
            encoder.encodeSerializableValue(ImageStoryItemDTO.serializer(), this)
        }
    }
}
