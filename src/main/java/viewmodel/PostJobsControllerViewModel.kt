/*
 * The post-jobs flow controller's state. On creation it checks whether the post-jobs intro was
 * shown and whether the user is logged in, and posts the deep link that the controller opens next:
 * the intro (which asks a logged-out user to log in itself) until it has been shown, then the jobs
 * web page for a logged-in user, or the login flow under the jobs title for one who is not.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actions.toDeepLinkAction
import app.deeplink.DeepLinkAction
import app.login3.IsLoggedInUseCase
import app.ui.base.ScreenInfo
import app.update.unwrapOrNull
import com.valbeto.libraries.actions.data.LoginFlowControllerDeepLinkData
import com.valbeto.libraries.actions.data.PostJobsIntroDeepLinkData
import com.valbeto.libraries.actions.data.WebFullDeepLinkData
import event.Event
import jobs.IsJobIntroScreenShownUseCase
import kotlinx.coroutines.launch
import screen.tracking.ScreenTracker

class PostJobsControllerViewModel(
    private val isLoggedInUseCase: IsLoggedInUseCase,
    private val isJobIntroScreenShownUseCase: IsJobIntroScreenShownUseCase,
    val tracker: ScreenTracker,
    private val screenInfo: ScreenInfo,
    private val postJobUrl: String,
    private val loginTitle: String,
) : ViewModel() {
    /** The deep link to open next; the controller opens it once and then leaves */
    val uiState = MutableLiveData<Event<DeepLinkAction>>()

    init {
        viewModelScope.launch {
            val isLoggedIn = isLoggedInUseCase(Unit).unwrapOrNull() ?: false
            val isIntroShown = isJobIntroScreenShownUseCase(Unit).unwrapOrNull() ?: false
            val next = when {
                !isIntroShown -> PostJobsIntroDeepLinkData(postJobUrl, screenInfo.source, isLoggedIn)
                isLoggedIn -> WebFullDeepLinkData(postJobUrl, screenInfo.source)
                else -> LoginFlowControllerDeepLinkData(screenInfo.source, loginMessage = loginTitle)
            }
            uiState.value = Event(next.toDeepLinkAction())
        }
    }
}
