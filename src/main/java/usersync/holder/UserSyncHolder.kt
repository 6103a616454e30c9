/*
 * The user sync binding's module as the context provider takes it: the sign-in preference sync
 * that the login flow's UserSyncManager is built over.
 */
package usersync.holder

import app.sync.SyncUserPreferenceUseCase

class UserSyncHolder(@JvmField val dependency: SyncUserPreferenceUseCase)
