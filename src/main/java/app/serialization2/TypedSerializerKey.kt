/*
 * Abstract pairing of a type name with the serializer for that non-null type.
 */
package app.serialization2

import kotlinx.serialization.KSerializer

internal abstract class TypedSerializerKey<T : Any> {
    abstract val typeName: String
    abstract val serializer: KSerializer<T>
}
