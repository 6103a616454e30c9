/*
 * Provides a serial format with an empty serializers module, so no contextual or polymorphic
 * serializers are registered.
 */
package app.bundle

import kotlinx.serialization.SerialFormat
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

class DefaultSerialFormat : SerialFormat {

    override val serializersModule: SerializersModule = EmptySerializersModule
}
