/*
 * The login flow's hold on the user sync: the sign-in preference sync that runs once a login
 * succeeds (SyncSignInUserPreferencesCoroutine).
 */
package usersync

import app.sync.SyncUserPreferenceUseCase

class UserSyncManager(val syncUserPreferenceUseCase: SyncUserPreferenceUseCase)
