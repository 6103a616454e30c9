/*
 * Saves a chosen font size through the view model's use case. When the size differs from the last
 * known one, it records a toggle event and stores the new size.
 */
package app.ui.listeners

class SaveFontSizeCoroutine(
    private val viewModel: FontSizeViewModel,
    private val fontSize: Int
) {
    suspend fun save() {
        viewModel.saveFontSizeUseCase.invoke(fontSize)
        if (viewModel.fontSize != fontSize) {
            // 2 maps to Medium, 3 to Large, and anything else, including the initial 0, to
            // Default. For example, going from 0 to 3 logs Default to Large.
            val previousFontSizeText = when (viewModel.fontSize) {
                2 -> "Medium"
                3 -> "Large"
                else -> "Default"
            }
            val fontSizeText = when (fontSize) {
                2 -> "Medium"
                3 -> "Large"
                else -> "Default"
            }
            viewModel.fontSizeTelemetry.track("Font Size Toggled", mapOf(
                "Source" to viewModel.fontSizeTelemetry.screenInfo.previous,
                "Previous Font Size" to previousFontSizeText,
                "Font Size" to fontSizeText,
            ), mapOf(
                "Font Size" to fontSizeText
            ))
            // Updating the field after tracking means saving the same size again saves it but logs
            // nothing.
            viewModel.fontSize = fontSize
        }
    }
}
