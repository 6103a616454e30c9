package app.uicomponents

import com.valbeto.libraries.uicomponents.models.Size

interface MediaComponent : Component {
    val title: String? get() = text
    val subtitle: String?
    val size: Size?
    val url: String

    /** The caption: a model states either this or title */
    val text: String? get() = title

    /** Sets the small thumbnail URL that subtitle reads back */
    fun setUrl(url: String?)
}
