/*
 * The fetches that the image story screens launch in their view model's scope: one story by its
 * id, and a widget's stories from the chosen one.
 */
package imagestory

fun fetchImageStoryCoroutine(viewModel: BaseImageStoryViewModel, storyId: Long) =
    viewModel.fetchImageStory(storyId)

fun fetchImageStoryWidgetDataCoroutine(viewModel: ImageStoryPagerViewModel, widgetId: Long, selectedStoryId: Long) =
    viewModel.fetchImageStoryWidgetData(widgetId, selectedStoryId)
