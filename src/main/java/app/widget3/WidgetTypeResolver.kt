/*
 * Maps a class discriminator string, or a value being written, to the serializer for its concrete
 * type.
 */
package app.widget3

import kotlinx.serialization.KSerializer

interface WidgetTypeResolver<T> {
    fun getDeserializer(classDiscriminator: String): KSerializer<out T>
    fun getSerializer(obj: T): KSerializer<out T>
}
