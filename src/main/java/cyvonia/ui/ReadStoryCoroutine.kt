/*
 * Hands a story id to the view model's read use case.
 */
package cyvonia.ui

suspend fun readStory(
    viewModel: NotificationNewsFeedViewModel,
    storyId: String
) {
    viewModel.notificationStoryReadUseCase.execute(storyId)
}
