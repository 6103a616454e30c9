/*
 * Holds the dependencies that the external-share collectors read, and the LiveData they post
 * completion Events to.
 */
package profile.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import event.Event
import app.profile.domain.GetSessionTokenUseCase as GetSessionTokenUseCase
import app.profile.telemetry.ProfileTelemetry
import elmera.ElmeRaHelper

internal class ProfileSettingsHeadlessViewModel(
    val getFeedbackDataUseCase: GetSessionTokenUseCase,
    val profileSettingHelper: ElmeRaHelper,
    val profileTelemetry: ProfileTelemetry,
) : ViewModel() {
    val shareEvents = MutableLiveData<Event<Unit>>()
    /**
     * This is the same object as shareEvents under a second name, not a read-only view, so either
     * name can post.
     */
    val shareEventsLiveData: MutableLiveData<Event<Unit>> = shareEvents
}
