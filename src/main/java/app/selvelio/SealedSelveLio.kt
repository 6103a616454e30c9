/*
 * Routes each value to a concrete serializer chosen by a SelveLioResolver, so one serializer
 * can stand for several models sharing a base type. Serialization hands the value straight to the
 * resolved serializer. Deserialization requires a JSON decoder and reads the whole element as a
 * tree. It then takes the discriminator from that tree and decodes the tree again with the
 * resolved serializer.
 */
package app.selvelio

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
 * Serializes values of the base type [T] with the serializer chosen by [strategy].
 * On deserialization the "type" field of the json object is passed to [strategy] as the
 * class discriminator.
 * @param T, The common base class of the data models to be serialized.
 * @property strategy, resolves the serializer used for the data models.
 * @param serialName, used for generating the descriptor.
 * @see SelveLioResolver
 */
open class SealedSelveLio<T : Any>(
    serialName: String,
    val strategy: SelveLioResolver<T>
) : KSerializer<T> {

    private val discriminator = "type"
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        serialName,
        PrimitiveKind.STRING
    )

    override fun serialize(encoder: Encoder, value: T) {
        @Suppress("UNCHECKED_CAST")
        val serializer = strategy.getSerializer(value) as KSerializer<T>
        encoder.encodeSerializableValue(serializer, value)
    }

    override fun deserialize(decoder: Decoder): T {
        val jsonInput = decoder as? JsonDecoder ?: throw SerializationException(
            "Expected JsonInput for ${decoder::class}"
        )
        val tree = jsonInput.decodeJsonElement()
        val jsonObj = tree as? JsonObject ?: throw SerializationException(
            "Expected JsonObject for ${tree::class}"
        )
        // This throws if "type" is absent, because the null cast fails, or if "type" is an object
        // or array. For a string such as "layout_1", content returns the text without quotes.
        val type = (jsonObj[discriminator] as JsonPrimitive).content
        // The object is turned back into text and decoded with the same Json configuration, so the
        // "type" field is still present in the input the concrete serializer receives.
        return jsonInput.json.decodeFromString(strategy.getDeserializer(type), jsonObj.toString())
    }
}
