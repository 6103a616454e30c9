package app.uicomponents

/**
 * Base type of every UI component.
 */
interface Component {
    val layoutType: Int
    val maxWidth: Int?
}
