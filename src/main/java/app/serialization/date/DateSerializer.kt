/*
 * kotlinx.serialization serializer that writes a Date as a string in yyyy-MM-dd'T'HH:mm:ss form
 * plus a zone offset, and parses the same form back. Each thread gets its own SimpleDateFormat
 * through a ThreadLocal, because SimpleDateFormat is not thread-safe. Locale.ENGLISH keeps the
 * output independent of the device locale.
 */
package app.serialization.date

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DateSerializer : KSerializer<Date> {
    override val descriptor = PrimitiveSerialDescriptor("java.util.Date", PrimitiveKind.STRING)

    private val formatter = object : ThreadLocal<SimpleDateFormat>() {
        override fun initialValue(): SimpleDateFormat {
            return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.ENGLISH)
        }
    }

    override fun deserialize(decoder: Decoder): Date {
        // parse throws ParseException when the string does not match the pattern.
        return requireNotNull(formatter.get()).parse(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: Date) {
        encoder.encodeString(requireNotNull(formatter.get()).format(value))
    }
}
