/*
 * Shared map from key class to its serializer, filled on demand by BundleLazy so each class builds
 * its serializer once.
 */
package app.deeplink6

import androidx.collection.ArrayMap
import kotlinx.serialization.DeserializationStrategy
import app.serialization2.TypedSerializerKey
import kotlin.reflect.KClass

object SerializerCache {
    val serializers = ArrayMap<KClass<out TypedSerializerKey<*>>, DeserializationStrategy<*>>()
}
