/*
 * Maps a discriminator string to a deserializer, and a value to its serializer, for
 * ClassDiscriminatorSerializer.
 */
package app.markup.render

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy

interface SerializerFactory<T> {
    fun getDeserializer(className: String): DeserializationStrategy<T>
    fun getSerializer(value: T): SerializationStrategy<T>
}
