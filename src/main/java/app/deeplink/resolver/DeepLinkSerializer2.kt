/*
 * Serializes a family of values polymorphically by handing the work to concrete serializers picked
 * through a SerializerResolver. Decoding reads the whole JSON object and picks a deserializer from
 * its string "uri" field. It then decodes that object a second time with the chosen deserializer.
 * Encoding asks the resolver for a serializer that matches the runtime value. Only JSON decoders
 * are accepted.
 */
package app.deeplink.resolver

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

open class DeepLinkSerializer2<T>(
    private val serializerResolver: SerializerResolver<T>,
) : KSerializer<T> {

    final override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("DeepLinkBaseUri", PrimitiveKind.STRING)
    private val discriminator = "uri"

    final override fun deserialize(decoder: Decoder): T {
        val jsonInput = decoder as? JsonDecoder
            ?: throw SerializationException("Expected JsonInput for ${decoder::class}")
        val element = jsonInput.decodeJsonElement()
        val jsonObject = element as? JsonObject
            ?: throw SerializationException("Expected JsonObject for ${element::class}")
        // A missing or non-primitive uri field fails this cast and throws; content gives the text
        // without JSON quotes.
        val type = (jsonObject[discriminator] as JsonPrimitive).content
        // Re-encodes the object to text and decodes it with the same Json instance, so the chosen
        // deserializer sees every field, uri included.
        val deeplinkBase = jsonInput.json.decodeFromString(
            serializerResolver.getDeserializer(type),
            jsonObject.toString()
        )
        return deeplinkBase as T
    }

    final override fun serialize(encoder: Encoder, value: T) {
        encoder.encodeSerializableValue(
            serializerResolver.getSerializer(value) as KSerializer<T>,
            value
        )
    }
}
