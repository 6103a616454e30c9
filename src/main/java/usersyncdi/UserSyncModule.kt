/*
 * The user sync graph's module: the application context that UserPreferenceSyncWorker builds its
 * graph on.
 */
package usersyncdi

import android.content.Context

class UserSyncModule(val context: Context)
