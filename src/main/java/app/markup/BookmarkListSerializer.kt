/*
 * The SerializerFactory behind MarkupType: maps each markup's "mType" name to its serializer and
 * back. A name it doesn't know reads as UnknownMarkup, which renders as plain text.
 */
package app.markup

import app.markup.render.SerializerFactory
import com.valbeto.libraries.markupprocessor.markup.models.AbsoluteSizeMarkup
import com.valbeto.libraries.markupprocessor.markup.models.BackgroundColorMarkup
import com.valbeto.libraries.markupprocessor.markup.models.BoldMarkup
import com.valbeto.libraries.markupprocessor.markup.models.BulletMarkup
import com.valbeto.libraries.markupprocessor.markup.models.ForegroundColorMarkup
import com.valbeto.libraries.markupprocessor.markup.models.HyperlinkMarkup
import com.valbeto.libraries.markupprocessor.markup.models.ItalicMarkup
import com.valbeto.libraries.markupprocessor.markup.models.RoundedWithGradientMarkup
import com.valbeto.libraries.markupprocessor.markup.models.StringBulletMarkup
import com.valbeto.libraries.markupprocessor.markup.models.UnknownMarkup
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy

/**
 * Picks serializers for the polymorphic markup items. getDeserializer looks up a type name in a
 * fixed map, and getSerializer chooses by the item's runtime class. The two directions are kept
 * separately, so a new markup class must be added to both to survive a write and a read.
 */
class BookmarkListSerializer : SerializerFactory<MarkupItem> {
    /**
     * The keys are the type names in the data. Some come from a class's TAG and others are literal
     * strings; under mapOf, a repeated key keeps only its last entry.
     */
    private val serializers: Map<String, KSerializer<out MarkupItem>> = mapOf(
        BoldMarkup.TAG to BoldMarkup.serializer(),
        "italic" to ItalicMarkup.serializer(),
        ForegroundColorMarkup.TAG to ForegroundColorMarkup.serializer(),
        BackgroundColorMarkup.TAG to BackgroundColorMarkup.serializer(),
        AbsoluteSizeMarkup.TAG to AbsoluteSizeMarkup.serializer(),
        "roundGradientBgColor" to RoundedWithGradientMarkup.serializer(),
        BulletMarkup.TAG to BulletMarkup.serializer(),
        "number_bullet" to StringBulletMarkup.serializer(),
        "hyperlink" to HyperlinkMarkup.serializer(),
    )

    /**
     * An unlisted name falls back to UnknownMarkup instead of throwing.
     */
    override fun getDeserializer(className: String): DeserializationStrategy<MarkupItem> =
        serializers[className] ?: UnknownMarkup.serializer()

    /**
     * Each branch returns one subtype's serializer, which the cast widens to MarkupItem. Any class
     * not listed, including UnknownMarkup itself, is written with UnknownMarkup's serializer.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getSerializer(value: MarkupItem): SerializationStrategy<MarkupItem> = when (value) {
        is BoldMarkup -> BoldMarkup.serializer()
        is ItalicMarkup -> ItalicMarkup.serializer()
        is ForegroundColorMarkup -> ForegroundColorMarkup.serializer()
        is BackgroundColorMarkup -> BackgroundColorMarkup.serializer()
        is AbsoluteSizeMarkup -> AbsoluteSizeMarkup.serializer()
        is RoundedWithGradientMarkup -> RoundedWithGradientMarkup.serializer()
        is BulletMarkup -> BulletMarkup.serializer()
        is StringBulletMarkup -> StringBulletMarkup.serializer()
        is HyperlinkMarkup -> HyperlinkMarkup.serializer()
        else -> UnknownMarkup.serializer()
    } as SerializationStrategy<MarkupItem>
}
