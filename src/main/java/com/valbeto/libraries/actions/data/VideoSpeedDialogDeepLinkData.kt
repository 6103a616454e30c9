/*
 * Describes the video speed dialog deep link as a serializable key: its type name is a URI
 * template with a {source} placeholder, and its serializer is the generated one.
 */
package com.valbeto.libraries.actions.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import app.serialization2.TypedSerializerKey

@Serializable
data class VideoSpeedDialogDeepLinkData(
    val source: String
) : TypedSerializerKey<VideoSpeedDialogDeepLinkData>() {

    // "source" stays required when deserializing; only this constructor falls back to "Video"
    constructor() : this("Video")

    /**
     * The placeholder name matches the source property.
     */
    override fun getTypeName(): String {
        return "dbapp://video/speed/dialog/?source={source}"
    }

    override fun getSerializer(): KSerializer<*> {
        return serializer()
    }

}
