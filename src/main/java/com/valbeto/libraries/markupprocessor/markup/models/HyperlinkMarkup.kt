/*
 * Describes a link over the span from start to end, tagged "hyperlink" when serialized. When no
 * target is given, the link opens as external web.
 */
package com.valbeto.libraries.markupprocessor.markup.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.markup.MarkupItem

@Serializable
@SerialName("hyperlink")
data class HyperlinkMarkup(
    override val start: Int,
    override val end: Int,
    val url: String,
    val target: Target = Target.EXTERNAL_WEB,
) : MarkupItem {

    @Serializable
    enum class Target {
        @SerialName("app_native")
        APP_NATIVE,
        @SerialName("app_web")
        APP_WEB,
        @SerialName("pdf")
        PDF,
        @SerialName("external_web")
        EXTERNAL_WEB,
        @SerialName("app_internal_web_view")
        APP_INTERNAL_WEB_VIEW,
    }
}
