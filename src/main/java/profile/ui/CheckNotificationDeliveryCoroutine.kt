/*
 * Posts a NotificationAutostartState with enable false to the profile ViewModel.
 */
package profile.ui

class CheckNotificationDeliveryCoroutine(private val viewModel: ProfileViewModel2) {
    fun run() {
        viewModel.mutableNotificationAutostartState.postValue(
            ProfileViewModel2.NotificationAutostartState(),
        )
    }
}
