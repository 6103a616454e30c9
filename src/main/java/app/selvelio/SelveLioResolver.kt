package app.selvelio

import kotlinx.serialization.KSerializer

/**
 * Picks the concrete serializer used for values of the base type [T].
 *
 * Used by [SealedSelveLio] to serialize and deserialize different data models
 * through the same serializer.
 * @param T, The type of the base class
 */
interface SelveLioResolver<T : Any> {
    /**
     * Returns the serializer to be used for serializing [value]
     * @param value, the data object to be serialized
     * @returns The serializer of [value]
     */
    fun getSerializer(value: Any): KSerializer<out T>

    /**
     * Returns the [KSerializer] to deserialize json whose class discriminator is [classDiscriminator].
     * @param classDiscriminator, The value of class discriminator in the json to be deserialized
     * @returns The [KSerializer] instance to be used for deserializing the [classDiscriminator]
     */
    fun getDeserializer(classDiscriminator: String): KSerializer<out T>
}
