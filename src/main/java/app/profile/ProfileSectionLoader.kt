/*
 * The logout step that the profile screen and the GDPR consent screen call: it runs LogoutUseCase,
 * which clears the signed-in user's local state, with the screen that asked as the event's source.
 */
package app.profile

import app.logout.domain.LogoutUseCase

class ProfileSectionLoader(private val logoutUseCase: LogoutUseCase, private val source: String) {
    suspend fun loadProfileSection() {
        logoutUseCase(source)
    }
}
