/*
 * Stand-in for kotlinx.serialization.descriptors.SerialDescriptorImpl (library-internal): a
 * descriptor built from the elements that a SerialDescriptorBuilder collected.
 */
package app.serialization3

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.encoding.CompositeDecoder

class SerialDescriptorImpl(
    override val serialName: String,
    override val kind: SerialKind,
    override val elementsCount: Int,
    val typeParameters: List<SerialDescriptor>,
    private val builder: SerialDescriptorBuilder
) : SerialDescriptor {
    override fun getElementName(index: Int): String = builder.elementNames[index]

    override fun getElementIndex(name: String): Int =
        builder.elementNames.indexOf(name).takeIf { it >= 0 } ?: CompositeDecoder.UNKNOWN_NAME

    /**
     * Element annotations are always empty in this stub, unlike kotlinx.serialization's
     * descriptor, which returns the annotations each element was registered with.
     */
    override fun getElementAnnotations(index: Int): List<Annotation> = emptyList()

    override fun getElementDescriptor(index: Int): SerialDescriptor = builder.elementDescriptors[index]

    override fun isElementOptional(index: Int): Boolean = builder.elementOptionality[index]

    override fun toString(): String = builder.elementNames.joinToString(", ", "$serialName(", ")")
}
