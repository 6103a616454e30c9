/*
 * Uses the same listener-backed flow pattern to emit the isNotificationPermissionShown flag,
 * starting with its current value. Change events come from the passed preferences object and are
 * filtered by the passed key, while the value itself is always read from the local data source's
 * onboarding preferences.
 */
package onboard.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import preferences.BasePreferences
import preferences.PreferenceKey

class OnBoardingCompletedFlow(private val preferences: BasePreferences<*>,  private val key: PreferenceKey, private val localDataSource: OnboardLocalDataSource) {

    fun asFlow(): Flow<Boolean> = callbackFlow {
        //emit the current value of preference
        send(localDataSource.onboardingPreferences.get().isNotificationPermissionShown)

        //create a listener for the preferences change
        val listener = object : BasePreferences.SharedPrefListener{
            override fun onSharedPrefChanged(key: String?) {
                if(this@OnBoardingCompletedFlow.key.key == key){
                    trySend(localDataSource.onboardingPreferences.get().isNotificationPermissionShown)
                }
            }
        }
        preferences.addListener(listener)

        //Remove the listener when the flow ends
        awaitClose {
            preferences.removeListener(listener)
        }
    }
}
