/*
 * Decodes and encodes a polymorphic UI component family through a resolver: decoding reads the
 * JSON object, takes its type and optional subType strings and lets the resolver pick the concrete
 * serializer, while encoding asks the resolver for a serializer matching the value itself.
 */
package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * [KSerializer] for UiComponents; the concrete serializer is chosen from the type and subtype keys.
 * @param resolver - Class that requires to incorporate in materialized type for UiComponents.
 */
open class UiComponentSerializer<T>(
    private val resolver: PolymorphicSerializerProvider<T>,
) : KSerializer<T> {

    private val typeKey = "type"
    private val subTypeKey = "subType"

    final override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("UiComponent", PrimitiveKind.STRING)

    final override fun deserialize(decoder: Decoder): T {

        // Only JSON input holding an object is accepted; any other decoder or element kind fails
        // with SerializationException.
        val jsonDecoder = decoder as? JsonDecoder
            ?: throw SerializationException("Expected JsonInput for ${decoder::class}")
        val element = jsonDecoder.decodeJsonElement()
        val jsonObject =
            element as? JsonObject
                ?: throw SerializationException("Expected JsonObject for ${element::class}")
        // A missing or non-primitive type key makes this cast throw, so every component must carry
        // type; subType may be absent and is then passed as null.
        val type = (jsonObject[typeKey] as JsonPrimitive).content
        val subType = (jsonObject[subTypeKey] as? JsonPrimitive)?.content
        // The decoder's own Json instance is reused so its configuration applies to the chosen
        // serializer, and the whole object, type keys included, is handed on.
        return jsonDecoder.json.decodeFromJsonElement(
            resolver.findSerializer(type, subType),
            jsonObject
        )
    }

    final override fun serialize(encoder: Encoder, value: T) {
        encoder.encodeSerializableValue(resolver.getSerializer(value), value)
    }
}
