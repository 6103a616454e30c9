/*
 * Decodes a JSON object by reading its "type" string and handing the whole object to the
 * serializer that the resolver picks for that string. Encoding asks the resolver for a serializer
 * chosen from the value itself and delegates to it. Decoding works only through a JSON decoder,
 * and the resolver alone decides which concrete types are supported.
 */
package app.widget3

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

open class WidgetSerializer<T : Any>(private val resolver: WidgetTypeResolver<T>) : KSerializer<T> {

    private val discriminatorKey = "type"

    /**
     * The descriptor is declared as a string kind even though decoding reads an object, so the
     * real shape comes from the serializer the resolver picks.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("Widget", PrimitiveKind.STRING)

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): T {
        if (decoder !is JsonDecoder) throw SerializationException("Expected JsonInput for ${decoder::class}")

        // Any element that is not an object, such as an array or a bare string, is rejected here.
        val jsonObject = when (val jsonElement = decoder.decodeJsonElement()) {
            is JsonObject -> jsonElement
            else -> throw SerializationException("Expected JsonObject for ${jsonElement::class}")
        }

        // The "type" field selects the concrete widget serializer.
        val deserializer = resolver.getDeserializer(
            (jsonObject[discriminatorKey] as JsonPrimitive).content,
        )
        // The whole object, including its "type" key, goes to the chosen serializer. A missing
        // "type" key has already thrown at the cast above. The unchecked cast holds because the
        // resolver returns serializers for subtypes of T.
        return decoder.json.decodeFromJsonElement(
            deserializer,
            jsonObject,
        ) as T
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: T) {
        // No "type" key is written here, so any discriminator in the output comes from the
        // resolved serializer.
        val serializer = resolver.getSerializer(value)
        encoder.encodeSerializableValue(
            serializer as SerializationStrategy<T>,
            value,
        )
    }

}
