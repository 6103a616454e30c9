/*
 * Maps GalleryData to and from its wire form. Decoding reads a GalleryItemDTO and converts it with
 * toGalleryData, and encoding converts with toGalleryItemDTO before writing the DTO. The UI model
 * is never written to JSON directly.
 */
package com.valbeto.libraries.newscommonmodels.feedwidget.videoimagegallery.models

import com.valbeto.libraries.newscommonmodels.feedwidget.videoimagegallery.dto.GalleryItemDTO
import com.valbeto.libraries.newscommonmodels.feedwidget.videoimagegallery.ui.GalleryData
import com.valbeto.libraries.newscommonmodels.ktx.toGalleryData
import com.valbeto.libraries.newscommonmodels.ktx.toGalleryItemDTO
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object GalleryItemDTOSerializer: KSerializer<GalleryData> {
    /**
     * Named after GalleryData's canonical class name, which the !! requires to exist; the actual
     * encoded shape comes from GalleryItemDTO's serializer.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(GalleryData::class.java.canonicalName!!, PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): GalleryData {
        val jsonDto = decoder.decodeSerializableValue(GalleryItemDTO.serializer())
        return jsonDto.toGalleryData()
    }

    /**
     * Mirrors deserialize, so a round trip keeps only what the two conversion functions carry
     * across.
     */
    override fun serialize(encoder: Encoder, value: GalleryData) {
        val jsonDto = value.toGalleryItemDTO()
        encoder.encodeSerializableValue(GalleryItemDTO.serializer(), jsonDto)
    }
}
