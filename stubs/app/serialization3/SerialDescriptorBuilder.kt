/*
 * Stand-in for kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder, whose constructor
 * is internal to the library: it collects the names and descriptors of a class's elements.
 */
package app.serialization3

import kotlinx.serialization.descriptors.SerialDescriptor

class SerialDescriptorBuilder(val serialName: String) {
    val elementNames = mutableListOf<String>()
    val elementDescriptors = mutableListOf<SerialDescriptor>()
    val elementOptionality = mutableListOf<Boolean>()

    fun element(elementName: String, descriptor: SerialDescriptor, isOptional: Boolean = false) {
        require(elementName !in elementNames) { "Element with name '$elementName' is already registered in $serialName" }
        elementNames += elementName
        elementDescriptors += descriptor
        elementOptionality += isOptional
    }
}
