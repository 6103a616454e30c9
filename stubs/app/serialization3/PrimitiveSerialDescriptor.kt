/*
 * Stand-in for kotlinx.serialization.internal.PrimitiveSerialDescriptor, the library-internal
 * descriptor of a primitive value: a serial name and a primitive kind, with no elements.
 */
package app.serialization3

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor

class PrimitiveSerialDescriptor(
    override val serialName: String,
    override val kind: PrimitiveKind
) : SerialDescriptor {
    override val elementsCount: Int get() = 0

    override fun getElementName(index: Int): String = noElements()
    override fun getElementIndex(name: String): Int = noElements()
    override fun getElementAnnotations(index: Int): List<Annotation> = noElements()
    override fun getElementDescriptor(index: Int): SerialDescriptor = noElements()
    override fun isElementOptional(index: Int): Boolean = noElements()

    private fun noElements(): Nothing = throw IllegalStateException("$serialName has no elements")

    override fun toString(): String = "PrimitiveDescriptor($serialName)"
}
