/*
 * Reads a JSON object by taking the string field named by classDiscriminator and handing the whole
 * object to the deserializer that SerializerFactory returns for that value. Writing is delegated
 * to the serializer the factory picks for the value itself. Input that isn't read through a
 * JsonDecoder, or that isn't a JSON object, raises SerializationException.
 */
package app.markup.render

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
 * A serializer for polymorphic serialization with a configurable class discriminator.
 */
open class ClassDiscriminatorSerializer<T>(
    stringDescriptorName: String,
    private val serializerFactory: SerializerFactory<T>,
    private val classDiscriminator: String = "type",
) : KSerializer<T> {
    /**
     * The descriptor is declared as a primitive string, even though whole objects are read and
     * written.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(stringDescriptorName, PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): T {
        val input = decoder as? JsonDecoder
            ?: throw SerializationException("Expected JsonInput for ${decoder::class}")
        val element = input.decodeJsonElement()
        val tree = element as? JsonObject
            ?: throw SerializationException("Expected JsonObject for ${element::class}")
        // If the field is missing or isn't a primitive, the cast throws instead of raising a
        // SerializationException. For example, {"type":"bold"} yields "bold".
        val type = (tree[classDiscriminator] as JsonPrimitive).content
        return input.json.decodeFromJsonElement(serializerFactory.getDeserializer(type), tree)
    }

    override fun serialize(encoder: Encoder, value: T) {
        encoder.encodeSerializableValue(serializerFactory.getSerializer(value), value)
    }
}
