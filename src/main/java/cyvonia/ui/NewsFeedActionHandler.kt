/*
 * Carries out list row actions for the feed fragment, working through that fragment's view model.
 */
package cyvonia.ui

import androidx.lifecycle.viewModelScope
import app.deeplink6.DeepLinkUtils
import app.network.result.Result
import app.notification.newsfeed.NotificationNewsFeedItem
import kotlinx.coroutines.launch
import org.json.JSONObject

class NewsFeedActionHandler(
    private val fragment: NotificationNewsFeedFragment,
) : NewsFeedAdapter.ItemActions {

    override fun onRetry() {
        val viewModel = fragment.viewModel
        // Re-runs the feed use case in the view model's scope, so collection outlives the
        // fragment's view. Only Success and SuccessAndLoading are published to mutableStories;
        // other results are dropped and the list keeps its last data.
        viewModel.viewModelScope.launch {
            viewModel.notificationNewsFeedUseCase(Unit)
                .collect { result ->
                    if (result is Result.Success) {
                        viewModel.mutableStories.value = result
                    } else if (result is Result.SuccessAndLoading) {
                        viewModel.mutableStories.value = result
                    }
                }
        }
    }

    override fun onItemClick(item: NotificationNewsFeedItem) {
        val viewModel = fragment.viewModel
        // The story is marked read before the deep link opens. deepLink must be a JSON object
        // string, because JSONObject throws JSONException otherwise. The parsed object is nested
        // under link, for example {"link":{...}}.
        viewModel.readStory(item.ntid)
        val dbMetaDataJson = JSONObject()
        dbMetaDataJson.put("link", JSONObject(item.landingLink))
        fragment.startActivity(
            DeepLinkUtils.internalJsonNavigationIntent(
                dbMetaDataJson.toString(),
                "Notification Section",
                subSource = "General",
            ),
        )
    }
}
