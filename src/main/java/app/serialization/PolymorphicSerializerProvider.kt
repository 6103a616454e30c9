/*
 * Chooses serializers from a value to encode or from type keys.
 */
package app.serialization

import kotlinx.serialization.KSerializer

interface PolymorphicSerializerProvider<T> {
    fun getSerializer(value: T): KSerializer<T>
    fun findSerializer(key: String?, value: String?): KSerializer<T>
}
