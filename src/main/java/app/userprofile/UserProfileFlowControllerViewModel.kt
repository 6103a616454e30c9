/*
 * Decides whether the user profile flow shows the profile or the login step, and reveals a close
 * button after a delay. Construction launches two independent coroutines in viewModelScope. The
 * first posts one flow-state event from the login check, and the second sets the close button
 * visible after five seconds.
 */
package app.userprofile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.techlog.TechLogAnalytics
import app.login3.IsLoggedInUseCase
import app.update.unwrapOrNull
import event.Event
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Handles logged in aware object such as UserProfiles only to those that are logged in.
 */
public class UserProfileFlowControllerViewModel constructor(
    private val getUserLoggedInUseCase: IsLoggedInUseCase,
    val userProfileFlowControllerTelemetry: TechLogAnalytics,
) : ViewModel() {
    val flowState: MutableLiveData<Event<UserProfileFlowState>> =
        MutableLiveData<Event<UserProfileFlowState>>()

    public fun getFlowStateLiveData(): MutableLiveData<Event<UserProfileFlowState>> =
        flowState

    /**
     * Starts false, so the close button stays hidden until the delay ends.
     */
    private val closeButtonVisible: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>(false)

    public fun getCloseButtonVisibleLiveData(): MutableLiveData<Boolean> =
        closeButtonVisible

    init {
        viewModelScope.launch {
            // Comparing with true sends a failed or null login result to ShowLogin.
            if (getUserLoggedInUseCase.invoke(Unit).unwrapOrNull() == true) {
                flowState.setValue(
                    Event(UserProfileFlowState.ShowUserProfile())
                )
            } else {
                flowState.setValue(
                    Event(UserProfileFlowState.ShowLogin)
                )
            }
        }
        viewModelScope.launch {
            // Five seconds converts to 5000 ms, and the delay is cancelled if the view model is
            // cleared first.
            delay(TimeUnit.SECONDS.toMillis(5))
            closeButtonVisible.setValue(true)
        }
    }

    /** The close icon ends the flow: Hidden takes the controller back up */
    fun closeFlow() {
        flowState.value = Event(UserProfileFlowState.Hidden)
    }
}
