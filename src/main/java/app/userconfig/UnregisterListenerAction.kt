/*
 * Removal callback passed to awaitClose, detaching the listener from the config preferences.
 */
package app.userconfig

/*
Removes the shared preference listener from the preferences observer list.
*/
class UnregisterListenerAction(
        private val localDataSource: ConfigLocalDataSource,
        private val listener: SharedPrefChangeListener,
) : () -> Unit {

    override fun invoke() {
        localDataSource.configSharedPreferences.removeListener(listener)
    }
}
