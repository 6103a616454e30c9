/*
 * Decodes a TypedSerializerKey from a Bundle on the first read of value and keeps the result for
 * later reads. The serializer is taken from SerializerCache, or built and stored there, keyed by
 * the class, so each class builds it once. bundleProvider is invoked only on that first read.
 */
package app.deeplink6

import android.os.Bundle
import androidx.annotation.MainThread
import app.bundle.BundleArgumentDecoder
import app.serialization2.TypedSerializerKey
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer
import kotlin.reflect.KClass

/**
 * The cached field and the shared ArrayMap are read and written without locking.
 */
@MainThread
@OptIn(InternalSerializationApi::class)
class BundleLazy<T : TypedSerializerKey<T>>(private val serializerClass: KClass<T>,
                                                                 private val bundleProvider: () -> Bundle) : Lazy<T> {

    private var cachedValue: T? = null

    @Suppress("UNCHECKED_CAST")
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    override val value: T
        get() {
            if (cachedValue == null) {
                val serializer = SerializerCache.serializers.getOrPut(serializerClass) { serializerClass.serializer() } as DeserializationStrategy<T>
                cachedValue = serializer.deserialize(BundleArgumentDecoder(bundleProvider()))
            }
            return cachedValue as T
        }

    override fun isInitialized(): Boolean = cachedValue != null
}
