/*
 * Calls loadProfileSection on the logout helper and, only after it returns, posts true as a logout
 * Event.
 */
package profile.ui

import event.Event

internal suspend fun LogoutAppAction(viewModel: ProfileViewModel) {
    viewModel.logoutUtil.loadProfileSection()
    viewModel.mutableLogoutState.value = Event(true)
}
