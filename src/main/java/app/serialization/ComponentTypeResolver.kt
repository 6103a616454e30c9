/*
 * Picks the serializer of a UI component for ComponentType: by the JSON's type name (and, for a
 * paragraph, its subType: "quote" is a quote), or by the model's class when writing. A type it
 * doesn't know reads as UnknownUiComponent, which the renderers show as nothing.
 */
package app.serialization

import app.uicomponents.Component
import com.valbeto.libraries.uicomponents.models.DChartUiComponent
import com.valbeto.libraries.uicomponents.models.HtmlUiComponent
import com.valbeto.libraries.uicomponents.models.ImageUiComponent
import com.valbeto.libraries.uicomponents.models.InstagramUiComponent
import com.valbeto.libraries.uicomponents.models.OrderedListUiComponent
import com.valbeto.libraries.uicomponents.models.ParagraphUiComponent
import com.valbeto.libraries.uicomponents.models.QuoteUiComponent
import com.valbeto.libraries.uicomponents.models.TableUiComponent
import com.valbeto.libraries.uicomponents.models.TwitterUiComponent
import com.valbeto.libraries.uicomponents.models.UnknownUiComponent
import com.valbeto.libraries.uicomponents.models.UnorderedListUiComponent
import com.valbeto.libraries.uicomponents.models.VideoUiComponent
import com.valbeto.libraries.uicomponents.models.YoutubeUiComponent
import kotlinx.serialization.KSerializer

/**
 * Keeps two lookups over the same set of components that must stay in step: getSerializer chooses
 * by the model's class when writing, and findSerializer chooses by the JSON's type name when
 * reading. A new component needs a branch in both, or it reads or writes as UnknownUiComponent.
 */
class ComponentTypeResolver : PolymorphicSerializerProvider<Component> {

    /**
     * Branches are tried top to bottom and the first matching is-check wins, so QuoteUiComponent
     * is matched before ParagraphUiComponent is tried. The unchecked cast to
     * KSerializer<Component> holds because each branch returns the serializer of the class it just
     * tested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getSerializer(value: Component): KSerializer<Component> = when (value) {
        is QuoteUiComponent -> QuoteUiComponent.serializer()
        is ParagraphUiComponent -> ParagraphUiComponent.serializer()
        is OrderedListUiComponent -> OrderedListUiComponent.serializer()
        is UnorderedListUiComponent -> UnorderedListUiComponent.serializer()
        is ImageUiComponent -> ImageUiComponent.serializer()
        is VideoUiComponent -> VideoUiComponent.serializer()
        is YoutubeUiComponent -> YoutubeUiComponent.serializer()
        is TwitterUiComponent -> TwitterUiComponent.serializer()
        is InstagramUiComponent -> InstagramUiComponent.serializer()
        is HtmlUiComponent -> HtmlUiComponent.serializer()
        is TableUiComponent -> TableUiComponent.serializer()
        is DChartUiComponent -> DChartUiComponent.serializer()
        else -> UnknownUiComponent.serializer()
    } as KSerializer<Component>

    /**
     * The key is matched exactly and case-sensitively, and the value counts only under
     * "paragraph". For example, ("paragraph", "quote") gives QuoteUiComponent, while ("paragraph",
     * null) or ("paragraph", "lead") gives ParagraphUiComponent. A null key, or one such as
     * "Image", falls to UnknownUiComponent.
     */
    @Suppress("UNCHECKED_CAST")
    override fun findSerializer(key: String?, value: String?): KSerializer<Component> = when (key) {
        "paragraph" -> if (value == "quote") QuoteUiComponent.serializer() else ParagraphUiComponent.serializer()
        "ol" -> OrderedListUiComponent.serializer()
        "ul" -> UnorderedListUiComponent.serializer()
        "image" -> ImageUiComponent.serializer()
        "video" -> VideoUiComponent.serializer()
        "youtube" -> YoutubeUiComponent.serializer()
        "twitter" -> TwitterUiComponent.serializer()
        "instagram" -> InstagramUiComponent.serializer()
        "html" -> HtmlUiComponent.serializer()
        "table" -> TableUiComponent.serializer()
        "dchart" -> DChartUiComponent.serializer()
        else -> UnknownUiComponent.serializer()
    } as KSerializer<Component>
}
