/*
 * Turns the stored country data into a Flow. Each collector first gets the current decoded value,
 * then a new value whenever the preference under the given key changes. The listener is added to
 * the onboarding preferences and removed when collection ends, so it lives only as long as a
 * collector.
 */
package onboard.data

import com.valbeto.libraries.core.network.authentication.models.CountryData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import preferences.BasePreferences

class CountryDataFlow(private val localDataSource: OnboardLocalDataSource,  private val key: OnboardingKey, private val dataSource: OnboardLocalDataSource) {

    fun asFlow(): Flow<CountryData?> = callbackFlow {
        //emit the current value of preference
        send(dataSource.getCountryData())

        //create a listener for the preferences change
        val listener = object : BasePreferences.SharedPrefListener{
            override fun onSharedPrefChanged(key: String?) {
                if(this@CountryDataFlow.key.key == key){
                    // trySend does not suspend inside this plain callback and drops the value if
                    // it cannot be delivered.
                    trySend(dataSource.getCountryData())
                }
            }
        }
        localDataSource.onboardingPreferences.get().addListener(listener)

        //Remove the listener when the flow ends
        awaitClose {
            localDataSource.onboardingPreferences.get().removeListener(listener)
        }
    }
}
