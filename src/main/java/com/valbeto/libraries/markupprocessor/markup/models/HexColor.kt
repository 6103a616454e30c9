/*
 * Wraps a color string for kotlinx.serialization, which reads and writes it as a plain string. The
 * companion is its serializer and also builds values from packed color ints.
 */
package com.valbeto.libraries.markupprocessor.markup.models

import android.graphics.Color
import androidx.annotation.ColorInt
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = HexColor.Companion::class)
data class HexColor(val colorString: String) {
    @ColorInt
    val colorInt: Int = if (colorString.isNotEmpty()) {
        Color.parseColor(colorString)
    } else {
        Color.GRAY
    }

    companion object : KSerializer<HexColor> {
        override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
            "HexColor",
            PrimitiveKind.STRING
        )

        fun fromColorInt(@ColorInt colorInt: Int): HexColor {
            val r = colorInt and 0xFFFFFF // Drop the alpha bits
            // Example: 0x80336699 masks to 0x336699 and becomes "#336699", so the alpha is always
            // lost.
            return HexColor(String.format("#%06X", r))
        }

        override fun serialize(encoder: Encoder, value: HexColor) {
            encoder.encodeString(value.colorString)
        }

        override fun deserialize(decoder: Decoder): HexColor {
            val value = decoder.decodeString()
            // A missing '#' is added, so "ff0000" becomes "#ff0000". An empty string stays empty
            // and yields gray.
            val transformedColor = if (value.isEmpty() || value[0] == '#') value else "#$value"
            return HexColor(transformedColor)
        }
    }
}
