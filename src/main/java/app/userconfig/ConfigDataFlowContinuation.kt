/*
 * Feeds a callback flow with the current tweaks. It registers a preference listener that pushes a
 * new list on each change of tweakKey, then sends the stored list. It then suspends until
 * the flow is closed, when the listener is removed.
 */
package app.userconfig

import com.valbeto.libraries.core.userConfig.data.Config.TweakDTO
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import preferences.ConfigPreferences

/*
This is the CallbackFlowBuilder block.
It runs inside the context of ProducerScope<List<TweakDTO>?>, which provides
all three methods: send(), trySend(), and close().
*/
suspend fun ProducerScope<List<TweakDTO>?>.observeTweaks(
        configLocalDataSource: ConfigLocalDataSource,
        tweakKey: ConfigPreferences.ConfigKey,
        localDataSource: ConfigLocalDataSource,
) {
    val listener = SharedPrefChangeListener(
            key = tweakKey,
            localDataSource = localDataSource,
            producer = this,
    )
    // Registered before the first send, so a change while the stored list is read is not lost;
    // awaitClose below suspends until the flow closes and then runs the unregister action.
    configLocalDataSource.configSharedPreferences.addListener(
            listener
    ).join()
    // Sends the initial value when a collector starts collecting.
    send(localDataSource.getTweaks())
    // Cleanup: removes the listener
    awaitClose(UnregisterListenerAction(
            localDataSource = configLocalDataSource,
            listener = listener,
    ))
}
