/*
 * Maps a uri string or a runtime value to its concrete serializer.
 */
package app.deeplink.resolver

import kotlinx.serialization.KSerializer

interface SerializerResolver<T> {
    fun getDeserializer(type: String): KSerializer<out T>
    fun getSerializer(value: T): KSerializer<out T>
}
