/*
 * Abstract pairing of a type name with the serializer for that non-null type.
 */
package app.serialization2

import kotlinx.serialization.KSerializer

abstract class TypedSerializerKey<T : Any> {
    abstract fun getTypeName(): String
    abstract fun getSerializer(): KSerializer<*>
}
