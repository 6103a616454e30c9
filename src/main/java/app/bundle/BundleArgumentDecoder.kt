/*
 * Decodes a serializable object from a Bundle whose keys are property names. Nested properties are
 * stored as dotted keys such as "parent.child". Primitive values are read as URI-encoded strings,
 * decoded, then parsed to the target type, which matches what BundleArgumentEncoder writes.
 */
package app.bundle

import android.net.Uri
import android.os.Bundle
import android.util.ArrayMap
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.internal.NamedValueDecoder

@OptIn(InternalSerializationApi::class)
class BundleArgumentDecoder(private val bundle: Bundle) : NamedValueDecoder() {

    /**
     * Holds a mutable cursor per descriptor so that repeated decodeElementIndex calls resume after
     * the last element returned.
     */
    private data class IndexHolder(var currIndex: Int = 0)

    private var indexHolders = ArrayMap<String, IndexHolder>()


    override fun decodeTaggedString(tag: String): String =
        Uri.decode(bundle.getString(tag)) ?: super.decodeTaggedString(tag)


    override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
        val descriptorElementCount = descriptor.elementsCount
        val indexHolder = indexHolders.getOrPut(descriptor.serialName) { IndexHolder() }
        /**
         * Elements missing from the bundle are skipped. An element counts as present if its own
         * key exists or any key starts with "name.", so "video.id" marks "video" present.
         */
        while (indexHolder.currIndex < descriptorElementCount) {
            indexHolder.currIndex++
            val elementName = descriptor.getTag(indexHolder.currIndex - 1)
            if (bundle.containsKey(elementName) ||
                bundle.keySet().any { it.startsWith("$elementName.") })
                return indexHolder.currIndex - 1
        }
        return DECODE_DONE
    }

    override fun decodeTaggedBoolean(tag: String): Boolean = decodeTaggedString(tag).toBoolean()

    override fun decodeTaggedInt(tag: String): Int = decodeTaggedString(tag).toInt()

    override fun decodeTaggedLong(tag: String): Long = decodeTaggedString(tag).toLong()

    /**
     * A plain key is non-null when its value is neither null nor empty (the encoder writes a null as
     * an empty "key="). A nested object is non-null when any of its dotted child keys holds such a value.
     */
    override fun decodeTaggedNotNullMark(tag: String): Boolean = tag.let { s ->
        when {
            bundle.containsKey(s) -> bundle.get(s).let { it != null && it != "" }
            else -> bundle.keySet().any { it.startsWith("$s.") && bundle.get(it).let { v -> v != null && v != "" } }
        }
    }


    override fun decodeTaggedValue(tag: String): Any = tag.let { s ->
        when (val value = bundle.get(s)) {
            null -> {
                // The base implementation is called first so that its exception surfaces. The
                // NullPointerException only satisfies the non-null return type.
                super.decodeTaggedValue(s) // NO SONAR
                throw NullPointerException()
            }
            else -> value
        }
    }
}
