/*
 * Serializes VideoSummaryDeepLinkData as a single string. On output the value becomes JSON through
 * its generated serializer and is then URI-encoded. On input the string is parsed directly as
 * JSON.
 */
package app.serialization2

import android.net.Uri
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import com.valbeto.libraries.actions.data.VideoSummaryDeepLinkData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json

object VideoSummaryDeepLinkSerializer : KSerializer<VideoSummaryDeepLinkData> {

    /**
     * This instance ignores keys that the data class lacks and accepts lenient syntax, so payloads
     * carrying extra fields still decode.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }

    /**
     * The descriptor name is this object's canonical class name, and its kind is a string
     * primitive.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(
            VideoSummaryDeepLinkSerializer::class.java.canonicalName!!,
            PrimitiveKind.STRING
        )

    /**
     * The whole string is handed to the JSON parser, so malformed JSON makes decodeFromString
     * throw.
     */
    override fun deserialize(decoder: Decoder): VideoSummaryDeepLinkData {
        return json.decodeFromString(VideoSummaryDeepLinkData.serializer(), decoder.decodeString())
    }

    // Encoded so the JSON can be placed into a deep link
    override fun serialize(encoder: Encoder, value: VideoSummaryDeepLinkData) {
        // For example, a space in the JSON becomes %20 and braces become %7B and %7D.
        val encoded = Uri.encode(json.encodeToString(VideoSummaryDeepLinkData.serializer(), value))
        encoder.encodeString(encoded)
    }
}
