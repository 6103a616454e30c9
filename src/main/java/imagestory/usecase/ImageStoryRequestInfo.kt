/*
 * Request key: the widget to load stories for and the selected story id.
 */
package imagestory.usecase

data class ImageStoryRequestInfo(
    val widgetId: Long,
    val selectedStoryId: Long
)
