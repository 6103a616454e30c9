/*
 * Backs the feedback screen: it logs a visit event when created, then turns numbered actions into
 * Event values on LiveData that the screen observes. Actions 1 and 2 fetch a string from the same
 * use case and publish it to different streams. Actions 3 and 4 delegate to collector functions
 * that receive this view model.
 */
package profile.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.profile.domain.GetFeedbackPremiumDataUseCase
import app.profile.domain.GetSessionTokenUseCase
import app.profile.telemetry.ProfileTelemetry
import app.network.result.Result
import elmera.ElmeRaHelper
import event.Event
import kotlinx.coroutines.launch
import tracking.TrackingOptions

class FeedbackViewModel(
    internal val getFeedbackDataUseCase: GetSessionTokenUseCase,
    internal val getFeedbackPremiumDataUseCase: GetFeedbackPremiumDataUseCase,
    @JvmField internal val profileTelemetry: ProfileTelemetry,
    @JvmField internal val profileSettingHelper: ElmeRaHelper,
) : ViewModel() {

    private val _shareAppFeedback = MutableLiveData<Event<String>>()
    val shareAppFeedbackLiveData: MutableLiveData<Event<String>> = _shareAppFeedback

    private val _shareNewsFeedback = MutableLiveData<Event<String>>()
    val shareNewsFeedbackLiveData: MutableLiveData<Event<String>> = _shareNewsFeedback

    private val _feedbackSubmitMessage = MutableLiveData<Event<String?>>()
    val feedbackSubmitMessageLiveData: MutableLiveData<Event<String?>> = _feedbackSubmitMessage

    private val _feedbackPremiumMessage = MutableLiveData<Event<String?>>()
    val feedbackPremiumMessageLiveData: MutableLiveData<Event<String?>> = _feedbackPremiumMessage

    init {
        // Runs once per view-model instance, so a configuration change that keeps the instance
        // does not log the visit again.
        profileTelemetry.trackEvent(
            eventName = "Feedback Screen Visited",
            props = profileTelemetry.screenInfo.let {
                mapOf(
                    "Source" to it.current,
                    "Source Section" to it.section,
                )
            },
            options = TrackingOptions(
                branch = true,
            ),
        )
    }

    fun onProfileAction(action: Int) {
        // Any value other than 1 to 4 throws IllegalArgumentException on the caller's thread,
        // before any coroutine starts.
        when (action) {
            1 -> {
                viewModelScope.launch {
                    val result = getFeedbackDataUseCase(Unit)
                    // Non-success results are dropped silently, so the screen gets no update on
                    // failure.
                    if (result is Result.Success) {
                        _shareAppFeedback.value = Event(result.data)
                    }
                }
            }
            2 -> {
                viewModelScope.launch {
                    val result = getFeedbackDataUseCase(Unit)
                    if (result is Result.Success) {
                        // Same fetch as action 1; only the destination LiveData differs.
                        _shareNewsFeedback.value = Event(result.data)
                    }
                }
            }
            3 -> {
                viewModelScope.launch {
                    // Runs in viewModelScope, so the work is cancelled when the view model is
                    // cleared.
                    ShareRewardsFeedbackCollector(this@FeedbackViewModel).collect()
                }
            }
            4 -> {
                viewModelScope.launch {
                    SharePremiumFeedbackCollector(this@FeedbackViewModel).collect()
                }
            }
            else -> throw IllegalArgumentException()
        }
    }

    companion object
}
