/*
 * Raises the stored session count by one on the onboarding dispatcher.
 */
package onboard.data

import kotlinx.coroutines.withContext

class SessionCountUpdater
    constructor(
        private val localDataSource: OnboardLocalDataSource,
    ) {
        suspend fun update() {
            withContext(localDataSource.dispatcher) {
                // The prefix increment stores the count plus one, then the assignment writes that
                // same value again.
                localDataSource.onboardingPreferences.get().sessionCount =
                    ++localDataSource.onboardingPreferences.get().sessionCount
            }
        }
    }
