/*
 * kotlinx serializer for java.util.Date, with a string descriptor named Date built through
 * NotificationHelper.validateSerialName.
 */
package app.serialization2

import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import java.util.Date
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// Stores the date as its epoch milliseconds in a string
internal object DateSerializer : KSerializer<Date> {

    /**
     * The string must parse as a Long: "0" gives the epoch itself, while any other text makes
     * toLong throw NumberFormatException.
     */
    override fun deserialize(decoder: Decoder): Date = Date(decoder.decodeString().toLong())

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("Date", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Date) {
        encoder.encodeString(value.time.toString())
    }
}
