package app.uicomponents

import com.valbeto.libraries.uicomponents.models.ParagraphUiComponent

/**
 * [ParagraphComponent] contains a list of [ParagraphUiComponent].
 */
interface ParagraphComponent : ContentComponent {
    val paragraphs: List<ParagraphUiComponent>
}
