package app.uicomponents

/**
 * Base type of every UI component.
 */
interface Component {
    val layoutType: Int get() = uiComponentIntType
    val maxWidth: Int? get() = uiComponentIntSubType

    /** The type and sub-type ids the JSON gives; a model states either these or the two above */
    val uiComponentIntType: Int get() = layoutType
    val uiComponentIntSubType: Int? get() = maxWidth
}
