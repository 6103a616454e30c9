/*
 * Fills a URI template held in a StringBuilder by replacing "{tag}" placeholders with URI-encoded
 * values, with nested properties using dotted tags such as "{item.id}". Blank top-level strings
 * become null, and a null erases its placeholders, so optional parts drop out of the template.
 */
package app.bundle

import android.net.Uri
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.TaggedEncoder

/**
 * A custom encoder for encoding data into a deep link URI utilizing a [StringBuilder].
 */
@OptIn(InternalSerializationApi::class)
class BundleArgumentEncoder(private val builder: StringBuilder) : TaggedEncoder<String>() {

    private val newlineFilter = Regex(pattern = "[\\n\\r]")

    @OptIn(ExperimentalSerializationApi::class)
    override fun <T> encodeSerializableValue(serializer: SerializationStrategy<T>, value: T) {
        // Blank strings become null here so they take the null path and clear their placeholder
        // instead of reaching encodeTaggedString.
        val value = when (value) {
            is String -> value.ifBlank { null }
            else -> value
        }

        @Suppress("UNCHECKED_CAST")
        if (value == null) encodeNull() else (serializer as KSerializer<Any>).serialize(this, value)
    }

    override fun encodeTaggedString(tag: String, value: String) {
        // Blank string properties encoded directly as elements arrive here and are rejected.
        if (value.isBlank()) {
            throw SerializationException("Blank value not supported for non-null key: $tag")
        } else {
            // For example, "a b\n" becomes "a%20b" after newline filtering and Uri.encode.
            val cleanValue = newlineFilter.replace(value, "")
            encodeTaggedValue(tag, Uri.encode(cleanValue))
        }
    }

    override fun encodeTaggedValue(tag: String, value: Any) {
        replacePlaceholder(value, tag)
    }

    override fun encodeTaggedNull(tag: String) {
        // A null value clears the placeholders of its tag

        // This means the value of the tag is a simple type (Int, Float etc.)
        if (replacePlaceholder("", tag)) return

        // This means the value is a complex type and each primitive
        // property of those types are stored as a key-value pair where the key is qualified with
        // the original tag. For example tag.id and tag.version. This code here removes them.
        builder
            .replace("\\{$tag\\.([^}]+)\\}".toRegex(), "")
            .also { with(builder) { clear(); append(it) } }
    }

    /**
     * Tags form dotted paths: element "id" under the current tag "item" gives "item.id", and at
     * the root it is just "id".
     */
    override fun SerialDescriptor.getTag(index: Int): String {
        val elementName = getElementName(index)
        val currentTag = currentTagOrNull ?: ""
        return if (currentTag.isNotEmpty()) {
            "$currentTag.$elementName"
        } else {
            elementName
        }
    }

    fun replacePlaceholder(value: Any, tag: String): Boolean {
        val placeholder = "{$tag}"
        // Only the first occurrence is replaced. Returning false tells encodeTaggedNull that no
        // simple placeholder exists.
        val placeholderIndex = builder.indexOf(placeholder)

        // No placeholders replace
        if (placeholderIndex == -1) return false

        builder.replace(placeholderIndex, placeholderIndex + placeholder.length, value.toString())

        return true
    }
}
